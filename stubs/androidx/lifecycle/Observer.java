// Stand-in for the lifecycle library's Observer, which is served only in an AAR.
package androidx.lifecycle;

public interface Observer<T> {
   void onChanged(T value);
}
