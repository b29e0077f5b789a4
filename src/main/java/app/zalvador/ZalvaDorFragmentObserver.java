package app.zalvador;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.base.BaseBindingFragment;

import com.lornefen.kids.coloring.base.LoadState;
import com.lornefen.kids.coloring.databinding.FragmentZalvaDorBinding;
import com.lornefen.kids.coloring.widget.WrapContentLinearLayoutManager;
import com.youth.banner.Banner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ZalvaDorFragmentObserver implements Observer {
    public final int type;
    public final ZalvaDorFragment fragment;

    public ZalvaDorFragmentObserver(ZalvaDorFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.type) {
            case 0:
                {
                    BaseBindingFragment fragment = this.fragment;
                    LoadState state = (LoadState) o;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(state, "it");
                    if (state != LoadState.StartLoading) {
                        if (state == LoadState.LoadingFail) {
                            ViewBinding binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            View loadingView = ((FragmentZalvaDorBinding) binding).layoutLoading.clRoot;
                            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.layoutLoading.clRoot");
                            loadingView.setVisibility(8);
                            ViewBinding failBinding = fragment.binding;
                            Intrinsics.checkNotNull(failBinding);
                            View errorView = ((FragmentZalvaDorBinding) failBinding).layoutFail.flLoadError;
                            Intrinsics.checkNotNullExpressionValue(errorView, "binding.layoutFail.flLoadError");
                            errorView.setVisibility(0);
                            return;
                        }
                        if (state != LoadState.LoadingSuc) {
                            return;
                        }
                        ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        View loadingView = ((FragmentZalvaDorBinding) binding).layoutLoading.clRoot;
                        Intrinsics.checkNotNullExpressionValue(loadingView, "binding.layoutLoading.clRoot");
                        loadingView.setVisibility(8);
                    } else {
                        ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        View loadingView = ((FragmentZalvaDorBinding) binding).layoutLoading.clRoot;
                        Intrinsics.checkNotNullExpressionValue(loadingView, "binding.layoutLoading.clRoot");
                        loadingView.setVisibility(0);
                    }
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View errorView = ((FragmentZalvaDorBinding) binding).layoutFail.flLoadError;
                    Intrinsics.checkNotNullExpressionValue(errorView, "binding.layoutFail.flLoadError");
                    errorView.setVisibility(8);
                    return;
                }
            default:
                {
                    ZalvaDorFragment fragment = this.fragment;
                    kotlin.Pair pair = (kotlin.Pair) o;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    List banners = (List) pair.getFirst();
                    List books = (List) pair.getSecond();
                    if (banners.isEmpty()) {
                        fragment.getZalvaDorAdapter().removeAllHeaderView();
                    } else {
                        View header = fragment.getLayoutInflater().inflate(2131558489, null);
                        Banner banner = (Banner) header.findViewById(2131361891);
                        fragment.getZalvaDorAdapter().removeAllHeaderView();
                        fragment.getZalvaDorAdapter().addHeaderView(header);
                        banner.addBannerLifecycleObserver(fragment).setLoopTime(5000L).setBannerGalleryEffect(0, 40, 0, 1.0F);
                        fragment.getBanners().setDatas(banners);
                        banner.setAdapter(fragment.getBanners());
                        banner.setOnBannerListener(fragment);
                        banner.start();
                    }
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentZalvaDorBinding) binding).recyclerView
                            .setLayoutManager(new WrapContentLinearLayoutManager(fragment.requireContext()));
                    fragment.getZalvaDorAdapter().setList(books);
                    ViewBinding listBinding = fragment.binding;
                    Intrinsics.checkNotNull(listBinding);
                    ((FragmentZalvaDorBinding) listBinding).recyclerView.setAdapter(fragment.getZalvaDorAdapter());
                    fragment.getZalvaDorAdapter().listener = new ZalvaDorNavigator(fragment);
                    return;
                }
        }
    }

}
