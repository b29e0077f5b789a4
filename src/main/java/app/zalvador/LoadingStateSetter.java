/*
 * No-argument callback that sets the list activity's starImg view to state 100, next to the 101
 * and 102 setters in this package.
 */
package app.zalvador;

import com.lornefen.kids.coloring.databinding.ActivityZalvadorListBinding;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorListActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LoadingStateSetter extends Lambda<Unit> implements Function0<Unit> {
    public final ZalvaDorListActivity activity;

    public LoadingStateSetter(ZalvaDorListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        ((ActivityZalvadorListBinding) activity.getBinding()).starImg.setState(100);
        return Unit.INSTANCE;
    }
}
