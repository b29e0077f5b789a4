/*
 * Configures the image request for a painting wall row. The URL held in the reference becomes the
 * model, the entity's thumbnail path is passed as the signature key, a center crop is appended and
 * the memory cache is skipped.
 */
package app.painting;

import app.coloring.ColoringEntityKtKt;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import app.imageload.ImageRequestConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class PaintingWallImageLoader extends Lambda<Unit> implements Function1<ImageRequestConfig, Unit> {
    public final Ref.ObjectRef<Object> $url;
    public final ColoringEntity $entity;

    public PaintingWallImageLoader(Ref.ObjectRef<Object> $url, ColoringEntity $entity) {
        super(1);
        this.$url = $url;
        this.$entity = $entity;
    }

    @Override
    public Unit invoke(ImageRequestConfig $this$loadImgIntoTarget) {
        Intrinsics.checkNotNullParameter($this$loadImgIntoTarget, "$this$loadImgIntoTarget");
        // The element is copied into the config when the request is configured, so a later change
        // to the reference does not alter this request's model.
        $this$loadImgIntoTarget.model = this.$url.element;
        $this$loadImgIntoTarget.setSignatureKey(ColoringEntityKtKt.getThumbnailPath(this.$entity));
        $this$loadImgIntoTarget.transformations.add(new CenterCrop());
        $this$loadImgIntoTarget.skipMemoryCache = true;
        return Unit.INSTANCE;
    }
}
