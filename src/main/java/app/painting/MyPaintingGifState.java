/*
 * No-argument callback that moves a "my painting" row's gif view to state 102; it compares no tag,
 * so it acts on the holder whatever item that holder now displays.
 */
package app.painting;

import app.ui.base.ItemAdapter;
import com.lornefen.kids.coloring.databinding.ItemMyPaintingBinding;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MyPaintingGifState extends Lambda<Unit> implements Function0<Unit> {
    public final ItemAdapter<ColoringEntity, ItemMyPaintingBinding>.ItemViewHolder $holder;

    public MyPaintingGifState(ItemAdapter<ColoringEntity, ItemMyPaintingBinding>.ItemViewHolder $holder) {
        super(0);
        this.$holder = $holder;
    }

    @Override
    public Unit invoke() {
        this.$holder.binding.gif.setState(102);
        return Unit.INSTANCE;
    }
}
