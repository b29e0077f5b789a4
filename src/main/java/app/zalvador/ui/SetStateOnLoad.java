/*
 * A one-argument callback that ignores its argument and sets the state view to 101 while the
 * watched view's tag equals the captured tag.
 */
package app.zalvador.ui;

import android.view.View;

import com.lornefen.kids.coloring.widget.StateImageFilterView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetStateOnLoad extends Lambda implements Function1 {
    public final View $view;
    public final String $tag;
    public final StateImageFilterView $stateView;

    public SetStateOnLoad(View $view, String $tag, StateImageFilterView $stateView) {
        super(1);
        this.$view = $view;
        this.$tag = $tag;
        this.$stateView = $stateView;
    }

    @Override
    public Object invoke(Object resourceReady) {
        // Because the argument is never read, a null or non-drawable value gives the same result
        // as a real one.
        if (Intrinsics.areEqual(this.$view.getTag(), this.$tag)) {
            this.$stateView.setState(101);
        }
        return Unit.INSTANCE;
    }
}
