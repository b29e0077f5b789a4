package com.lornefen.kids.coloring.module.zalvador.db;

import io.objectbox.Property;

/**
 * Properties of ZalvaDorEntity by field name, for queries (the same objects as ZalvaDorEntityInfo's).
 */
public final class ZalvaDorEntity_ {
    public static final Property<ZalvaDorEntity> uid = ZalvaDorEntityInfo.uidProperty;
}
