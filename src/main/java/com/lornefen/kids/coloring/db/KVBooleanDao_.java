package com.lornefen.kids.coloring.db;

import io.objectbox.Property;

/**
 * Properties of KVBooleanDao by field name, for queries (the same objects as KVBooleanDaoInfo's).
 */
public final class KVBooleanDao_ {
    public static final Property<KVBooleanDao> key = KVBooleanDaoInfo.keyProperty;
}
