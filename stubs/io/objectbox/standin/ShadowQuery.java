// Stand-in for the native half of io.objectbox.query.Query (Robolectric shadow): find, findFirst,
// findUnique, ids, count and remove over the rows of the calling transaction in MemoryStore.
package io.objectbox.standin;

import io.objectbox.query.Query;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Query.class)
public class ShadowQuery {

    @Implementation
    protected void nativeDestroy(long query) {
        MemoryStore.release(query);
    }

    @Implementation
    protected Object nativeFindFirst(long query, long cursor) {
        return MemoryStore.findFirst(query, cursor, false);
    }

    @Implementation
    protected Object nativeFindUnique(long query, long cursor) {
        return MemoryStore.findFirst(query, cursor, true);
    }

    @Implementation
    protected List<Object> nativeFind(long query, long cursor, long offset, long limit) {
        return MemoryStore.find(query, cursor, offset, limit);
    }

    /**
     * Offset and limit are not passed on here, so every matching id comes back, whereas ObjectBox
     * applies them to the ids as it does in find.
     */
    @Implementation
    protected long[] nativeFindIds(long query, long cursor, long offset, long limit) {
        return MemoryStore.findIds(query, cursor);
    }

    @Implementation
    protected long nativeCount(long query, long cursor) {
        return MemoryStore.matches(query, cursor).size();
    }

    @Implementation
    protected long nativeRemove(long query, long cursor) {
        return MemoryStore.remove(query, cursor);
    }
}
