package app.coloring.query;

import com.lornefen.kids.coloring.db.record.ColorRecord;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntityEntityInfo;

import app.boxes.EntityBox;
import app.collections.ListSorter;
import app.kotlinjvm.RuntimeChecks;
import app.ordering.ValueOrder;
import app.storage.BoxStoreHolder;
import app.storage.SyncableRecord;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class EntityLoaderKt {
    /**
     * Returns the user's colorings that have a stored entity, each carrying one record, ordered by
     * record timestamp. With no store the result is an empty list.
     */
    public static final Object loadEntities(String userId, long timeThreshold) {
        BoxStore boxStore2 = BoxStoreHolder.store;
        EntityBox box = boxStore2 == null ? null : boxStore2.e(ColorRecord.class);
        Iterable records;
        if (box == null) {
            records = null;
        } else {
            QueryBuilder queryBuilder = box.query();
            queryBuilder.H(new UserFilter(userId, timeThreshold));
            records = queryBuilder.e().e();
        }
        Iterable arr8 = records == null ? new ArrayList() : records;
        ArrayList arr4 = new ArrayList();
        Set seenIds = new LinkedHashSet();
        // Records without a matching coloring entity are skipped.
        for (ColorRecord colorRecord : (Iterable<ColorRecord>)arr8) {
            String coloringId = colorRecord.getColoringId();
            RuntimeChecks.requireParameter((Object)coloringId, "coloringId");
            BoxStore boxStore3 = BoxStoreHolder.store;
            EntityBox box2 = boxStore3 == null ? null : boxStore3.e(ColoringEntity.class);
            ColoringEntity entity;
            if (box2 == null) {
                entity = null;
            } else {
                QueryBuilder queryBuilder = box2.query();
                queryBuilder.C(ColoringEntityEntityInfo.coloringIdProperty, coloringId, 1);
                entity = (ColoringEntity)queryBuilder.e().k();
            }
            // Each coloring is listed once, with the first record found for it
            if (entity == null || seenIds.contains(coloringId)) {
                continue;
            }
            seenIds.add(coloringId);
            // Attaching the record changes the entity object itself; the sort below reads it back
            // through getColorRecord.
            entity.setColorRecord(colorRecord);
            arr4.add(entity);
        }
        if (arr4.size() > 1) {
            // Same ordering as NewestFirstComparator: the arguments are swapped, reversing
            // compareNullable's order. Every entity here was given a record above, so the non-null
            // checks hold.
            ListSorter.sort(arr4, new Comparator() {
                @Override
                public final int compare(Object t1, Object t2) {
                    SyncableRecord record = ((ColoringEntity)t2).getColorRecord();
                    RuntimeChecks.requireNonNull((Object)record);
                    Long timestamp = record.getTimestamp();
                    SyncableRecord otherRecord = ((ColoringEntity)t1).getColorRecord();
                    RuntimeChecks.requireNonNull((Object)otherRecord);
                    return ValueOrder.compareNullable(timestamp, otherRecord.getTimestamp());
                }
            });
        }
        return arr4;
    }
}
