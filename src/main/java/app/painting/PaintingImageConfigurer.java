/*
 * A one-argument function that fills an image request for a painting's thumbnail. It sets the
 * entity's thumbnail URI as the model and its thumbnail path as the signature key, and turns
 * memory-cache skipping on.
 */
package app.painting;

import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;

import app.coloring.ColoringEntityKtKt;
import app.imageload.ImageRequestConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaintingImageConfigurer extends Lambda<Unit> implements Function1<ImageRequestConfig, Unit> {
    public final ColoringEntity entity;

    public PaintingImageConfigurer(ColoringEntity coloringEntity) {
        // Arity 1 is passed to Kotlin's Lambda base to match the single ImageRequestConfig
        // parameter of invoke.
        super(1);
        this.entity = coloringEntity;
    }

    @Override
    public Unit invoke(ImageRequestConfig imageRequestConfig) {
        imageRequestConfig.model = ColoringEntityKtKt.getThumbnailUri(entity);
        imageRequestConfig.setSignatureKey(ColoringEntityKtKt.getThumbnailPath(entity));
        imageRequestConfig.skipMemoryCache = true;
        return Unit.INSTANCE;
    }
}
