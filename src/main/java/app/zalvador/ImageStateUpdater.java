/*
 * One-argument callback that ignores the Drawable it receives and sets the list activity's starImg
 * view to state 101. It is the counterpart of LoadingStateSetter's 100 and LoadedImageSetter's
 * 102. Because the argument is never read, null is accepted.
 */
package app.zalvador;

import android.graphics.drawable.Drawable;

import com.lornefen.kids.coloring.databinding.ActivityZalvadorListBinding;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorListActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ImageStateUpdater extends Lambda<Unit> implements Function1<Drawable, Unit> {
    public final ZalvaDorListActivity activity;

    public ImageStateUpdater(ZalvaDorListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Drawable drawable) {
        ((ActivityZalvadorListBinding) activity.getBinding()).starImg.setState(101);
        return Unit.INSTANCE;
    }
}
