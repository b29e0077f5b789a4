/*
 * Abstract loader-manager contract whose factory builds a new LoaderManagerImpl on each call, from
 * an owner that is both lifecycle owner and view-model-store owner, passing its store.
 */
package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderManagerBase {
    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);

    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManagerBase getInstance(T owner) {
        return new LoaderManagerImpl(owner, owner.getViewModelStore());
    }
}
