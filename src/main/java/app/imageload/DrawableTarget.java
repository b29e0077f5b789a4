/*
 * A Glide CustomTarget that forwards load events to Kotlin function callbacks and logs each event
 * by name. The resourceReady callback is called on every successful load, while loadFailed and
 * loadStarted are optional. An animated GIF result is set to loop forever and started after
 * resourceReady has run.
 */
package app.imageload;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.log.AnimLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableTarget extends CustomTarget<Drawable> {

    public final Function1<Drawable, Unit> resourceReady;
    public final Function1<Drawable, Unit> loadFailed;
    public final Function0<Unit> loadStarted;

    public DrawableTarget(Function1<? super Drawable, Unit> resourceReady, Function1<? super Drawable, Unit> loadFailed, Function0<Unit> loadStarted) {
        // The cast narrows the wildcard type so the callbacks can be stored in fields of the exact
        // type.
        this.resourceReady = (Function1) resourceReady;
        this.loadFailed = (Function1) loadFailed;
        this.loadStarted = loadStarted;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Clearing calls the same loadStarted callback as a new load does, so callers handle both
        // events in one place.
        if (this.loadStarted != null) {
            this.loadStarted.invoke();
        }
        AnimLogger.Default.log("onLoadCleared", new Object[0]);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        Function1<Drawable, Unit> function1 = this.loadFailed;
        if (function1 != null) {
            function1.invoke(errorDrawable);
        }
        AnimLogger.Default.log("onLoadFailed", new Object[0]);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        Function0<Unit> function0 = this.loadStarted;
        if (function0 != null) {
            function0.invoke();
        }
        AnimLogger.Default.log("onLoadStarted", new Object[0]);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Fails fast if the resource is null.
        Intrinsics.checkNotNullParameter(resource, "resource");
        this.resourceReady.invoke(resource);
        if (resource instanceof GifDrawable) {
            ((GifDrawable) resource).setLoopCount(-1);
            ((GifDrawable) resource).start();
        }
        AnimLogger.Default.log("onResourceReady", new Object[0]);
    }
}
