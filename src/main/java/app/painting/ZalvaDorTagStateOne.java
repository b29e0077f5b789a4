/*
 * Drawable-taking ZalvaDor callback that sets the cover view to state 101 when the container's tag
 * still equals the captured banner URL.
 */
package app.painting;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.lornefen.kids.coloring.widget.StateImageFilterView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZalvaDorTagStateOne extends Lambda<Unit> implements Function1<Drawable, Unit> {
    public final View $this_apply;
    public final String $tag;
    public final StateImageFilterView $imageView;

    public ZalvaDorTagStateOne(View $this_apply, String $tag, StateImageFilterView $imageView) {
        super(1);
        this.$this_apply = $this_apply;
        this.$tag = $tag;
        this.$imageView = $imageView;
    }

    @Override
    public Unit invoke(Drawable it) {
        // The drawable is neither null-checked nor used, so a null argument is accepted; only the
        // tag comparison decides the outcome.
        if (Intrinsics.areEqual(this.$this_apply.getTag(), (Object) this.$tag)) {
            this.$imageView.setState(101);
        }
        return Unit.INSTANCE;
    }
}
