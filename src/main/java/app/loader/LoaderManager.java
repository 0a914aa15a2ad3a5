/*
 * Code gets a loader manager through one static factory, which builds LoaderManagerImpl from an
 * owner that is both a lifecycle owner and a view-model store owner.
 */
package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.PrintWriter;

public abstract class LoaderManager {
    /**
     * The same object must satisfy both type bounds, and it is passed to the implementation twice.
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManager create(T lifecycleOwner) {
        return new LoaderManagerImpl(lifecycleOwner, lifecycleOwner.getViewModelStore());
    }

    /**
     * The one implementation shown writes two lines, each led by the prefix.
     */
    @Deprecated
    public abstract void dump(String prefix, PrintWriter printWriter);
}
