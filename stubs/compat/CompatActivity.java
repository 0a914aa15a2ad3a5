package compat;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Stand-in for AppCompat's activity base: a platform Activity that owns one view-model store.
 */
public class CompatActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    /**
     * Never cleared here; AppCompat clears it on final destroy.
     */
    public final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }
}
