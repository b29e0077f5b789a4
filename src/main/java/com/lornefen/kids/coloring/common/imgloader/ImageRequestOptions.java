/*
 * Subclass of Glide's RequestOptions whose overrides only narrow the return type, so a chain such
 * as centerCrop().placeholder(id).override(w, h) stays typed as ImageRequestOptions. Each override
 * calls the matching superclass method with the same arguments and casts what it returns. Nothing
 * changes in how options are stored, merged, locked or cloned.
 */
package com.lornefen.kids.coloring.common.imgloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The casts rely on the superclass returning either this object or a clone of it; Object.clone
 * keeps the runtime class, so clones are ImageRequestOptions too.
 */
public final class ImageRequestOptions extends RequestOptions {
    /**
     * Does the same as apply below under another name: it merges the given options into this one
     * through super.apply and casts the result.
     */
    public ImageRequestOptions applyOptions(BaseRequestOptions<?> baseRequestOptions) {
        return (ImageRequestOptions) super.apply(baseRequestOptions);
    }

    @Override
    public ImageRequestOptions apply(BaseRequestOptions<?> baseRequestOptions) {
        return (ImageRequestOptions) super.apply(baseRequestOptions);
    }

    @Override
    public ImageRequestOptions autoClone() {
        // After autoClone, changing a locked instance yields a modified copy instead of an error,
        // so shared defaults can be extended per request.
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    public ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    public ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @Override
    public ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    @Override
    public ImageRequestOptions clone() {
        // Returns the superclass copy cast back; later changes to the copy leave this instance as
        // it was.
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions decode(Class<?> cls) {
        return (ImageRequestOptions) super.decode(cls);
    }

    @Override
    public ImageRequestOptions disallowHardwareConfig() {
        return (ImageRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public ImageRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    @Override
    public ImageRequestOptions dontTransform() {
        return (ImageRequestOptions) super.dontTransform();
    }

    @Override
    public ImageRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public ImageRequestOptions encodeFormat(Bitmap.CompressFormat compressFormat) {
        return (ImageRequestOptions) super.encodeFormat(compressFormat);
    }

    @Override
    public ImageRequestOptions encodeQuality(int i) {
        return (ImageRequestOptions) super.encodeQuality(i);
    }

    @Override
    public ImageRequestOptions error(int i) {
        // This is the resource id form; error(Drawable) near the end is the drawable form, and
        // both delegate directly.
        return (ImageRequestOptions) super.error(i);
    }

    @Override
    public ImageRequestOptions fallback(int i) {
        return (ImageRequestOptions) super.fallback(i);
    }

    @Override
    public ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @Override
    public ImageRequestOptions format(DecodeFormat decodeFormat) {
        return (ImageRequestOptions) super.format(decodeFormat);
    }

    @Override
    public ImageRequestOptions frame(long j) {
        return (ImageRequestOptions) super.frame(j);
    }

    @Override
    public ImageRequestOptions lock() {
        // Once locked, further changes throw unless autoClone was applied, so lock should come
        // after every other setting.
        return (ImageRequestOptions) super.lock();
    }

    @Override
    public ImageRequestOptions onlyRetrieveFromCache(boolean z) {
        return (ImageRequestOptions) super.onlyRetrieveFromCache(z);
    }

    @Override
    public ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    public ImageRequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @Override
    public ImageRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
        // Unlike transform, an optional transform is skipped for resource types it cannot handle
        // instead of failing the load.
        return (ImageRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    public ImageRequestOptions override(int i) {
        // A single size is used as both width and height, the same as override(i, i).
        return (ImageRequestOptions) super.override(i);
    }

    @Override
    public ImageRequestOptions placeholder(int i) {
        return (ImageRequestOptions) super.placeholder(i);
    }

    @Override
    public ImageRequestOptions priority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    public <T> ImageRequestOptions set(Option<T> option, T t) {
        // The shared type T ties the value to its Option key, so a mismatched value does not
        // compile.
        return (ImageRequestOptions) super.set(option, t);
    }

    @Override
    public ImageRequestOptions signature(Key key) {
        return (ImageRequestOptions) super.signature(key);
    }

    @Override
    public ImageRequestOptions sizeMultiplier(float f) {
        return (ImageRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    public ImageRequestOptions skipMemoryCache(boolean z) {
        return (ImageRequestOptions) super.skipMemoryCache(z);
    }

    @Override
    public ImageRequestOptions theme(Resources.Theme theme) {
        return (ImageRequestOptions) super.theme(theme);
    }

    @Override
    public ImageRequestOptions timeout(int i) {
        return (ImageRequestOptions) super.timeout(i);
    }

    @Override
    public ImageRequestOptions transform(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    public final ImageRequestOptions transforms(Transformation<Bitmap>... transformationArr) {
        // @SafeVarargs is only allowed on final, static or private methods and on constructors,
        // which is why this override is final.
        return (ImageRequestOptions) super.transforms(transformationArr);
    }

    @Override
    public ImageRequestOptions useAnimationPool(boolean z) {
        return (ImageRequestOptions) super.useAnimationPool(z);
    }

    @Override
    public ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean z) {
        return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(z);
    }

    @Override
    public ImageRequestOptions error(Drawable drawable) {
        return (ImageRequestOptions) super.error(drawable);
    }

    @Override
    public ImageRequestOptions fallback(Drawable drawable) {
        return (ImageRequestOptions) super.fallback(drawable);
    }

    @Override
    public <T> ImageRequestOptions optionalTransform(Class<T> cls, Transformation<T> transformation) {
        return (ImageRequestOptions) super.optionalTransform(cls, transformation);
    }

    @Override
    public ImageRequestOptions override(int i, int i2) {
        // The arguments are target width then height, in pixels.
        return (ImageRequestOptions) super.override(i, i2);
    }

    @Override
    public ImageRequestOptions placeholder(Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @Override
    public <T> ImageRequestOptions transform(Class<T> cls, Transformation<T> transformation) {
        return (ImageRequestOptions) super.transform(cls, transformation);
    }

    @Override
    @SafeVarargs
    public final ImageRequestOptions transform(Transformation<Bitmap>... transformationArr) {
        // Final for the same @SafeVarargs reason; the transformations are applied in the order
        // given.
        return (ImageRequestOptions) super.transform(transformationArr);
    }
}
