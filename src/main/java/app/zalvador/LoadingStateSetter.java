package app.zalvador;

import com.lornefen.kids.coloring.databinding.ActivityZalvadorListBinding;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorListActivity;

import functions.NoArgFunction;

import runtime.BaseLambda;

import values.EmptyResult;

/**
 * Takes no argument and sets filterImageView to state 100; the other two image callbacks set 101
 * and 102.
 */
public final class LoadingStateSetter extends BaseLambda implements NoArgFunction<EmptyResult> {
    public final ZalvaDorListActivity activity;

    public LoadingStateSetter(ZalvaDorListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public EmptyResult invoke() {
        ((ActivityZalvadorListBinding) activity.getBinding()).filterImageView.setState(100);
        return EmptyResult.INSTANCE;
    }
}
