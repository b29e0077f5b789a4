package app.zalvador.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.databinding.ItemZalvadorDetailBinding;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import com.lornefen.kids.coloring.widget.AutoGifView;

import app.coloring.ColoringEntityKtKt;
import app.ui.base.ItemAdapter;
import app.imageload.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * The drawings of one picture book on its detail page. Each cell shows the drawing's picture and its
 * progress, or a lock while the book is locked. The picture's load is matched to the cell through
 * the picture address stored as the container's tag.
 */
public final class ZalvaDorAdapter extends ItemAdapter<ColoringEntity, ItemZalvadorDetailBinding> {
    /**
     * Set while the book is not unlocked; the detail page clears it once a purchase passes.
     */
    public boolean locked;

    @Override
    public void convert(ItemViewHolder holder, ColoringEntity item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ConstraintLayout container = holder.binding.container;
        AutoGifView gifView = holder.binding.gif;
        Ref.ObjectRef<Object> coverUrl = new Ref.ObjectRef<>();
        coverUrl.element = ColoringEntityKtKt.getThumbnailUri(item);
        container.setTag(coverUrl.element);
        ImageLoader.loadImgIntoTarget(gifView, new LoadColoringBitmap(coverUrl, item), new SetGifStateOnLoadWithDrawable(container, coverUrl, gifView),
                new SetGifStateIdle(container, coverUrl, gifView), new SetGifStateOnLoad(container, coverUrl, gifView));
        holder.binding.processing.setLock(this.locked);
        holder.binding.processing.setProgress(ColoringEntityKtKt.getProgress(item));
    }
}
