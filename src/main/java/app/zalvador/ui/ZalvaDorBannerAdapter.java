/*
 * Supplies banner pages from ZalvaDorBanner items, each showing the image at the banner URL in a
 * StateImageFilterView. A bitmap comes from a small per-adapter LruCache when one is present;
 * otherwise the shared loader is asked. The view is tagged with its URL so that loader callbacks
 * arriving after the holder was rebound to another banner leave it alone. The view's state number
 * marks each step: 102 on a cache hit, and 101 or 100 from the loader callbacks.
 */
package app.zalvador.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.base.ColorApplication;
import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorBanner;
import com.lornefen.kids.coloring.widget.StateImageFilterView;
import com.youth.banner.adapter.BannerAdapter;

import app.imageload.ImageRequestConfig;

import app.imageload.ImageLoader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ZalvaDorBannerAdapter extends BannerAdapter<ZalvaDorBanner, ZalvaDorBannerAdapter.BannerViewHolder> {


    /**
     * Built on first access by BannerCacheFactory, so an adapter that never binds never allocates
     * it; its keys are banner URLs.
     */
    public final Lazy cache = LazyKt.lazy(BannerCacheFactory.INSTANCE);


    @Override
    public void onBindView(BannerViewHolder obj, ZalvaDorBanner obj2, int position, int size) {
        BannerViewHolder bannerViewHolder = obj;
        ZalvaDorBanner data = obj2;
        Intrinsics.checkNotNullParameter(data, "data");

        final String url = data.getBannerUrl();
        final BannerViewHolder holder = bannerViewHolder;
        // A hit is shown at once with state 102, setting the tag but without calling the loader.
        Bitmap bitmap = ((LruCache<String, Bitmap>) cache.getValue()).get(url);
        if (bitmap != null) {
            if (bannerViewHolder != null) {
                holder.cover.setTag(url);
                holder.cover.setState(102);
            }
            if (holder != null) {
                holder.cover.setImageBitmap(bitmap);
            }
        } else {
            // Tagging before the load starts is what lets each callback below compare the tag with
            // its own url.
            if (holder != null) {
                holder.cover.setTag(url);
            }

            if (holder != null) {
                ImageLoader.loadImgIntoTarget(holder.cover,
                        new Function1() {
                            @Override
                            public final Object invoke(Object o) {
                                ImageRequestConfig loadImgIntoTarget = (ImageRequestConfig) o;
                                Intrinsics.checkNotNullParameter(loadImgIntoTarget, "$this$loadImgIntoTarget");
                                loadImgIntoTarget.model = url;
                                // The adapter keeps its own small bitmap cache, and this request
                                // is marked to skip the loader's memory cache.
                                loadImgIntoTarget.skipMemoryCache = true;
                                return Unit.INSTANCE;
                            }
                        },
                        new Function1() {
                            @Override
                            public final Object invoke(Object o) {
                                Drawable drawable = (Drawable) o;
                                // If the holder was rebound to another URL in the meantime, its
                                // tag differs and this late result is ignored.
                                if (Intrinsics.areEqual(holder.cover.getTag(), url)) {
                                    holder.cover.setState(101);
                                }
                                return Unit.INSTANCE;
                            }
                        },
                        new Function0() {
                            @Override
                            public final Object invoke() {
                                if (Intrinsics.areEqual(holder.cover.getTag(), url)) {
                                    // Same tag test as above: a holder rebound from URL A to URL B
                                    // ignores A's callback, because its tag is now B.
                                    holder.cover.setState(100);
                                }
                                return Unit.INSTANCE;
                            }
                        },
                        new BitmapCacheCallback(holder,url,this));
            }
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with the application context and attachToRoot false, so the view is returned
        // unattached for the caller to add.
        View view = LayoutInflater.from(ColorApplication.appContext).inflate(2131558503, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");

        return new BannerViewHolder(view);
    }


    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final StateImageFilterView cover;

        public BannerViewHolder(View view) {
            super(view);
            // A missing banner_cover view would fail the null check that follows.
            View view1 = view.findViewById(R.id.banner_cover);
            Intrinsics.checkNotNullExpressionValue(view1, "itemView.findViewById(R.id.iv_banner)");
            this.cover = (StateImageFilterView) view1;
        }
    }

    public ZalvaDorBannerAdapter(List<ZalvaDorBanner> list) {
        super(list);
    }
}
