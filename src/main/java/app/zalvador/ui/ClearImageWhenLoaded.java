/*
 * A callback that takes a Drawable but ignores it, and clears the image view whenever the watched
 * view's tag still equals the captured tag.
 */
package app.zalvador.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearImageWhenLoaded extends Lambda<Unit> implements Function1<Drawable, Unit> {
    public final ImageFilterView $image;
    public final String $tag;
    public final View $view;

    public ClearImageWhenLoaded(View view, String str, ImageFilterView imageFilterView) {
        super(1);
        this.$view = view;
        this.$tag = str;
        this.$image = imageFilterView;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Drawable it) {
        if (Intrinsics.areEqual(this.$view.getTag(), this.$tag)) {
            this.$image.setImageDrawable(null);
        }
        return Unit.INSTANCE;
    }
}
