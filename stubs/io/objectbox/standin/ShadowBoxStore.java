// Stand-in for the native half of io.objectbox.BoxStore (Robolectric shadow): opens, closes and removes
// the in-memory store of MemoryStore and begins its transactions.
package io.objectbox.standin;

import io.objectbox.BoxStore;
import io.objectbox.converter.PropertyConverter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BoxStore.class)
public class ShadowBoxStore {

    @Implementation
    protected static long nativeCreateWithFlatOptions(byte[] options, byte[] model) {
        // The store lives in memory under the options' directory path; unlike ObjectBox, no
        // database files are created there.
        return MemoryStore.createStore(options, model);
    }

    @Implementation
    protected static int nativeRegisterEntityClass(long store, String entityName, Class<?> entityClass) {
        return MemoryStore.registerEntityClass(store, entityName, entityClass);
    }

    @Implementation
    protected static void nativeRegisterCustomType(long store, int entityId, int propertyId, String propertyName,
                                                   Class<? extends PropertyConverter> converterClass, Class<?> customType) {
        MemoryStore.registerCustomType(store, entityId, propertyName, converterClass);
    }

    @Implementation
    protected static void nativeDelete(long store) {
        MemoryStore.closeStore(store);
    }

    @Implementation
    protected static boolean nativeRemoveDbFiles(String directory, boolean removeDir) {
        return MemoryStore.removeDbFiles(directory, removeDir);
    }

    @Implementation
    protected static long nativeBeginTx(long store) {
        return MemoryStore.beginTx(store, true);
    }

    @Implementation
    protected static long nativeBeginReadTx(long store) {
        return MemoryStore.beginTx(store, false);
    }
}
