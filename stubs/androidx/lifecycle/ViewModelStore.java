package androidx.lifecycle;

/**
 * Stand-in for AndroidX's view-model store: one per owner, holding nothing here.
 */
public final class ViewModelStore {
}
