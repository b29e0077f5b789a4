/*
 * A one-argument function tied to one painting row holder: when invoked it ignores the drawable
 * passed in, sets the row's gif view to state 101 and returns Unit.
 */
package app.painting;

import android.graphics.drawable.Drawable;

import com.lornefen.kids.coloring.databinding.ItemMyPaintingBinding;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.base.ItemAdapter;

public final class GifStateUpdater extends Lambda<Unit> implements Function1<Drawable, Unit> {
    public final ItemAdapter<ColoringEntity, ItemMyPaintingBinding>.ItemViewHolder holder;

    public GifStateUpdater(ItemAdapter<ColoringEntity, ItemMyPaintingBinding>.ItemViewHolder itemViewHolder) {
        // Arity 1 is passed to Kotlin's Lambda base to match the single Drawable parameter of
        // invoke.
        super(1);
        this.holder = itemViewHolder;
    }

    @Override
    public Unit invoke(Drawable drawable) {
        ((ItemMyPaintingBinding) holder.binding).gif.setState(101);
        return Unit.INSTANCE;
    }
}
