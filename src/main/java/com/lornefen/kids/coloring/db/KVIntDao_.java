package com.lornefen.kids.coloring.db;

import io.objectbox.Property;

/**
 * Properties of KVIntDao by field name, for queries (the same objects as KVIntDaoInfo's).
 */
public final class KVIntDao_ {
    public static final Property<KVIntDao> key = KVIntDaoInfo.keyProperty;
}
