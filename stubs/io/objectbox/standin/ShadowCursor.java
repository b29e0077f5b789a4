// Stand-in for the native half of io.objectbox.Cursor (Robolectric shadow): the collect* puts of the app's
// entity cursors and the reads, counts and removes of Box, on MemoryStore.
package io.objectbox.standin;

import io.objectbox.Cursor;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Cursor.class)
public class ShadowCursor {

    @Implementation
    protected void nativeDestroy(long cursor) {
        MemoryStore.release(cursor);
    }

    @Implementation
    protected static boolean nativeDeleteEntity(long cursor, long key) {
        return MemoryStore.delete(cursor, key);
    }

    @Implementation
    protected void nativeDeleteAll(long cursor) {
        MemoryStore.deleteAll(cursor);
    }

    @Implementation
    protected List<Object> nativeGetAllEntities(long cursor) {
        return MemoryStore.getAll(cursor);
    }

    @Implementation
    protected static Object nativeGetEntity(long cursor, long key) {
        return MemoryStore.getEntity(cursor, key);
    }

    @Implementation
    protected static Object nativeNextEntity(long cursor) {
        return MemoryStore.step(cursor, false);
    }

    @Implementation
    protected static Object nativeFirstEntity(long cursor) {
        return MemoryStore.step(cursor, true);
    }

    @Implementation
    protected long nativeCount(long cursor, long maxCount) {
        return MemoryStore.count(cursor, maxCount);
    }

    @Implementation
    protected long nativeRenew(long cursor) {
        return cursor;
    }

    @Implementation
    protected int nativePropertyId(long cursor, String propertyName) {
        return MemoryStore.propertyId(cursor, propertyName);
    }

    @Implementation
    protected static long collect313311(long cursor, long keyOrId, int flags,
                                        int idStr1, String str1, int idStr2, String str2, int idStr3, String str3,
                                        int idBytes, byte[] bytes,
                                        int idLong1, long long1, int idLong2, long long2, int idLong3, long long3,
                                        int idInt1, int int1, int idInt2, int int2, int idInt3, int int3,
                                        int idFloat, float float1, int idDouble, double double1) {
        // Each value, byte arrays included, goes into the row map as a Java object rather than
        // into the FlatBuffers record that ObjectBox builds from these arguments.
        return MemoryStore.collect(cursor, keyOrId, flags, idStr1, str1, idStr2, str2, idStr3, str3, idBytes, bytes,
                idLong1, long1, idLong2, long2, idLong3, long3, idInt1, int1, idInt2, int2, idInt3, int3,
                idFloat, float1, idDouble, double1);
    }

    @Implementation
    protected static long collect400000(long cursor, long keyOrId, int flags,
                                        int idStr1, String str1, int idStr2, String str2, int idStr3, String str3,
                                        int idStr4, String str4) {
        return MemoryStore.collect(cursor, keyOrId, flags, idStr1, str1, idStr2, str2, idStr3, str3, idStr4, str4);
    }

    @Implementation
    protected static long collect004000(long cursor, long keyOrId, int flags,
                                        int idLong1, long long1, int idLong2, long long2, int idLong3, long long3,
                                        int idLong4, long long4) {
        return MemoryStore.collect(cursor, keyOrId, flags, idLong1, long1, idLong2, long2, idLong3, long3, idLong4, long4);
    }

    @Implementation
    protected static long collectStringArray(long cursor, long keyOrId, int flags, int id, String[] values) {
        return MemoryStore.collect(cursor, keyOrId, flags, id, values);
    }

    @Implementation
    protected static long collectStringList(long cursor, long keyOrId, int flags, int id, List<String> values) {
        return MemoryStore.collect(cursor, keyOrId, flags, id, values);
    }
}
