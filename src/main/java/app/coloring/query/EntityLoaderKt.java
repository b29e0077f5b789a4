/*
 * Loads the colorings a user has records for, newest first. ColorRecord rows that pass UserFilter
 * with the given user id and time threshold are fetched. For each record, its ColoringEntity is
 * then looked up by a case-insensitive coloring id, in a separate query per record. The record is
 * attached to the entity before the entity is added to the result. If the shared store is null,
 * the result is an empty list.
 */
package app.coloring.query;

import com.lornefen.kids.coloring.db.record.ColorRecord;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntityEntityInfo;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import app.storage.BoxStoreHolder;
import app.storage.SyncableRecord;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class EntityLoaderKt {
    public static final List<ColoringEntity> loadEntities(String userId, long timeThreshold) {
        BoxStore boxStore2 = BoxStoreHolder.store;
        // A null shared store or box makes records null, which becomes an empty list below, so the
        // method never fails for that reason.
        Box box = boxStore2 == null ? null : boxStore2.boxFor(ColorRecord.class);
        Iterable records;
        if (box == null) {
            records = null;
        } else {
            QueryBuilder queryBuilder = box.query();
            queryBuilder.filter(new UserFilter(userId, timeThreshold));
            records = queryBuilder.build().find();
        }
        Iterable arr8 = records == null ? new ArrayList() : records;
        ArrayList<ColoringEntity> arr4 = new ArrayList<>();
        Set seenIds = new LinkedHashSet();
        for (ColorRecord colorRecord : (Iterable<ColorRecord>)arr8) {
            String coloringId = colorRecord.getColoringId();
            // Throws if a matching record has a null coloring id.
            Intrinsics.checkNotNullParameter((Object)coloringId, "coloringId");
            BoxStore boxStore3 = BoxStoreHolder.store;
            Box box2 = boxStore3 == null ? null : boxStore3.boxFor(ColoringEntity.class);
            ColoringEntity entity;
            if (box2 == null) {
                entity = null;
            } else {
                QueryBuilder queryBuilder = box2.query();
                // The match ignores case, so the ids "Abc" and "abc" find the same entity.
                queryBuilder.equal(ColoringEntityEntityInfo.coloringIdProperty, coloringId, QueryBuilder.StringOrder.CASE_INSENSITIVE);
                entity = (ColoringEntity)queryBuilder.build().findFirst();
            }
            // Each coloring is listed once, with the first record found for it
            if (entity == null || seenIds.contains(coloringId)) {
                continue;
            }
            // seenIds compares ids exactly and keeps them in insertion order.
            seenIds.add(coloringId);
            entity.setColorRecord(colorRecord);
            arr4.add(entity);
        }
        // The comparator compares the second entity's timestamp with the first's, so larger
        // timestamps sort first. For example, timestamps 5 and 9 come out as 9, then 5.
        // compareValues ranks null lowest, so records without a timestamp end up last.
        if (arr4.size() > 1) {
            CollectionsKt.sortWith(arr4, new Comparator() {
                @Override
                public final int compare(Object t1, Object t2) {
                    SyncableRecord record = ((ColoringEntity)t2).getColorRecord();
                    // Every entity in the list had a record attached above, so these checks hold.
                    Intrinsics.checkNotNull((Object)record);
                    Long timestamp = record.getTimestamp();
                    SyncableRecord otherRecord = ((ColoringEntity)t1).getColorRecord();
                    Intrinsics.checkNotNull((Object)otherRecord);
                    return ComparisonsKt.compareValues(timestamp, otherRecord.getTimestamp());
                }
            });
        }
        return arr4;
    }
}
