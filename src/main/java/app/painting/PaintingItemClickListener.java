/*
 * Click handler used by two kinds of painting views, which picks its action from the type given at
 * construction. Type 0 hands the entity to the owning adapter's thumbnail click listener. Any
 * other value opens FillColorActivity for the entity's coloring id and then logs analytics events
 * that describe the item's paint progress. Both paths end by reporting the click to the Sensors
 * Data auto-track helper.
 */
package app.painting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.EventTracker;
import app.coloring.ColoringEntityKtKt;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class PaintingItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the thumbnail callback and every other value for
     * opening the fill-color screen; PaintingWallDrawableLoaded passes 1.
     */
    public final int type;
    public final PaintingThumbnailAdapter owner;
    public final ColoringEntity entity;

    @Override
    public final void onClick(View view) {
        switch (this.type){
            case 0:
            {
                PaintingThumbnailAdapter paintingThumbnailAdapter = this.owner;
                ColoringEntity coloringEntity = this.entity;
                Intrinsics.checkNotNullParameter(paintingThumbnailAdapter, "this$0");
                Intrinsics.checkNotNullParameter(coloringEntity, "$entity");
                paintingThumbnailAdapter.itemClickListener.onThumbnailClick(coloringEntity);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default:
            {
                PaintingThumbnailAdapter contextAdapter = this.owner;
                ColoringEntity coloringEntity = this.entity;
                Intrinsics.checkNotNullParameter(contextAdapter, "this$0");
                Intrinsics.checkNotNullParameter(coloringEntity, "$entity");
                Context context = contextAdapter.getContext();
                String coloringId = coloringEntity.getColoringId();
                Intrinsics.checkNotNullParameter(context, "<this>");
                Intrinsics.checkNotNullParameter(coloringId, "coloringId");
                // The activity receives the coloring id and a fromType of "paintingwall" as
                // extras, and it is started before any event is logged.
                Intent intent = new Intent(context, FillColorActivity.class);
                intent.putExtra("coloringId", coloringId);
                intent.putExtra("fromType", "paintingwall");
                context.startActivity(intent);

                String str;
                // paint_state is "undo" when there is no color record, "finished" at 100 percent
                // or more, "doing" above 0, and "undo" otherwise; for example, a record at 40
                // percent logs "doing" and one at 0 logs "undo".
                Map mapOf = MapsKt.mapOf(new Pair("paint_state", coloringEntity.getColorRecord() != null ? (ColoringEntityKtKt.getProgressPercent(coloringEntity.getColorRecord()) >= 100 ? "finished" : (ColoringEntityKtKt.getProgressPercent(coloringEntity.getColorRecord()) > 0 ? "doing" : "undo")) : "undo"), new Pair("paint_id", coloringEntity.getColoringId()));
                EventTracker eventTracker = EventTracker.INSTANCE;
                str = "pos_paint_item";
                eventTracker.logClick("page_painting_list", str, mapOf);
                eventTracker.trackFirebase("click_paintinglist_item", MapsKt.emptyMap());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }
    }

    public PaintingItemClickListener(PaintingThumbnailAdapter owner, ColoringEntity entity, int caller) {
        this.type = caller;
        this.owner = owner;
        this.entity = entity;
    }

}
