package androidx.lifecycle;

/**
 * Stand-in for AndroidX's lifecycle owner, under the shortened name the first commit uses.
 */
public interface i_2 {
}
