/*
 * Receives a loaded Drawable and, while the layout's tag still equals the shared reference's
 * current value, sets the GIF view to state 102 and shows the drawable.
 */
package app.zalvador.ui;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.widget.AutoGifView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SetGifStateOnLoad extends Lambda implements Function1 {
    public final ConstraintLayout $layout;
    public final AutoGifView $gifView;
    public final Ref.ObjectRef<Object> $tagRef;

    public SetGifStateOnLoad(ConstraintLayout layout, Ref.ObjectRef<Object> objectRef, AutoGifView gifView) {
        super(1);
        this.$layout = layout;
        this.$tagRef = objectRef;
        this.$gifView = gifView;
    }

    @Override
    public Object invoke(Object gif) {
        Drawable drawable = (Drawable) gif;
        // A null drawable fails this check before the tag comparison, so it fails even when the
        // view has moved on to another item.
        Intrinsics.checkNotNullParameter(drawable, "it");
        if (Intrinsics.areEqual(this.$layout.getTag(), this.$tagRef.element)) {
            AutoGifView autoGifView = this.$gifView;
            // The state is set before the drawable, in the same order as
            // SetStateOnLoadWithDrawable and BitmapCacheCallback.
            autoGifView.setState(102);
            this.$gifView.setImageDrawable(drawable);
        }
        return Unit.INSTANCE;
    }
}
