package androidx.lifecycle;

/**
 * Stand-in for AndroidX's view-model-store owner: getViewModelStore() gives the owner's store.
 */
public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
