/*
 * Shows a loaded Drawable in the image view, but only while the watched view's tag still equals
 * the captured tag, which keeps a late result from landing on a view rebound to another item.
 */
package app.zalvador.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetImageOnLoad extends Lambda<Unit> implements Function1<Drawable, Unit> {
    public final ImageFilterView $image;
    public final String $tag;
    public final View $view;

    public SetImageOnLoad(View view, String str, ImageFilterView imageFilterView) {
        super(1);
        this.$view = view;
        this.$tag = str;
        this.$image = imageFilterView;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Drawable it) {
        // The null check comes before the tag comparison, so a null drawable fails even for a view
        // that has moved on.
        Intrinsics.checkNotNullParameter(it, "it");
        if (Intrinsics.areEqual(this.$view.getTag(), this.$tag)) {
            this.$image.setImageDrawable(it);
        }
        return Unit.INSTANCE;
    }
}
