package app.painting;

import android.view.View;

import androidx.annotation.NonNull;

import com.lornefen.kids.coloring.databinding.ItemPaintingWallBinding;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;

import app.coloring.ColoringEntityKtKt;
import app.imageload.ImageLoader;
import app.ui.base.ItemAdapter;
import kotlin.jvm.internal.Ref;

/**
 * Grid of one day's paintings on the painting wall. Each cell shows the painting's thumbnail and,
 * once started, its progress; the holder's root is tagged with the thumbnail URL so a late load
 * for a recycled cell is dropped.
 */
public final class PaintingThumbnailAdapter extends ItemAdapter<ColoringEntity, ItemPaintingWallBinding> {
    public final PaintingThumbnailListener itemClickListener;

    public PaintingThumbnailAdapter(PaintingThumbnailListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(@NonNull ItemViewHolder holder, ColoringEntity entity) {
        Ref.ObjectRef<Object> url = new Ref.ObjectRef<>();
        url.element = ColoringEntityKtKt.getThumbnailUri(entity);
        holder.binding.getRoot().setTag(url.element);
        holder.binding.gif.setState(100);
        int progress = ColoringEntityKtKt.getProgress(entity);
        holder.binding.processing.setVisibility(progress > 0 ? View.VISIBLE : View.GONE);
        holder.binding.processing.setProgress(progress);
        holder.binding.getRoot().setOnClickListener(new PaintingItemClickListener(this, entity, 0));
        ImageLoader.loadImgIntoTarget(holder.binding.gif, new PaintingWallImageLoader(url, entity),
                new PaintingWallStateOne(holder, url), new PaintingWallStateZero(holder, url),
                new PaintingWallDrawableLoaded(holder, url, this, entity));
    }

    public interface PaintingThumbnailListener {
        void onThumbnailClick(ColoringEntity entity);
    }
}
