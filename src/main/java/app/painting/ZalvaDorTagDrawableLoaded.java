/*
 * Runs when a ZalvaDor cover drawable is ready. If the container's tag still equals the banner URL
 * captured at bind time, the cover view is set to state 102 and shows the drawable.
 */
package app.painting;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.lornefen.kids.coloring.widget.StateImageFilterView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZalvaDorTagDrawableLoaded extends Lambda<Unit> implements Function1<Drawable, Unit> {
    public final View $this_apply;
    public final String $tag;
    public final StateImageFilterView $imageView;

    public ZalvaDorTagDrawableLoaded(View $this_apply, String $tag, StateImageFilterView $imageView) {
        super(1);
        this.$this_apply = $this_apply;
        this.$tag = $tag;
        this.$imageView = $imageView;
    }

    @Override
    public Unit invoke(Drawable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A mismatch means the container now carries another banner URL, so the drawable is
        // dropped without touching the view.
        if (Intrinsics.areEqual(this.$this_apply.getTag(), (Object) this.$tag)) {
            this.$imageView.setState(102);
            this.$imageView.setImageDrawable(it);
        }
        return Unit.INSTANCE;
    }
}
