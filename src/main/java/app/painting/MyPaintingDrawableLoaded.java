/*
 * Handles a drawable delivered for a "my painting" row. It always moves the row's gif view to
 * state 102, but it shows the drawable only if the row's root tag still equals the entity's
 * coloring id, so an image meant for an item the row no longer shows is dropped.
 */
package app.painting;

import android.graphics.drawable.Drawable;

import app.ui.base.ItemAdapter;
import com.lornefen.kids.coloring.databinding.ItemMyPaintingBinding;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyPaintingDrawableLoaded extends Lambda<Unit> implements Function1<Drawable, Unit> {
    public final ItemAdapter<ColoringEntity, ItemMyPaintingBinding>.ItemViewHolder $holder;
    public final ColoringEntity $entity;

    public MyPaintingDrawableLoaded(ItemAdapter<ColoringEntity, ItemMyPaintingBinding>.ItemViewHolder $holder, ColoringEntity $entity) {
        super(1);
        this.$holder = $holder;
        this.$entity = $entity;
    }

    @Override
    public Unit invoke(Drawable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.$holder.binding.gif.setState(102);
        // Intrinsics.areEqual tolerates null, so a null tag matches only a null coloring id.
        if (Intrinsics.areEqual((Object) this.$holder.binding.getRoot().getTag(), (Object) this.$entity.getColoringId())) {
            this.$holder.binding.gif.setImageDrawable(it);
        }
        return Unit.INSTANCE;
    }
}
