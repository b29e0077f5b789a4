/*
 * No-argument ZalvaDor callback that sets the cover view to state 100 when the container's tag
 * still equals the captured banner URL, and does nothing otherwise.
 */
package app.painting;

import android.view.View;

import com.lornefen.kids.coloring.widget.StateImageFilterView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZalvaDorTagStateZero extends Lambda<Unit> implements Function0<Unit> {
    public final View $this_apply;
    public final String $tag;
    public final StateImageFilterView $imageView;

    public ZalvaDorTagStateZero(View $this_apply, String $tag, StateImageFilterView $imageView) {
        super(0);
        this.$this_apply = $this_apply;
        this.$tag = $tag;
        this.$imageView = $imageView;
    }

    @Override
    public Unit invoke() {
        // Intrinsics.areEqual tolerates a null tag, which counts as a mismatch unless the captured
        // URL is also null.
        if (Intrinsics.areEqual(this.$this_apply.getTag(), (Object) this.$tag)) {
            this.$imageView.setState(100);
        }
        return Unit.INSTANCE;
    }
}
