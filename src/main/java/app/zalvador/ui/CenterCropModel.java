/*
 * Fills an ImageRequestConfig for one load: the model becomes the captured string, a Glide
 * CenterCrop is appended to the transformations and skipMemoryCache is turned on.
 */
package app.zalvador.ui;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.imageload.ImageRequestConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CenterCropModel extends Lambda<Unit> implements Function1<ImageRequestConfig, Unit> {
    public final String model;

    public CenterCropModel(String $data) {
        super(1);
        this.model = $data;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ImageRequestConfig requestConfig) {
        ImageRequestConfig $this$loadImgIntoTarget = requestConfig;
        Intrinsics.checkNotNullParameter($this$loadImgIntoTarget, "$this$loadImgIntoTarget");
        $this$loadImgIntoTarget.model = this.model;
        // The crop is appended rather than replacing the list, so running this twice on one config
        // leaves two CenterCrop entries.
        $this$loadImgIntoTarget.transformations.add(new CenterCrop());
        $this$loadImgIntoTarget.skipMemoryCache = true;
        return Unit.INSTANCE;
    }
}
