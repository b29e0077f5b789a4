package com.lornefen.kids.coloring.db;

import io.objectbox.Property;

/**
 * Properties of KVStringDao by field name, for queries (the same objects as KVStringDaoInfo's).
 */
public final class KVStringDao_ {
    public static final Property<KVStringDao> key = KVStringDaoInfo.keyProperty;
}
