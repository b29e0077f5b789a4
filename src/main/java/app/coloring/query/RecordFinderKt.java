/*
 * Finds a user's record for one coloring, matching both ids without regard to case, and returns
 * the first match, or null if the store is null or nothing matches. When several records match,
 * all but the first are removed from the store. A ColoringChangedEvent for the matching entity is
 * then posted on the default EventBus. Nothing is written or posted when there are zero or one
 * matches.
 */
package app.coloring.query;

import com.lornefen.kids.coloring.db.record.ColorRecord;
import com.lornefen.kids.coloring.db.record.ColorRecordInfo;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntityEntityInfo;

import app.event.ColoringChangedEvent;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.storage.BoxStoreHolder;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class RecordFinderKt {
    public static final ColorRecord findRecord(String coloringId, String userId) {
        BoxStore boxStore = BoxStoreHolder.store;
        Box box = boxStore == null ? null : boxStore.boxFor(ColorRecord.class);
        ColoringEntity entity = null;
        List list2 = box == null ? null : RecordFinderKt.queryRecords(coloringId, box, userId);
        ColorRecord firstOrNull = list2 == null ? null : (ColorRecord)CollectionsKt.firstOrNull(list2);
        // For example, three matches keep and return the first one after removing the other two;
        // one match returns at once.
        if (list2 == null || list2.size() <= 1) return firstOrNull;
        // Keep only the first matching record and delete the duplicates
        List drop = CollectionsKt.drop(list2, 1);
        BoxStore boxStore2 = BoxStoreHolder.store;
        if (boxStore2 != null) {
            boxStore2.boxFor(ColorRecord.class).remove(drop);
        }
        // This check and the entity lookup run only on the path where duplicates were removed.
        Intrinsics.checkNotNullParameter(coloringId, "coloringId");
        BoxStore boxStore3 = BoxStoreHolder.store;
        Box box2 = boxStore3 == null ? null : boxStore3.boxFor(ColoringEntity.class);
        if (box2 != null) {
            QueryBuilder queryBuilder = box2.query();
            queryBuilder.equal(ColoringEntityEntityInfo.coloringIdProperty, coloringId, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            entity = (ColoringEntity)queryBuilder.build().findFirst();
        }
        // No event is posted if no entity has that coloring id.
        if (entity != null) {
            EventBus.getDefault().post(new ColoringChangedEvent(entity));
        }
        return firstOrNull;
    }
    /**
     * s is the coloring id and s2 is the user id. Both conditions are case-insensitive equality
     * tests joined with and.
     */
    private static List queryRecords(String s, Box box, String s2) {
        QueryBuilder queryBuilder = box.query();
        queryBuilder.equal(ColorRecordInfo.userIdProperty, s2, QueryBuilder.StringOrder.CASE_INSENSITIVE);
        queryBuilder.and();
        queryBuilder.equal(ColorRecordInfo.coloringIdProperty, s, QueryBuilder.StringOrder.CASE_INSENSITIVE);
        return queryBuilder.build().find();
    }
    // The lookup runs on the calling thread and its result is returned directly.
    public static final ColorRecord findRecordForEntity(ColoringEntity coloringEntity, String s) {
        // Uses the entity's own coloring id; s is passed through as the user id.
        return RecordFinderKt.findRecord(coloringEntity.getColoringId(), s);
    }
}
