package graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;
import com.lornefen.kids.coloring.R;

/**
 * The state bitmaps that StateImageFilterView and AutoGifView draw centred over their fill colour:
 * primary for state 100 (loading), secondary for state 101 (failed). Decoded once and shared.
 */
public final class PlaceholderBitmaps {
    private static Bitmap primary;
    private static Bitmap secondary;

    private PlaceholderBitmaps() {
    }

    public static synchronized Bitmap primaryBitmap() {
        if (primary == null) {
            primary = BitmapFactory.decodeResource(Utils.getApp().getResources(), R.mipmap.img_state_loading);
        }
        return primary;
    }

    public static synchronized Bitmap secondaryBitmap() {
        if (secondary == null) {
            secondary = BitmapFactory.decodeResource(Utils.getApp().getResources(), R.mipmap.img_state_failed);
        }
        return secondary;
    }
}
