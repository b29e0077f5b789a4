package app.fillcolor.coroutine;

import app.util.AppFiles;

import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;

import java.io.File;

import app.kotlinjvm.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import w2.ColoringChangedEvent;

public final class ThumbnailTask extends com.blankj.utilcode.util.b_2.d_2 {
    public final FillColorViewModel viewModel;
    public final boolean postEvent;

    public ThumbnailTask(FillColorViewModel viewModel, boolean postEvent) {
        this.viewModel = viewModel;
        this.postEvent = postEvent;
    }

    @Override
    public Object a() {
        // Writes thumb.jpg into the folder named after the entity under the root path.
        ColoringEntity entity = viewModel.getColoringEntity();
        Intrinsics.e(entity, "coloringEntity");
        String thumbDir = AppFiles.getRootPath() + File.separator + entity.getName() + File.separator;
        File thumbFile = new File(thumbDir, "thumb.jpg");
        // large pictures are scaled down to 720 px wide
        float scale = viewModel.fillColorInfo.bitmap.getWidth() > 720.0f ? viewModel.fillColorInfo.bitmap.getWidth() / 720.0f : 1.0f;
        // A 1440 px wide bitmap gives scale 2.0; widths up to 720 keep 1.0.
        FillColorViewModel.saveBitmapToFile(viewModel, scale, thumbFile, true);
        thumbFile.getAbsolutePath();
        return Boolean.TRUE;
    }

    @Override
    public void e(Object result) {
        ((Boolean) result).booleanValue();
        // The Boolean result is unused; the event carries the constructor's postEvent flag.
        ColoringChangedEvent event = new ColoringChangedEvent(viewModel.getColoringEntity(), postEvent);
        Intrinsics.e(event, "event");
        EventBus.getDefault().post(event);
    }
}
