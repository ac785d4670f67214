// Stand-in for the lifecycle library's lifecycle owner, under the name the code uses.
package androidx.lifecycle;

public interface s_2 {
}
