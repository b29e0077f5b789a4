// Stand-in for the native half of io.objectbox.query.QueryBuilder (Robolectric shadow): conditions,
// and/or and order kept by MemoryStore as tests of a row's values.
package io.objectbox.standin;

import io.objectbox.query.QueryBuilder;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(QueryBuilder.class)
public class ShadowQueryBuilder {

    @Implementation
    protected long nativeCreate(long store, String entityName) {
        return MemoryStore.createBuilder(store, entityName);
    }

    @Implementation
    protected void nativeDestroy(long builder) {
        MemoryStore.release(builder);
    }

    @Implementation
    protected long nativeBuild(long builder) {
        return MemoryStore.build(builder);
    }

    @Implementation
    protected void nativeOrder(long builder, int property, int flags) {
        ((MemoryStore.Builder) MemoryStore.get(builder)).orders.add(new int[]{property, flags});
    }

    @Implementation
    protected long nativeCombine(long builder, long condition1, long condition2, boolean or) {
        return MemoryStore.combine(builder, condition1, condition2, or);
    }

    @Implementation
    protected long nativeNull(long builder, int property) {
        return MemoryStore.condition(builder, property, v -> v == null);
    }

    @Implementation
    protected long nativeNotNull(long builder, int property) {
        return MemoryStore.condition(builder, property, v -> v != null);
    }

    @Implementation
    protected long nativeEqual(long builder, int property, long value) {
        return MemoryStore.condition(builder, property, v -> v instanceof Number && ((Number) v).longValue() == value);
    }

    @Implementation
    protected long nativeNotEqual(long builder, int property, long value) {
        return MemoryStore.condition(builder, property, v -> v instanceof Number && ((Number) v).longValue() != value);
    }

    @Implementation
    protected long nativeLess(long builder, int property, long value, boolean withEqual) {
        return MemoryStore.condition(builder, property, v -> v instanceof Number
                && (withEqual ? ((Number) v).longValue() <= value : ((Number) v).longValue() < value));
    }

    @Implementation
    protected long nativeGreater(long builder, int property, long value, boolean withEqual) {
        return MemoryStore.condition(builder, property, v -> v instanceof Number
                && (withEqual ? ((Number) v).longValue() >= value : ((Number) v).longValue() > value));
    }

    @Implementation
    protected long nativeBetween(long builder, int property, long value1, long value2) {
        return MemoryStore.condition(builder, property, v -> v instanceof Number
                && ((Number) v).longValue() >= value1 && ((Number) v).longValue() <= value2);
    }

    @Implementation
    protected long nativeIn(long builder, int property, long[] values, boolean negate) {
        return MemoryStore.condition(builder, property, v -> v instanceof Number
                && Arrays.stream(values).anyMatch(x -> x == ((Number) v).longValue()) != negate);
    }

    @Implementation
    protected long nativeIn(long builder, int property, int[] values, boolean negate) {
        return MemoryStore.condition(builder, property, v -> v instanceof Number
                && Arrays.stream(values).anyMatch(x -> x == ((Number) v).longValue()) != negate);
    }

    @Implementation
    protected long nativeEqual(long builder, int property, String value, boolean caseSensitive) {
        return MemoryStore.condition(builder, property, v -> v instanceof String
                && MemoryStore.compare(v, value, caseSensitive) == 0);
    }

    @Implementation
    protected long nativeNotEqual(long builder, int property, String value, boolean caseSensitive) {
        return MemoryStore.condition(builder, property, v -> v instanceof String
                && MemoryStore.compare(v, value, caseSensitive) != 0);
    }
}
