/*
 * Keeps the owner and view-model store it is built with, plus a list of loaders, and renders the
 * owner and the list as two prefixed text lines for dump.
 */
package app.loader;

import android.content.Loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The loader manager of one owner, made with the owner and its view-model store.
 */
public final class LoaderManagerImpl extends LoaderManager {
    public final LifecycleOwner lifecycleOwner;
    public final ViewModelStore viewModelStore;
    /**
     * Starts empty, so a new manager dumps "Loaders: []" through ArrayList's toString.
     */
    public final List<Loader> loaders = new ArrayList<>();

    public LoaderManagerImpl(LifecycleOwner lifecycleOwner, ViewModelStore viewModelStore) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModelStore = viewModelStore;
    }

    @Override
    @Deprecated
    public final void dump(String prefix, PrintWriter printWriter) {
        // The prefix goes before each line, not once, so every line of a nested dump keeps the
        // caller's indent.
        printWriter.print(prefix);
        // String concatenation uses the owner's toString, and would print "null" for a null owner.
        printWriter.println("LoaderManager in " + this.lifecycleOwner);
        printWriter.print(prefix);
        printWriter.println("Loaders: " + this.loaders);
    }
}
