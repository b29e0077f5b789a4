/*
 * Drawable-taking callback for a painting wall row that sets the gif view to state 101, but only
 * while the row's root tag still equals the URL in the shared reference.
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

public final class PaintingWallStateOne extends Lambda<Unit> implements Function1<Drawable, Unit> {
    public final ItemAdapter<ColoringEntity, ItemPaintingWallBinding>.ItemViewHolder $holder;
    public final Ref.ObjectRef<Object> $url;

    public PaintingWallStateOne(ItemAdapter<ColoringEntity, ItemPaintingWallBinding>.ItemViewHolder $holder, Ref.ObjectRef<Object> $url) {
        super(1);
        this.$holder = $holder;
        this.$url = $url;
    }

    @Override
    public Unit invoke(Drawable it) {
        // The drawable argument is neither null-checked nor used, so this callback accepts a null
        // drawable; only the tag decides whether the state changes.
        if (Intrinsics.areEqual((Object) this.$holder.binding.getRoot().getTag(), this.$url.element)) {
            this.$holder.binding.gif.setState(101);
        }
        return Unit.INSTANCE;
    }
}
