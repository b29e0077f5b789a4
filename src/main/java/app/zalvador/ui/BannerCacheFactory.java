/*
 * Supplier for the banner adapter's lazy cache: each invoke returns a new LruCache of size 3,
 * which, counting every entry as one, holds three bitmaps.
 */
package app.zalvador.ui;

import android.util.LruCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BannerCacheFactory extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return new LruCache<>(3);
    }

    public static final BannerCacheFactory INSTANCE = new BannerCacheFactory();

    public BannerCacheFactory() {
        super(0);
    }
}
