package appcontext;

import android.content.Context;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;

/**
 * The network cache place of LottieFileCache: the "lottie_network_cache" folder in the context's
 * cache directory.
 */
public final class AppContextHolder implements LottieNetworkCacheProvider {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public File getCacheDir() {
        return new File(context.getCacheDir(), "lottie_network_cache");
    }
}
