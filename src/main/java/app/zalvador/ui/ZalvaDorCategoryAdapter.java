package app.zalvador.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.databinding.ItemZalvadorCategoryBinding;
import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorDataSet;
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity;
import com.lornefen.kids.coloring.widget.WrapContentLinearLayoutManager;

import animation.AnimationSizes;
import app.crash.CrashReporter;
import app.image.ImageLoader;
import app.zalvador.click.CategoryClickListener;
import app.ui.base.DimenUtils;
import app.ui.base.ItemAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Binds each ZalvaDorDataSet to a category row: the icon, two texts, an accent colour and a
 * horizontal list of its picbooks.
 */
public final class ZalvaDorCategoryAdapter extends ItemAdapter {
    /**
     * Sizes come from dimens and are resolved on first access.
     */
    public final Lazy defaultSizes = LazyKt.lazy(DefaultItemSizes.instance);
    public OnZalvaDorSelectListener listener;
    /**
     * A single click listener is shared by every nested list adapter and is created on first use.
     */
    public final Lazy clickHandler = LazyKt.lazy(new Function0<ZalvaDorClickListener>() {
        @Override
        public ZalvaDorClickListener invoke() {
            return new ZalvaDorCategoryAdapter.ZalvaDorClickListener();
        }
    });

    public interface OnZalvaDorSelectListener {
        void onCategoryBound(ZalvaDorDataSet zalvaDorDataSet);

        /**
         * The int is the clicked item's position within the nested list.
         */
        void onZalvaDorClick(ZalvaDorEntity zalvaDorEntity, int i);
    }

    @Override
    public void f(BaseViewHolder baseViewHolder, Object obj) {
        ItemAdapter.ItemViewHolder holder = (ItemAdapter.ItemViewHolder) baseViewHolder;
        ZalvaDorDataSet item = (ZalvaDorDataSet) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        View header = ((ItemZalvadorCategoryBinding) holder.binding).llRoot;
        Intrinsics.checkNotNullExpressionValue(header, "holder.binding.llRoot");
        ImageFilterView cover = ((ItemZalvadorCategoryBinding) holder.binding).ivIcon;
        Intrinsics.checkNotNullExpressionValue(cover, "holder.binding.ivIcon");
        String data = item.icon;
        // The header is tagged with the icon URL before loading. The load callbacks touch the
        // image only while the tag still equals this URL, so a row rebound to another item is left
        // alone.
        header.setTag(data);
        ImageLoader.loadImgIntoTarget(cover, new CenterCropRequest(data), new ClearImageWhenLoaded(header, data, cover), new ClearImageOnFailure(header, data, cover), new SetImageOnLoad(header, data, cover));
        ((ItemZalvadorCategoryBinding) holder.binding).countText.setText(item.title);
        ((ItemZalvadorCategoryBinding) holder.binding).titleText.setText(item.description);
        ImageView imageView3 = ((ItemZalvadorCategoryBinding) holder.binding).coverRight;
        String colorStr = item.config.colorStr;
        // This fallback is kept when colorStr cannot be parsed. A null colorStr throws at the
        // check below.
        int color = ContextCompat.getColor(imageView3.getContext(), R.color.c_f98786);
        Intrinsics.checkNotNullParameter(colorStr, "colorStr");
        try {
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
            // Invalid colour string: keep the fallback colour
        }
        imageView3.setBackgroundColor(color);
        RecyclerView recyclerView = ((ItemZalvadorCategoryBinding) holder.binding).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "holder.binding.recyclerView");
        List<ZalvaDorEntity> listData = item.list;
        // The layout manager and adapter are recreated on every bind, so the nested list's scroll
        // position does not survive a rebind.
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(recyclerView.getContext());
        // 0 is LinearLayoutManager.HORIZONTAL.
        layoutManager.setOrientation(0);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, list changes apply without animation.
        recyclerView.setItemAnimator(null);
        b2.f_2 zalvadorListAdapter = new ZalvaDorGridDelegate();
        recyclerView.setAdapter(zalvadorListAdapter);
        zalvadorListAdapter.r(listData);
        zalvadorListAdapter.e = (ZalvaDorClickListener) this.clickHandler.getValue();
        ((ItemZalvadorCategoryBinding) holder.binding).container.setOnClickListener(new CategoryClickListener(this, item));
    }

    /**
     * Forwards clicks from nested ZalvaDorGridDelegate lists to the listener and ignores other
     * adapter types. Exceptions, such as an out-of-range position, go to CrashReporter instead of
     * propagating.
     */
    public final class ZalvaDorClickListener implements e2.b_2 {
        public ZalvaDorClickListener() {
            Intrinsics.checkNotNullParameter(ZalvaDorCategoryAdapter.this, "this$0");
        }

        @Override
        public void a(b2.f_2<?, ?> baseQuickAdapter, View view, int i) {
            if (baseQuickAdapter instanceof ZalvaDorGridDelegate) {
                try {
                    ZalvaDorEntity item = ((ZalvaDorGridDelegate) baseQuickAdapter).a.get(i);
                    OnZalvaDorSelectListener onZalvaDorSelectListener = ZalvaDorCategoryAdapter.this.listener;
                    // With no listener set, the click is dropped.
                    if (onZalvaDorSelectListener != null) {
                        onZalvaDorSelectListener.onZalvaDorClick(item, i);
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().report(e);
                }
            }
        }
    }

    /**
     * Initializer for defaultSizes. The item height is passed as both the first and third
     * argument.
     */
    public static final class DefaultItemSizes extends Lambda implements Function0<AnimationSizes> {
        public static final DefaultItemSizes instance = new DefaultItemSizes();

        public DefaultItemSizes() {
            super(0);
        }

        @Override
        public AnimationSizes invoke() {
            return new AnimationSizes((int) DimenUtils.getDimenPixels(R.dimen.total_coloring_item_height), (int) DimenUtils.getDimenPixels(R.dimen.total_coloring_top_radius), (int) DimenUtils.getDimenPixels(R.dimen.total_coloring_item_height));
        }
    }
}
