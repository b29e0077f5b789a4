package app.zalvador;

import android.graphics.drawable.Drawable;

import com.lornefen.kids.coloring.databinding.ActivityZalvadorListBinding;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorListActivity;

import functions.OneArgFunction;

import runtime.BaseLambda;
import runtime.NullChecks;

import values.EmptyResult;

/**
 * Sets filterImageView to state 102 and only then shows the loaded drawable.
 */
public final class LoadedImageSetter extends BaseLambda implements OneArgFunction<Drawable, EmptyResult> {
    public final ZalvaDorListActivity activity;

    public LoadedImageSetter(ZalvaDorListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public EmptyResult invoke(Drawable it) {
        // A null drawable throws here, before the state or image changes.
        NullChecks.checkNotNullParameter(it, "it");
        ((ActivityZalvadorListBinding) activity.getBinding()).filterImageView.setState(102);
        ((ActivityZalvadorListBinding) activity.getBinding()).filterImageView.setImageDrawable(it);
        return EmptyResult.INSTANCE;
    }
}
