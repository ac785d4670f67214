// Stand-in for the lifecycle library's observer, under the name the code uses.
package androidx.lifecycle;

public interface B_2 {
   // Observes the owner of a view, an s_2 or null
   void d(Object owner);
}
