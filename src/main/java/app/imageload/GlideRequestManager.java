/*
 * A Glide RequestManager whose request builders are GlideImageRequestBuilder instances. Only as()
 * creates one directly. The other builder and load methods call the superclass, which in Glide
 * reaches as() through asDrawable, asBitmap and the rest, and then cast the result to the narrower
 * type. The default-listener and default-options methods return the manager itself and cast it the
 * same way. setRequestOptions makes sure the options the superclass stores pass through
 * ImageRequestOptions.
 */
package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.lornefen.kids.coloring.common.imgloader.GlideImageRequestBuilder;
import com.lornefen.kids.coloring.common.imgloader.ImageRequestOptions;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.net.URL;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        return (GlideRequestManager) super.addDefaultRequestListener(listener);
    }

    @Override
    public synchronized RequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @NotNull
    @Override
    public RequestBuilder as(Class resourceClass) {
        // glide and context are fields inherited from RequestManager, so the new builder shares
        // this manager's Glide instance and context.
        return new GlideImageRequestBuilder(glide, this, resourceClass, context);
    }

    @NotNull
    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        // This cast holds only because the superclass builds through the overridden as() above.
        return (GlideImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NotNull
    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return (GlideImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @NotNull
    @Override
    public RequestBuilder<File> asFile() {
        return (GlideImageRequestBuilder<File>) super.asFile();
    }

    @NotNull
    @Override
    public RequestBuilder<GifDrawable> asGif() {
        return (GlideImageRequestBuilder<GifDrawable>) super.asGif();
    }

    @NotNull
    @Override
    public RequestBuilder download(Object model) {
        return (GlideImageRequestBuilder) super.download(model);
    }

    @NotNull
    @Override
    public RequestBuilder<File> downloadOnly() {
        return (GlideImageRequestBuilder<File>) super.downloadOnly();
    }

    @NotNull
    @Override
    public RequestBuilder<Drawable> load(Bitmap bitmap) {
        return (GlideImageRequestBuilder<Drawable>) super.load(bitmap);
    }

    @NotNull
    @Override
    public RequestBuilder<Drawable> load(Drawable drawable) {
        return (GlideImageRequestBuilder<Drawable>) super.load(drawable);
    }

    @NotNull
    @Override
    public RequestBuilder<Drawable> load(Uri uri) {
        return (GlideImageRequestBuilder<Drawable>) super.load(uri);
    }

    @NotNull
    @Override
    public RequestBuilder<Drawable> load(File file) {
        return (GlideImageRequestBuilder<Drawable>) super.load(file);
    }

    @NotNull
    @Override
    public RequestBuilder<Drawable> load(Integer integer) {
        return (GlideImageRequestBuilder<Drawable>) super.load(integer);
    }

    @NotNull
    @Override
    public RequestBuilder<Drawable> load(Object o) {
        // In Glide, each load overload starts from asDrawable(), so the builder is again a
        // GlideImageRequestBuilder.
        return (GlideImageRequestBuilder<Drawable>) super.load(o);
    }

    @NotNull
    @Override
    public RequestBuilder<Drawable> load(String string) {
        return (GlideImageRequestBuilder<Drawable>) super.load(string);
    }

    @NotNull
    @Override
    @Deprecated
    public RequestBuilder<Drawable> load(URL url) {
        return (GlideImageRequestBuilder<Drawable>) super.load(url);
    }

    @NotNull
    @Override
    public RequestBuilder<Drawable> load(byte[] bytes) {
        return (GlideImageRequestBuilder<Drawable>) super.load(bytes);
    }

    @Override
    public synchronized RequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        if (!(toSet instanceof ImageRequestOptions)) {
            // Plain RequestOptions are applied onto a new ImageRequestOptions before being stored,
            // while options that are already ImageRequestOptions pass through unchanged.
            toSet = new ImageRequestOptions().applyOptions(toSet);
        }
        super.setRequestOptions(toSet);
    }
}
