// Stand-in for io.objectbox.internal.NativeLibraryLoader (Robolectric shadow): under Robolectric the store
// runs on MemoryStore, so ObjectBox's JNI library is never looked for or loaded.
package io.objectbox.standin;

import io.objectbox.internal.NativeLibraryLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeLibraryLoader.class)
public class ShadowNativeLibraryLoader {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
