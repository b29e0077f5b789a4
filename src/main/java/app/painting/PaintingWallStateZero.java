/*
 * No-argument callback for a painting wall row that sets the gif view to state 100 when the row's
 * root tag equals the URL currently held in the shared reference.
 */
package app.painting;

import app.ui.base.ItemAdapter;
import com.lornefen.kids.coloring.databinding.ItemPaintingWallBinding;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class PaintingWallStateZero extends Lambda<Unit> implements Function0<Unit> {
    public final ItemAdapter<ColoringEntity, ItemPaintingWallBinding>.ItemViewHolder $holder;
    public final Ref.ObjectRef<Object> $url;

    public PaintingWallStateZero(ItemAdapter<ColoringEntity, ItemPaintingWallBinding>.ItemViewHolder $holder, Ref.ObjectRef<Object> $url) {
        super(0);
        this.$holder = $holder;
        this.$url = $url;
    }

    @Override
    public Unit invoke() {
        // If the row now carries a different URL as its tag, nothing changes, so an outdated
        // request cannot reset the view of the item shown now.
        if (Intrinsics.areEqual((Object) this.$holder.binding.getRoot().getTag(), this.$url.element)) {
            this.$holder.binding.gif.setState(100);
        }
        return Unit.INSTANCE;
    }
}
