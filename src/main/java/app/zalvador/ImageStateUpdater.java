package app.zalvador;

import android.graphics.drawable.Drawable;

import com.lornefen.kids.coloring.databinding.ActivityZalvadorListBinding;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorListActivity;

import functions.OneArgFunction;

import runtime.BaseLambda;

import values.EmptyResult;

/**
 * Takes a drawable but ignores it, and sets filterImageView to state 101 without changing its
 * image.
 */
public final class ImageStateUpdater extends BaseLambda implements OneArgFunction<Drawable, EmptyResult> {
    public final ZalvaDorListActivity activity;

    public ImageStateUpdater(ZalvaDorListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public EmptyResult invoke(Drawable drawable) {
        ((ActivityZalvadorListBinding) activity.getBinding()).filterImageView.setState(101);
        return EmptyResult.INSTANCE;
    }
}
