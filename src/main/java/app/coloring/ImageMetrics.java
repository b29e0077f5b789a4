/*
 * Holds a list of ImageViews, pixel sizes converted once from 24, 24 and 20 dp at construction,
 * and a last x/y position that starts at 0.
 */
package app.coloring;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public final class ImageMetrics {
    public final List<ImageView> dots = new ArrayList<>();
    public final int dotSize = SizeUtils.dp2px(24.0F);
    public final int dotSpacing = SizeUtils.dp2px(24.0F);
    public final int dotSizeSmall = SizeUtils.dp2px(20.0F);
    public float lastX = 0.0F;
    public float lastY = 0.0F;
}
