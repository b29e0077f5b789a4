/*
 * Collects per-request image options and builds a Glide drawable request from them. A disk cache
 * strategy, error or placeholder left null falls back to GlideUtils.defaults, and the disk cache
 * strategy finally falls back to DiskCacheStrategy.ALL.
 */
package app.imageload;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Size;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageRequestConfig {

    public Object model;
    public Object placeholder;
    public Object error;
    public final List<Transformation<Bitmap>> transformations = new ArrayList();
    public boolean skipMemoryCache;
    public DiskCacheStrategy diskCacheStrategy;
    public Size overrideSize;
    /**
     * An empty key means no signature is added to the request.
     */
    public String signatureKey = "";

    @SuppressLint("CheckResult")
    public final RequestBuilder<Drawable> buildRequest(RequestManager glide) {
        RequestBuilder drawableBuilder = glide.asDrawable();
        drawableBuilder.load(this.model);
        if (this.skipMemoryCache) {
            drawableBuilder.skipMemoryCache(true);
        }
        // The ObjectKey becomes part of the cache key, so the same model loaded with a different
        // key is not served from the old cache entry.
        if (!TextUtils.isEmpty(this.signatureKey)) {
            drawableBuilder.signature(new ObjectKey(this.signatureKey));
        }
        DiskCacheStrategy strategy = this.diskCacheStrategy;
        if (strategy == null) {
            strategy = GlideUtils.defaults.diskCacheStrategy;
            if (strategy == null) {
                strategy = DiskCacheStrategy.ALL;
            }
        }
        drawableBuilder.diskCacheStrategy(strategy);
        Object errorPlaceholder = this.error;
        if (errorPlaceholder == null) {
            errorPlaceholder = GlideUtils.defaults.error;
        }
        // The error is set even when both it and the default are null.
        drawableBuilder.error(errorPlaceholder);
        Object placeholder = this.placeholder;
        if (placeholder == null) {
            placeholder = GlideUtils.defaults.placeholder;
        }
        if (placeholder != null) {
            // Only Integer values, used as resource ids, and Drawable values become placeholders.
            // A String, or any other type, leaves the request without one.
            if (placeholder instanceof String) {
                // String placeholders are ignored
            } else if (placeholder instanceof Integer) {
                drawableBuilder.placeholder(((Number) placeholder).intValue());
            } else if (placeholder instanceof Drawable) {
                drawableBuilder.placeholder((Drawable) placeholder);
            }
        }
        Size size = this.overrideSize;
        if (size != null) {
            drawableBuilder.override(size.getWidth(), size.getHeight());
        }
        if (!this.transformations.isEmpty()) {
            // All transformations go in one call, so they are applied together in list order.
            drawableBuilder.transform(this.transformations.toArray(new Transformation[0]));
        }
        return drawableBuilder;
    }

    public final void setSignatureKey(String keyName) {
        // Rejects a null key, which keeps signatureKey non-null for the isEmpty check in
        // buildRequest.
        Intrinsics.checkNotNullParameter(keyName, "<set-?>");
        this.signatureKey = keyName;
    }
}
