package app.painting;

import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;

import app.coloring.ColoringEntityKt;
import app.imageload.ImageRequestConfig;
import app.kotlinbase.Unit;
import app.kotlinfunctions.Function1;
import app.kotlinjvm.Lambda;

/**
 * Fills the image request for a painting thumbnail from its entity.
 */
public final class PaintingImageConfigurer extends Lambda implements Function1<ImageRequestConfig, Unit> {
    public final ColoringEntity entity;

    public PaintingImageConfigurer(ColoringEntity coloringEntity) {
        super(1);
        this.entity = coloringEntity;
    }

    @Override
    public Unit invoke(ImageRequestConfig imageRequestConfig) {
        imageRequestConfig.model = ColoringEntityKt.thumbnailUri(entity);
        // Keyed by the thumbnail path and kept out of the memory cache.
        imageRequestConfig.setSignatureKey(ColoringEntityKt.thumbnailPath(entity));
        imageRequestConfig.skipMemoryCache = true;
        return Unit.INSTANCE;
    }
}
