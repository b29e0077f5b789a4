/*
 * Configures the image request for a ZalvaDor cover. The captured banner URL becomes the model, a
 * center crop is appended and the memory cache is skipped; unlike the painting wall loader, it
 * sets no signature key.
 */
package app.painting;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.imageload.ImageRequestConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZalvaDorCenterCropLoader extends Lambda<Unit> implements Function1<ImageRequestConfig, Unit> {
    public final String $url;

    public ZalvaDorCenterCropLoader(String $url) {
        super(1);
        this.$url = $url;
    }

    @Override
    public Unit invoke(ImageRequestConfig $this$loadImgIntoTarget) {
        Intrinsics.checkNotNullParameter($this$loadImgIntoTarget, "$this$loadImgIntoTarget");
        $this$loadImgIntoTarget.model = this.$url;
        $this$loadImgIntoTarget.transformations.add(new CenterCrop());
        $this$loadImgIntoTarget.skipMemoryCache = true;
        return Unit.INSTANCE;
    }
}
