/*
 * Passes a thumbnail tap from the nested thumbnail adapter to PaintingWallAdapter's callback. It
 * reads the field at tap time, so a callback set after binding is the one used.
 */
package app.painting;

import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaintingWallForwarder implements PaintingThumbnailAdapter.PaintingThumbnailListener {
    public final PaintingWallAdapter adapter;

    public PaintingWallForwarder(PaintingWallAdapter paintingWallAdapter) {
        this.adapter = paintingWallAdapter;
    }

    @Override
    public void onThumbnailClick(ColoringEntity coloringEntity) {
        Function1<? super ColoringEntity, Unit> function1 = adapter.callback;
        function1.invoke(coloringEntity);
    }
}
