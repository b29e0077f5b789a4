package app.painting;

import android.view.View;

import androidx.annotation.NonNull;

import com.lornefen.kids.coloring.databinding.ItemMyPaintingBinding;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;

import app.coloring.ColoringEntityKtKt;
import app.imageload.ImageLoader;
import app.ui.base.ItemAdapter;

/**
 * The user's paintings on the Me tab: the thumbnail of each painting with its progress. The
 * holder's root is tagged with the painting's id so a late load for a recycled cell is dropped.
 */
public final class PaintingAdapter extends ItemAdapter<ColoringEntity, ItemMyPaintingBinding> {

    @Override
    protected void convert(@NonNull ItemViewHolder holder, ColoringEntity entity) {
        holder.binding.getRoot().setTag(entity.getColoringId());
        holder.binding.gif.setState(100);
        int progress = ColoringEntityKtKt.getProgress(entity);
        holder.binding.processing.setVisibility(progress > 0 ? View.VISIBLE : View.GONE);
        holder.binding.processing.setProgress(progress);
        ImageLoader.loadImgIntoTarget(holder.binding.gif, new PaintingImageConfigurer(entity),
                new GifStateUpdater(holder), new MyPaintingGifState(holder),
                new MyPaintingDrawableLoaded(holder, entity));
    }
}
