/*
 * Sorts ColoringEntity objects by the timestamp of their attached record, largest first, by
 * comparing the second argument with the first; it throws if an entity has no record attached.
 */
package app.coloring.query;

import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import app.storage.SyncableRecord;

import java.util.Comparator;

public final class NewestFirstComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        SyncableRecord colorRecord = ((ColoringEntity)obj2).getColorRecord();
        Intrinsics.checkNotNull((Object)colorRecord);
        Long timestamp = colorRecord.getTimestamp();
        SyncableRecord otherRecord = ((ColoringEntity)obj).getColorRecord();
        Intrinsics.checkNotNull((Object)otherRecord);
        // A null timestamp ranks lowest under compareValues, so after reversal such entities come
        // last.
        return ComparisonsKt.compareValues(timestamp, otherRecord.getTimestamp());
    }
}
