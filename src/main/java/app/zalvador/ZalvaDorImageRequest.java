package app.zalvador;

import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorDataSet;

import functions.OneArgFunction;

import app.imageload.ImageRequestConfig;

import runtime.BaseLambda;
import runtime.NullChecks;

import values.EmptyResult;

/**
 * Sets up the image load for the data set's icon, with the memory cache skipped for this load.
 */
public final class ZalvaDorImageRequest extends BaseLambda implements OneArgFunction<ImageRequestConfig, EmptyResult> {
    public final ZalvaDorDataSet dataSet;

    public ZalvaDorImageRequest(ZalvaDorDataSet dataSet) {
        super(1);
        this.dataSet = dataSet;
    }

    @Override
    public EmptyResult invoke(ImageRequestConfig init) {
        // The request config must not be null.
        NullChecks.checkNotNullParameter(init, "$this$loadImgIntoTarget");
        init.model = dataSet.icon;
        init.skipMemoryCache = true;
        return EmptyResult.INSTANCE;
    }
}
