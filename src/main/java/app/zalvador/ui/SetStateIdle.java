/*
 * A no-argument callback that sets the state view to 100 when the watched view's tag still equals
 * the captured tag; otherwise it does nothing.
 */
package app.zalvador.ui;

import android.view.View;

import com.lornefen.kids.coloring.widget.StateImageFilterView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetStateIdle extends Lambda implements Function0 {
    public final StateImageFilterView $stateView;
    public final String $tag;
    public final View $view;

    public SetStateIdle(View $view, String $tag, StateImageFilterView $stateView) {
        super(0);
        this.$view = $view;
        this.$tag = $tag;
        this.$stateView = $stateView;
    }

    @Override
    public Object invoke() {
        // areEqual uses equals, so a null captured tag matches only a view whose tag is also null.
        if (Intrinsics.areEqual(this.$view.getTag(), this.$tag)) {
            this.$stateView.setState(100);
        }
        return Unit.INSTANCE;
    }
}
