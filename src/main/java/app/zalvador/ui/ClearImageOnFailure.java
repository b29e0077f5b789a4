/*
 * A no-argument callback that clears the image view, but only while the watched view's tag still
 * equals the captured tag, so a view rebound to another item keeps its current image.
 */
package app.zalvador.ui;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearImageOnFailure extends Lambda implements Function0 {
    public final ImageFilterView $image;
    public final String $tag;
    public final View $view;

    public ClearImageOnFailure(View $view, String $tag, ImageFilterView $image) {
        super(0);
        this.$view = $view;
        this.$tag = $tag;
        this.$image = $image;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // areEqual uses equals and treats two nulls as equal, so a null captured tag matches a
        // view with no tag.
        if (Intrinsics.areEqual(this.$view.getTag(), this.$tag)) {
            this.$image.setImageDrawable(null);
        }
        return Unit.INSTANCE;
    }
}
