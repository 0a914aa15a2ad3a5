package compat;

import android.app.Activity;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.i_2;
import androidx.lifecycle.x;

/**
 * Stand-in for AppCompat's activity base: a platform Activity that owns one view-model store.
 */
public class CompatActivity extends Activity implements i_2, x {
    public final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    public final ViewModelStore g() {
        return this.viewModelStore;
    }
}
