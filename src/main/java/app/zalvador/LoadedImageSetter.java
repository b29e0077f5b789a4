/*
 * Callback for a loaded Drawable: it sets the list activity's starImg to state 102 and then shows
 * the drawable in that same view.
 */
package app.zalvador;

import android.graphics.drawable.Drawable;

import com.lornefen.kids.coloring.databinding.ActivityZalvadorListBinding;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorListActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class LoadedImageSetter extends Lambda<Unit> implements Function1<Drawable, Unit> {
    public final ZalvaDorListActivity activity;

    public LoadedImageSetter(ZalvaDorListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Drawable it) {
        // A null drawable throws here, before the view's state or image changes.
        Intrinsics.checkNotNullParameter(it, "it");
        ((ActivityZalvadorListBinding) activity.getBinding()).starImg.setState(102);
        ((ActivityZalvadorListBinding) activity.getBinding()).starImg.setImageDrawable(it);
        return Unit.INSTANCE;
    }
}
