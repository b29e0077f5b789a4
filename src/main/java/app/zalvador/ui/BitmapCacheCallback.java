/*
 * Handles a loaded Drawable for a banner cover. If the cover's tag still equals the captured key,
 * it turns the drawable into a Bitmap and stores it in the loader's LruCache under that key when
 * no entry exists. It then sets the cover's state to 102 and shows the drawable. A bitmap drawable
 * whose bitmap already matches its intrinsic size is reused as it is; otherwise a bitmap of the
 * intrinsic size is made by scaling or by drawing.
 */
package app.zalvador.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BitmapCacheCallback extends Lambda implements Function1 {
    /**
     * Serves both as the value compared with the cover's tag and as the cache key.
     */
    public final String key;
    public final ZalvaDorBannerAdapter.BannerViewHolder holder;
    public final ZalvaDorBannerAdapter loader;

    public BitmapCacheCallback(ZalvaDorBannerAdapter.BannerViewHolder $holder, String $key, ZalvaDorBannerAdapter $loader) {
        super(1);
        this.holder = $holder;
        this.key = $key;
        this.loader = $loader;
    }

    @Override
    public Object invoke(Object it) {
        // The cast runs before the null check, so a non-Drawable argument throws
        // ClassCastException and a null one fails the check.
        Drawable resourceReady = (Drawable) it;
        Intrinsics.checkNotNullParameter(resourceReady, "it");
        // Only update the view if it still shows the image for this key
        if (Intrinsics.areEqual(this.holder.cover.getTag(), this.key)) {
            Bitmap bitmap;
            Drawable drawable = resourceReady;
            // The intrinsic size is the target size of the cached bitmap; both values must be
            // positive, because Bitmap creation and scaling reject zero or negative sizes.
            int width = resourceReady.getIntrinsicWidth();
            int height = resourceReady.getIntrinsicHeight();
            Intrinsics.checkNotNullParameter(drawable, "<this>");
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (width == bitmapDrawable.getBitmap().getWidth()) {
                    if (height == bitmapDrawable.getBitmap().getHeight()) {
                        Bitmap bitmap2 = bitmapDrawable.getBitmap();
                        Intrinsics.checkNotNullExpressionValue(bitmap2, "bitmap");
                        bitmap = bitmap2;
                        // The bitmap is put only when the key is absent, so the first bitmap
                        // cached for a key is kept and later loads of that key do not replace it.
                        if (((Bitmap) ((LruCache) this.loader.cache.getValue()).get(this.key)) == null) {
                            ((LruCache) this.loader.cache.getValue()).put(this.key, bitmap);
                        }
                        this.holder.cover.setState(102);
                        this.holder.cover.setImageDrawable(resourceReady);
                        return Unit.INSTANCE;
                    }
                }
                // Example: an intrinsic size of 200x100 with a 400x200 bitmap gives a new filtered
                // 200x100 copy, and the drawable's own bitmap is left unchanged.
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
                Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(bitmap, width, height, true)");
                bitmap = createScaledBitmap;
            } else {
                Rect rect = drawable.getBounds();
                Intrinsics.checkNotNullExpressionValue(rect, "bounds");
                int oldLeft = rect.left;
                int oldTop = rect.top;
                int oldRight = rect.right;
                int oldBottom = rect.bottom;
                Bitmap bitmap3 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Bitmap bitmap4 = bitmap3;
                // The bounds are set to the full bitmap for drawing and then restored, so the same
                // drawable shown below keeps its earlier bounds.
                drawable.setBounds(0, 0, width, height);
                Canvas canvas = new Canvas(bitmap4);
                drawable.draw(canvas);
                drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom);
                Intrinsics.checkNotNullExpressionValue(bitmap4, "bitmap");
                bitmap = bitmap4;
            }
            if (((Bitmap) ((LruCache) this.loader.cache.getValue()).get(this.key)) == null) {
                ((LruCache) this.loader.cache.getValue()).put(this.key, bitmap);
            }
            this.holder.cover.setState(102);
            // The view shows the original drawable, not the converted bitmap that went into the
            // cache.
            this.holder.cover.setImageDrawable(resourceReady);
        }
        return Unit.INSTANCE;
    }
}
