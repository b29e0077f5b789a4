package app.zalvador;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.base.BaseBindingFragment;

import com.lornefen.kids.coloring.base.LoadState;
import com.lornefen.kids.coloring.databinding.FragmentZalvaDorBinding;
import com.lornefen.kids.coloring.widget.WrapContentLinearLayoutManager;
import com.youth.banner.Banner;

import java.util.List;

import app.kotlinjvm.h_2;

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
                    int pageFlag = ZalvaDorFragment.PAGE_FLAG;
                    h_2.e(fragment, "this$0");
                    h_2.d(state, "it");
                    int ordinal = state.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            a1.a_2 binding = fragment.binding;
                            h_2.c(binding);
                            View loadingView = ((FragmentZalvaDorBinding) binding).layoutLoading.clRoot;
                            h_2.d(loadingView, "binding.layoutLoading.clRoot");
                            loadingView.setVisibility(8);
                            a1.a_2 failBinding = fragment.binding;
                            h_2.c(failBinding);
                            View errorView = ((FragmentZalvaDorBinding) failBinding).layoutFail.flLoadError;
                            h_2.d(errorView, "binding.layoutFail.flLoadError");
                            errorView.setVisibility(0);
                            return;
                        }
                        if (ordinal != 2) {
                            return;
                        }
                        a1.a_2 binding = fragment.binding;
                        h_2.c(binding);
                        View loadingView = ((FragmentZalvaDorBinding) binding).layoutLoading.clRoot;
                        h_2.d(loadingView, "binding.layoutLoading.clRoot");
                        loadingView.setVisibility(8);
                    } else {
                        a1.a_2 binding = fragment.binding;
                        h_2.c(binding);
                        View loadingView = ((FragmentZalvaDorBinding) binding).layoutLoading.clRoot;
                        h_2.d(loadingView, "binding.layoutLoading.clRoot");
                        loadingView.setVisibility(0);
                    }
                    a1.a_2 binding = fragment.binding;
                    h_2.c(binding);
                    View errorView = ((FragmentZalvaDorBinding) binding).layoutFail.flLoadError;
                    h_2.d(errorView, "binding.layoutFail.flLoadError");
                    errorView.setVisibility(8);
                    return;
                }
            default:
                {
                    ZalvaDorFragment fragment = this.fragment;
                    yd.i_2 pair = (yd.i_2) o;
                    int pageFlag = ZalvaDorFragment.PAGE_FLAG;
                    h_2.e(fragment, "this$0");
                    List banners = (List) pair.p;
                    List books = (List) pair.q;
                    if (banners.isEmpty()) {
                        fragment.zalvaDorAdapter.q();
                    } else {
                        View header = fragment.getLayoutInflater().inflate(2131558489, null);
                        Banner banner = (Banner) header.findViewById(2131361891);
                        fragment.zalvaDorAdapter.q();
                        b2.f_2.c(fragment.zalvaDorAdapter, header, 0, 0, 6, null);
                        banner.addBannerLifecycleObserver(fragment).setLoopTime(5000L).setBannerGalleryEffect(0, 40, 0, 1.0F);
                        fragment.bannerAdapter.setDatas(banners);
                        banner.setAdapter(fragment.bannerAdapter);
                        banner.setOnBannerListener(fragment);
                        banner.start();
                    }
                    a1.a_2 binding = fragment.binding;
                    h_2.c(binding);
                    ((FragmentZalvaDorBinding) binding).recyclerView
                            .setLayoutManager(new WrapContentLinearLayoutManager(fragment.requireContext()));
                    fragment.zalvaDorAdapter.r(books);
                    a1.a_2 listBinding = fragment.binding;
                    h_2.c(listBinding);
                    ((FragmentZalvaDorBinding) listBinding).recyclerView.setAdapter(fragment.zalvaDorAdapter);
                    fragment.zalvaDorAdapter.o = new ZalvaDorNavigator(fragment);
                    return;
                }
        }
    }

}
