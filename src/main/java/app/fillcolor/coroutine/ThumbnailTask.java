/*
 * Background task that writes a scaled thumb.jpg of the view model's main bitmap. Then, in
 * onSuccess, it posts a ColoringChangedEvent carrying the coloring entity and postEvent on the
 * default EventBus.
 */
package app.fillcolor.coroutine;

import app.util.AppFiles;

import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;

import java.io.File;

import com.blankj.utilcode.util.ThreadUtils;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import app.event.ColoringChangedEvent;

public final class ThumbnailTask extends ThreadUtils.SimpleTask<Boolean> {
    public final FillColorViewModel viewModel;
    public final boolean postEvent;

    public ThumbnailTask(FillColorViewModel viewModel, boolean postEvent) {
        this.viewModel = viewModel;
        this.postEvent = postEvent;
    }

    @Override
    public Boolean doInBackground() {
        // Writes thumb.jpg into the folder named after the coloring id under the root path.
        ColoringEntity entity = viewModel.getColoringEntity();
        // A null entity throws here, before any path is built.
        Intrinsics.checkNotNullExpressionValue(entity, "coloringEntity");
        String thumbDir = AppFiles.getRootPath() + File.separator + entity.getColoringId() + File.separator;
        File thumbFile = new File(thumbDir, "thumb.jpg");
        // large pictures are scaled down to 720 px wide
        float scale = viewModel.fillColorInfo.mainBitmap.getWidth() > 720.0f ? viewModel.fillColorInfo.mainBitmap.getWidth() / 720.0f : 1.0f;
        viewModel.saveScaledBitmap(scale, thumbFile, true);
        thumbFile.getAbsolutePath();
        return Boolean.TRUE;
    }

    @Override
    public void onSuccess(Boolean result) {
        result.booleanValue();
        // The entity is read from the view model again here rather than kept from doInBackground.
        ColoringChangedEvent event = new ColoringChangedEvent(viewModel.getColoringEntity(), postEvent);
        Intrinsics.checkNotNullExpressionValue(event, "event");
        EventBus.getDefault().post(event);
    }
}
