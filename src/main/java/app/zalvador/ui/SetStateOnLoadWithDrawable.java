/*
 * Receives a loaded Drawable and, while the watched view's tag still equals the captured tag, sets
 * the state view to 102 and shows the drawable.
 */
package app.zalvador.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.lornefen.kids.coloring.widget.StateImageFilterView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetStateOnLoadWithDrawable extends Lambda<Unit> implements Function1<Drawable, Unit> {
    public final StateImageFilterView $stateView;
    public final String $tag;
    public final View $view;

    public SetStateOnLoadWithDrawable(View view, String str, StateImageFilterView stateImageFilterView) {
        super(1);
        this.$view = view;
        this.$tag = str;
        this.$stateView = stateImageFilterView;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Drawable it) {
        // A null drawable fails here before the tags are compared.
        Intrinsics.checkNotNullParameter(it, "it");
        if (Intrinsics.areEqual(this.$view.getTag(), this.$tag)) {
            // The state is set first and the drawable second, the same order as SetGifStateOnLoad.
            this.$stateView.setState(102);
            this.$stateView.setImageDrawable(it);
        }
        return Unit.INSTANCE;
    }
}
