package androidx.lifecycle;

/**
 * Stand-in for AndroidX's view-model-store owner, under the shortened name the first commit uses:
 * g() gives the owner's store.
 */
public interface x {
    ViewModelStore g();
}
