/*
 * Configures an image request for a data set's icon. It sets the request's model to
 * dataSet.getIcon() and turns on skipMemoryCache. It changes the config passed in rather than
 * returning a new one.
 */
package app.zalvador;

import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorDataSet;

import kotlin.jvm.functions.Function1;

import app.imageload.ImageRequestConfig;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ZalvaDorImageRequest extends Lambda<Unit> implements Function1<ImageRequestConfig, Unit> {
    public final ZalvaDorDataSet dataSet;

    public ZalvaDorImageRequest(ZalvaDorDataSet dataSet) {
        super(1);
        this.dataSet = dataSet;
    }

    @Override
    public Unit invoke(ImageRequestConfig init) {
        Intrinsics.checkNotNullParameter(init, "$this$loadImgIntoTarget");
        init.model = dataSet.getIcon();
        init.skipMemoryCache = true;
        return Unit.INSTANCE;
    }
}
