package app.coloring.query;

import com.lornefen.kids.coloring.db.record.ColorRecord;
import com.lornefen.kids.coloring.db.record.ColorRecordInfo;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntityEntityInfo;

import app.boxes.EntityBox;
import app.collections.ListUtils;
import app.contexts.ResumeHandle;
import app.event.ColoringChangedEvent;
import app.kotlinjvm.RuntimeChecks;
import app.storage.BoxStoreHolder;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class RecordFinderKt {
    /**
     * Returns the first record matching both ids, or null when the store is absent or nothing
     * matches. If several match, all but the first are deleted and a change event is posted for
     * the coloring, so later calls see a single record.
     */
    public static final Object findRecord(String coloringId, String userId) {
        BoxStore boxStore = BoxStoreHolder.store;
        EntityBox box = boxStore == null ? null : boxStore.e(ColorRecord.class);
        ColoringEntity entity = null;
        List list2 = box == null ? null : RecordFinderKt.queryRecords(coloringId, box, userId);
        Object firstOrNull = list2 == null ? null : (ColorRecord)ListUtils.firstOrNull(list2);
        if (list2 == null || list2.size() <= 1) return firstOrNull;
        // Keep only the first matching record and delete the duplicates
        List drop = ListUtils.drop(list2, 1);
        BoxStore boxStore2 = BoxStoreHolder.store;
        if (boxStore2 != null) {
            boxStore2.e(ColorRecord.class).remove(drop);
        }
        RuntimeChecks.requireParameter(coloringId, "coloringId");
        BoxStore boxStore3 = BoxStoreHolder.store;
        EntityBox box2 = boxStore3 == null ? null : boxStore3.e(ColoringEntity.class);
        if (box2 != null) {
            QueryBuilder queryBuilder = box2.query();
            queryBuilder.C(ColoringEntityEntityInfo.coloringIdProperty, coloringId, 1);
            entity = (ColoringEntity)queryBuilder.e().k();
        }
        // No event is posted when the coloring entity is not found, even though duplicates were
        // already removed.
        if (entity != null) {
            EventBus.getDefault().post(new ColoringChangedEvent(entity, false, 2));
        }
        return firstOrNull;
    }
    /**
     * s is the coloring id and s2 the user id; findRecord passes them in that order.
     */
    private static List queryRecords(String s, EntityBox box, String s2) {
        QueryBuilder queryBuilder = box.query();
        queryBuilder.C(ColorRecordInfo.userIdProperty, s2, 1);
        queryBuilder.b();
        queryBuilder.C(ColorRecordInfo.coloringIdProperty, s, 1);
        return queryBuilder.e().e();
    }
    /**
     * The handle is not used: the lookup runs on the calling thread and its result is returned
     * directly.
     */
    public static final Object findRecordForEntity(ColoringEntity coloringEntity, String s, ResumeHandle<? super ColorRecord> continuation) {
        return RecordFinderKt.findRecord(coloringEntity.getColoringId(), s);
    }
}
