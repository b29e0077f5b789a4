/*
 * Builds the ObjectBox store setup: builder() turns the model bytes from getModel() into a
 * BoxStoreBuilder and then registers each EntityInfo of ENTITIES with it. getModel() walks the
 * same array, declaring each entity by its db name together with its properties, ids, uids and
 * flags, while typeOf picks each property's storage type from its Java class. ENTITIES is the only
 * shared state, so the model and the registered entities describe the same set of entities.
 */
package app.storage;

import com.lornefen.kids.coloring.db.KVBooleanDaoInfo;
import com.lornefen.kids.coloring.db.KVFloatDaoInfo;
import com.lornefen.kids.coloring.db.KVIntDaoInfo;
import com.lornefen.kids.coloring.db.KVLongDaoInfo;
import com.lornefen.kids.coloring.db.KVStringDaoInfo;
import com.lornefen.kids.coloring.db.record.CollectionRecordEntityInfo;
import com.lornefen.kids.coloring.db.record.ColorRecordInfo;
import com.lornefen.kids.coloring.db.record.GemsRecordInfo;
import com.lornefen.kids.coloring.db.record.MissionRecordInfo;
import com.lornefen.kids.coloring.db.record.PropsRecordInfo;
import com.lornefen.kids.coloring.db.record.UnlockRecordInfo;
import com.lornefen.kids.coloring.module.billing.db.PurchaseInfoEntityInfo;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntityEntityInfo;
import com.lornefen.kids.coloring.module.user.UserInfoEntityInfo;
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntityInfo;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.EntityInfo;
import io.objectbox.ModelBuilder;
import io.objectbox.Property;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

import java.util.List;

/**
 * Builds the store's model from the hand-written EntityInfo classes: the entity ids come from
 * getEntityId() and the property ids from each Property, so they stay as the cursors write them.
 * Uids are derived from those ids (there is no older database to keep).
 */
public final class MyObjectBox {

    /**
     * Both the model and the builder read this array, so an entity added to the store must have
     * its EntityInfo listed here.
     */
    private static final EntityInfo<?>[] ENTITIES = {
            KVBooleanDaoInfo.instance, KVFloatDaoInfo.instance, KVIntDaoInfo.instance, KVLongDaoInfo.instance,
            KVStringDaoInfo.instance, CollectionRecordEntityInfo.instance, ColorRecordInfo.instance,
            GemsRecordInfo.instance, MissionRecordInfo.instance, PropsRecordInfo.instance, UnlockRecordInfo.instance,
            ColoringEntityEntityInfo.entityInfo, PurchaseInfoEntityInfo.entityInfo, UserInfoEntityInfo.INSTANCE,
            ZalvaDorEntityInfo.instance};

    /**
     * Base that all derived uids are offset from.
     */
    private static final long UID = 7_318_000_000_000_000L;

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        for (EntityInfo<?> info : ENTITIES) {
            builder.entity(info);
        }
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder model = new ModelBuilder();
        int lastEntityId = 0;
        for (EntityInfo<?> info : ENTITIES) {
            int entityId = info.getEntityId();
            // For entityId 3 the entity uid is UID + 3000, and its property with id 2 gets UID +
            // 3002.
            long entityUid = UID + entityId * 1000L;
            ModelBuilder.EntityBuilder entity = model.entity(info.getDbName());
            entity.id(entityId, entityUid).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
            int lastPropertyId = 0;
            for (Property<?> property : info.getAllProperties()) {
                int flags = property.isId ? PropertyFlags.ID : 0;
                // Among reference types, only String and String[] go without the
                // NON_PRIMITIVE_TYPE flag.
                if (!property.type.isPrimitive() && property.type != String.class && property.type != String[].class) {
                    // Integer width/height and List<String> drawingList
                    flags |= PropertyFlags.NON_PRIMITIVE_TYPE;
                }
                entity.property(property.name, typeOf(property.type)).id(property.id, entityUid + property.id).flags(flags);
                // The highest id is kept rather than the last one seen, so properties listed out
                // of id order still yield the right last property id.
                lastPropertyId = Math.max(lastPropertyId, property.id);
            }
            entity.lastPropertyId(lastPropertyId, entityUid + lastPropertyId);
            entity.entityDone();
            lastEntityId = Math.max(lastEntityId, entityId);
        }
        // Likewise the highest entity id, with its uid derived the same way as when each entity
        // was declared.
        model.lastEntityId(lastEntityId, UID + lastEntityId * 1000L);
        return model.build();
    }

    private static int typeOf(Class<?> type) {
        if (type == long.class || type == Long.class) return PropertyType.Long;
        if (type == int.class || type == Integer.class) return PropertyType.Int;
        if (type == boolean.class || type == Boolean.class) return PropertyType.Bool;
        if (type == float.class || type == Float.class) return PropertyType.Float;
        if (type == double.class || type == Double.class) return PropertyType.Double;
        // Any List subtype is stored as a string vector, the same as String[].
        if (type == String[].class || List.class.isAssignableFrom(type)) return PropertyType.StringVector;
        // Every class not matched above, String included, is stored as a string.
        return PropertyType.String;
    }
}
