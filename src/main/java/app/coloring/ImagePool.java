/*
 * Pool of reusable ImageViews, refilled by RecycleAnimatorListener, with three two-entry id arrays
 * and lazily computed margin and size.
 */
package app.coloring;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImagePool {
    public final Integer[] paletteIdsA = {
            2131689499,
            2131689497};
    public final Integer[] paletteIdsB = {
            2131689500,
            2131689501};
    public final Integer[] paletteIdsC = {
            2131689502,
            2131689503};
    public final List<ImageView> imageViews = new ArrayList();
    public final Lazy margin = LazyKt.lazy(DefaultMarginProvider.INSTANCE);

    public final Lazy size = LazyKt.lazy(DefaultSizeProvider.INSTANCE);

    /**
     * The first call runs DefaultMarginProvider and caches its value, which later calls reuse;
     * kotlin lazy synchronizes that first call by default.
     */
    public final int getMargin() {
        return ((Number) margin.getValue()).intValue();
    }
}
