/*
 * Fills an ImageRequestConfig with the captured string as the model, appends a Glide CenterCrop
 * and sets skipMemoryCache, the same steps as CenterCropModel. ZalvaDorCategoryAdapter uses it for
 * category icons.
 */
package app.zalvador.ui;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.imageload.ImageRequestConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CenterCropRequest extends Lambda<Unit> implements Function1<ImageRequestConfig, Unit> {
    public final String $data;

    public CenterCropRequest(String str) {
        super(1);
        this.$data = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ImageRequestConfig requestConfig) {
        ImageRequestConfig $this$loadImgIntoTarget = requestConfig;
        Intrinsics.checkNotNullParameter($this$loadImgIntoTarget, "$this$loadImgIntoTarget");
        $this$loadImgIntoTarget.model = this.$data;
        // The crop is appended, so transformations already in the config stay in the list.
        $this$loadImgIntoTarget.transformations.add(new CenterCrop());
        $this$loadImgIntoTarget.skipMemoryCache = true;
        return Unit.INSTANCE;
    }
}
