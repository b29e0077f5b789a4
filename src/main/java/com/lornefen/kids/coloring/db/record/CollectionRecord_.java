package com.lornefen.kids.coloring.db.record;

import io.objectbox.Property;

/**
 * Properties of CollectionRecord by field name, for queries (the same objects as
 * CollectionRecordEntityInfo's).
 */
public final class CollectionRecord_ {
    public static final Property<CollectionRecord> userId = CollectionRecordEntityInfo.userIdProperty;
    public static final Property<CollectionRecord> actionCode = CollectionRecordEntityInfo.actionCodeProperty;
    public static final Property<CollectionRecord> actionUid = CollectionRecordEntityInfo.actionUidProperty;
}
