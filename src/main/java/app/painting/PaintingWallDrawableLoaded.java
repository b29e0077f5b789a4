/*
 * Callback for a painting wall row once its drawable has loaded. If the row's root tag still
 * equals the URL in the shared reference, the gif view is set to state 102 and shows the drawable.
 * Whether or not the tag matches, the gif view then gets a type 1 click listener, which opens the
 * fill-color screen for the entity.
 */
package app.painting;

import android.graphics.drawable.Drawable;

import app.ui.base.ItemAdapter;
import com.lornefen.kids.coloring.databinding.ItemPaintingWallBinding;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class PaintingWallDrawableLoaded extends Lambda<Unit> implements Function1<Drawable, Unit> {
    public final ItemAdapter<ColoringEntity, ItemPaintingWallBinding>.ItemViewHolder $holder;
    public final Ref.ObjectRef<Object> $url;
    public final PaintingThumbnailAdapter this$0;
    public final ColoringEntity $entity;

    public PaintingWallDrawableLoaded(ItemAdapter<ColoringEntity, ItemPaintingWallBinding>.ItemViewHolder $holder, Ref.ObjectRef<Object> $url, PaintingThumbnailAdapter $receiver, ColoringEntity $entity) {
        super(1);
        this.$holder = $holder;
        this.$url = $url;
        this.this$0 = $receiver;
        this.$entity = $entity;
    }

    @Override
    public Unit invoke(Drawable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // $url.element is read now and not at construction, so the comparison uses whatever the
        // reference holds when the load completes.
        if (Intrinsics.areEqual((Object) this.$holder.binding.getRoot().getTag(), this.$url.element)) {
            this.$holder.binding.gif.setState(102);
            this.$holder.binding.gif.setImageDrawable(it);
        }
        this.$holder.binding.gif.setOnClickListener(new PaintingItemClickListener(this.this$0, this.$entity, 1));
        return Unit.INSTANCE;
    }

}
