/*
 * Wraps Glide's RequestBuilder so that every chained option, listener and load call returns
 * GlideImageRequestBuilder rather than the base type, and callers can keep chaining without
 * casting. Each override calls the same superclass method and casts its result. The cast only
 * succeeds while that method returns this builder or a copy of it, and copies made through clone
 * keep this subclass as their runtime class. getDownloadOnlyRequest and clone also create builders
 * of this class, so the narrowed type survives Glide building a new request from an existing one.
 */
package com.lornefen.kids.coloring.common.imgloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * TranscodeType is the resource type the finished request delivers to its target, such as
 * Drawable, Bitmap or File; it is fixed for the builder's lifetime and changes only by building a
 * new one.
 */
public class GlideImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Copy constructor: the new builder takes over the model, options and listeners of other but
     * delivers transcodeClass; getDownloadOnlyRequest uses it to turn this builder into a File
     * request.
     */
    public GlideImageRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Used when a RequestManager starts a fresh request for transcodeClass; the builder holds the
     * Glide instance and manager it was created from.
     */
    public GlideImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * addListener appends to any listeners already set, whereas listener replaces them all, so
     * calling listener after addListener discards the earlier ones.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (GlideImageRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    /**
     * Options set here merge into the builder's own; where both set the same option, the value
     * applied last wins.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideImageRequestBuilder<TranscodeType>) super.apply(options);
    }

    /**
     * With auto-clone on, later option calls work on a copy instead of this builder; that copy
     * still passes the cast because clone keeps the runtime class.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> autoClone() {
        return (GlideImageRequestBuilder<TranscodeType>) super.autoClone();
    }

    /**
     * The required transformations make a load fail when the decoded resource type has no matching
     * transformation; the optional variants below skip it instead.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> centerCrop() {
        return (GlideImageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> centerInside() {
        return (GlideImageRequestBuilder<TranscodeType>) super.centerInside();
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> circleCrop() {
        return (GlideImageRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (GlideImageRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    /**
     * Hardware bitmaps cannot have their pixels read or be drawn on a software canvas, so any path
     * that inspects pixels needs this set.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (GlideImageRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideImageRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    /**
     * Removes every transformation set earlier in the chain, including centerCrop or transform
     * calls made before it.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> dontTransform() {
        return (GlideImageRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideImageRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    /**
     * Format and quality only matter when a transformed bitmap is written to the disk cache.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideImageRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> encodeQuality(int quality) {
        return (GlideImageRequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    /**
     * errorBuilder runs only after the primary request has failed; its result replaces the error
     * placeholder.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideImageRequestBuilder<TranscodeType>) super.error(errorBuilder);
    }

    /**
     * The fallback is shown when the model is null, which is a separate case from a load that
     * fails.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> fallback(int resourceId) {
        return (GlideImageRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> fitCenter() {
        return (GlideImageRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideImageRequestBuilder<TranscodeType>) super.format(format);
    }

    /**
     * Time is in microseconds, so a frame one second into a video is 1000000.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> frame(long frameTimeMicros) {
        return (GlideImageRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (GlideImageRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return (GlideImageRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    /**
     * After lock, changing options throws unless auto-clone is on, in which case the changes go to
     * a copy.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> lock() {
        return (GlideImageRequestBuilder<TranscodeType>) super.lock();
    }

    /**
     * With true, a resource missing from both caches makes the request fail instead of fetching
     * it.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (GlideImageRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (GlideImageRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideImageRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    /**
     * A single size sets both width and height, so override(200) requests a 200 by 200 result.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> override(int size) {
        return (GlideImageRequestBuilder<TranscodeType>) super.override(size);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (GlideImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @NonNull
    @Override
    public <Y> GlideImageRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideImageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    /**
     * The signature becomes part of the cache key, so changing it makes earlier cached results
     * miss.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
        return (GlideImageRequestBuilder<TranscodeType>) super.signature(signature);
    }

    /**
     * Scales the target size by a factor between 0 and 1; 0.5 on a 400 by 300 view decodes for 200
     * by 150.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> sizeMultiplier(float multiplier) {
        return (GlideImageRequestBuilder<TranscodeType>) super.sizeMultiplier(multiplier);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideImageRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> theme(Resources.Theme theme) {
        return (GlideImageRequestBuilder<TranscodeType>) super.theme(theme);
    }

    /**
     * Loads the same model a second time at the given fraction of the target size and shows it
     * until the full request finishes.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideImageRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> timeout(int timeoutMs) {
        return (GlideImageRequestBuilder<TranscodeType>) super.timeout(timeoutMs);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideImageRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * Deprecated alias; it passes the same array to the superclass's transforms.
     */
    @NonNull
    @Override
    @Deprecated
    public GlideImageRequestBuilder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideImageRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideImageRequestBuilder<TranscodeType>) super.transition(options);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideImageRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideImageRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> error(Object model) {
        return (GlideImageRequestBuilder<TranscodeType>) super.error(model);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> fallback(Drawable drawable) {
        return (GlideImageRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> load(Drawable drawable) {
        return (GlideImageRequestBuilder<TranscodeType>) super.load(drawable);
    }

    /**
     * Registers a transformation for resourceClass without making it required, so other resource
     * types load untransformed.
     */
    @NonNull
    @Override
    public <Y> GlideImageRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideImageRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideImageRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (GlideImageRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    /**
     * The thumbnail builder is a full request of its own and may load a different model from the
     * main one.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideImageRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @NonNull
    @Override
    public <Y> GlideImageRequestBuilder<TranscodeType> transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideImageRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> error(int resourceId) {
        return (GlideImageRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> load(Uri uri) {
        return (GlideImageRequestBuilder<TranscodeType>) super.load(uri);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> thumbnail(List<RequestBuilder<TranscodeType>> thumbnails) {
        return (GlideImageRequestBuilder<TranscodeType>) super.thumbnail(thumbnails);
    }

    /**
     * Several transformations are applied in the order given, so the output of one is the input of
     * the next.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideImageRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (GlideImageRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> load(File file) {
        return (GlideImageRequestBuilder<TranscodeType>) super.load(file);
    }

    /**
     * Java allows SafeVarargs on an instance method only if it is final, which is why this
     * override is the only final one.
     */
    @NonNull
    @Override
    @SafeVarargs
    public final GlideImageRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... thumbnails) {
        return (GlideImageRequestBuilder<TranscodeType>) super.thumbnail(thumbnails);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (GlideImageRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * The model's runtime type chooses Glide's loader; the typed load overloads above are fixed
     * choices of the same kind.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> load(Object model) {
        return (GlideImageRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> load(String string) {
        return (GlideImageRequestBuilder<TranscodeType>) super.load(string);
    }

    /**
     * Deprecated in the superclass; it still delegates unchanged.
     */
    @NonNull
    @Override
    @Deprecated
    public GlideImageRequestBuilder<TranscodeType> load(URL url) {
        return (GlideImageRequestBuilder<TranscodeType>) super.load(url);
    }

    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> load(byte[] model) {
        return (GlideImageRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Builds the download-only request as this class as well: the copy constructor takes this
     * builder's state with File as the transcode type, then the superclass's DOWNLOAD_ONLY_OPTIONS
     * are applied on top of it.
     */
    @NonNull
    @Override
    public RequestBuilder<File> getDownloadOnlyRequest() {
        return new GlideImageRequestBuilder<>(File.class, this).applyOptions(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Does the same as apply but is not an override; getDownloadOnlyRequest calls it so that its
     * result already has this subclass type.
     */
    @NonNull
    public GlideImageRequestBuilder<TranscodeType> applyOptions(
            @NonNull BaseRequestOptions<?> options
    ) {
        return (GlideImageRequestBuilder<TranscodeType>)super.apply(options);
    }
    /**
     * Returns an independent copy; later option changes on either builder do not reach the other.
     */
    @NonNull
    @Override
    public GlideImageRequestBuilder<TranscodeType> clone() {
        return (GlideImageRequestBuilder<TranscodeType>)super.clone();
    }



}
