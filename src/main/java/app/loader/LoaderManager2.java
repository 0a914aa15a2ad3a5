package app.loader;

import androidx.lifecycle.i_2;
import androidx.lifecycle.x;

import java.io.PrintWriter;

public abstract class LoaderManager2 {
    /**
     * The same object must satisfy both type bounds, and it is passed to the implementation twice.
     */
    public static <T extends i_2 & x> LoaderManager2 create(T lifecycleOwner) {
        return new LoaderManagerImpl(lifecycleOwner, lifecycleOwner.g());
    }

    @Deprecated
    public abstract void dump(String str, PrintWriter printWriter);
}
