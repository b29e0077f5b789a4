// Stand-in for the native half of io.objectbox.Transaction (Robolectric shadow): commit, abort, recycling
// of read transactions and cursor creation on MemoryStore.
package io.objectbox.standin;

import io.objectbox.Transaction;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Transaction.class)
public class ShadowTransaction {

    @Implementation
    protected void nativeDestroy(long tx) {
        MemoryStore.destroyTx(tx);
    }

    @Implementation
    protected int[] nativeCommit(long tx) {
        return MemoryStore.commit(tx);
    }

    @Implementation
    protected void nativeAbort(long tx) {
        MemoryStore.abort(tx);
    }

    @Implementation
    protected void nativeRecycle(long tx) {
        MemoryStore.recycle(tx, false);
    }

    @Implementation
    protected void nativeRenew(long tx) {
        MemoryStore.recycle(tx, true);
    }

    @Implementation
    protected long nativeCreateCursor(long tx, String entityName, Class<?> entityClass) {
        return MemoryStore.createCursor(tx, entityName, entityClass);
    }

    @Implementation
    protected boolean nativeIsActive(long tx) {
        return ((MemoryStore.Tx) MemoryStore.get(tx)).active;
    }

    @Implementation
    protected boolean nativeIsOwnerThread(long tx) {
        return ((MemoryStore.Tx) MemoryStore.get(tx)).owner == Thread.currentThread();
    }

    @Implementation
    protected boolean nativeIsRecycled(long tx) {
        return ((MemoryStore.Tx) MemoryStore.get(tx)).recycled;
    }

    @Implementation
    protected boolean nativeIsReadOnly(long tx) {
        return !((MemoryStore.Tx) MemoryStore.get(tx)).write;
    }
}
