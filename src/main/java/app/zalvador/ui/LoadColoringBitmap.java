/*
 * Fills an ImageRequestConfig for a coloring entity's cover. The model comes from the shared
 * reference, the signature key from the entity's thumbnail path, and the config gets a Glide
 * CenterCrop and has skipMemoryCache turned on.
 */
package app.zalvador.ui;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;

import app.coloring.ColoringEntityKtKt;
import app.imageload.ImageRequestConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class LoadColoringBitmap extends Lambda implements Function1 {
    public final Ref.ObjectRef<Object> $coverUrl;
    public final ColoringEntity $entity;

    public LoadColoringBitmap(Ref.ObjectRef<Object> $coverUrl, ColoringEntity $entity) {
        super(1);
        this.$coverUrl = $coverUrl;
        this.$entity = $entity;
    }

    @Override
    public Object invoke(Object requestConfig) {
        ImageRequestConfig requestConfig2 = (ImageRequestConfig) requestConfig;
        Intrinsics.checkNotNullParameter(requestConfig2, "$this$loadImgIntoTarget");
        // The reference is read when the callback runs, not when it is built, so a value the
        // caller stores in the reference later is the one loaded.
        requestConfig2.model = $coverUrl.element;
        // Two entities with the same cover model but different thumbnail paths therefore get
        // different signature keys.
        requestConfig2.setSignatureKey(ColoringEntityKtKt.getThumbnailPath($entity));
        requestConfig2.transformations.add(new CenterCrop());
        requestConfig2.skipMemoryCache = true;
        return Unit.INSTANCE;
    }
}
