/*
 * A one-argument callback that ignores its argument and sets the GIF view to state 101 while the
 * layout's tag equals the shared reference's current value.
 */
package app.zalvador.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.widget.AutoGifView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SetGifStateOnLoadWithDrawable extends Lambda implements Function1 {
    public final ConstraintLayout $layout;
    public final AutoGifView $gifView;
    public final Ref.ObjectRef<Object> $tagRef;

    public SetGifStateOnLoadWithDrawable(ConstraintLayout layout, Ref.ObjectRef<Object> objectRef, AutoGifView gifView) {
        super(1);
        this.$layout = layout;
        this.$tagRef = objectRef;
        this.$gifView = gifView;
    }

    @Override
    public Object invoke(Object drawable) {
        // The argument is neither cast nor checked, so any object, null included, is accepted;
        // only the tag comparison decides.
        if (Intrinsics.areEqual(this.$layout.getTag(), this.$tagRef.element)) {
            AutoGifView autoGifView = this.$gifView;
            autoGifView.setState(101);
        }
        return Unit.INSTANCE;
    }
}
