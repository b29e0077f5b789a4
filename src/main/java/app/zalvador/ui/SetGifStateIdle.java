/*
 * A no-argument callback that puts the GIF view into state 100 when the layout's tag equals the
 * value currently held by the shared reference.
 */
package app.zalvador.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.widget.AutoGifView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SetGifStateIdle extends Lambda implements Function0 {
    public final ConstraintLayout $layout;
    public final AutoGifView $gifView;
    public final Ref.ObjectRef<Object> $tagRef;

    public SetGifStateIdle(ConstraintLayout layout, Ref.ObjectRef<Object> objectRef, AutoGifView gifView) {
        super(0);
        this.$layout = layout;
        this.$tagRef = objectRef;
        this.$gifView = gifView;
    }

    @Override
    public Object invoke() {
        // The reference's element is read at call time, so the comparison uses whatever the caller
        // last stored there; equal values, including two nulls, count as a match.
        if (Intrinsics.areEqual(this.$layout.getTag(), this.$tagRef.element)) {
            AutoGifView autoGifView = this.$gifView;
            autoGifView.setState(100);
        }
        return Unit.INSTANCE;
    }
}
