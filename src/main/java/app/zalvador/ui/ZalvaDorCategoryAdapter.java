/*
 * Binds one category row of a list. Each bind tags the header with the icon URL and loads the icon
 * through callbacks that compare that tag. It sets the texts and the accent colour, and builds a
 * new horizontal nested list of the category's entries. Clicks on every nested list go through one
 * shared lazily created handler, which passes the entry to the optional listener.
 */
package app.zalvador.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.databinding.ItemZalvadorCategoryBinding;
import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorDataSet;
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity;
import com.lornefen.kids.coloring.widget.WrapContentLinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.imageload.ImageLoader;
import app.zalvador.click.CategoryClickListener;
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
public final class ZalvaDorCategoryAdapter extends ItemAdapter<ZalvaDorDataSet, ItemZalvadorCategoryBinding> {
    /**
     * Set by the host and may stay null, in which case entry clicks are dropped; it is read at
     * click time, so a later assignment also affects rows already bound.
     */
    public OnZalvaDorSelectListener listener;
    /**
     * Created on the first bind and reused for every row; since the handler reads the clicked
     * entry from whichever nested adapter it is given, one instance serves all rows.
     */
    public final Lazy clickHandler = LazyKt.lazy(new Function0<ZalvaDorClickListener>() {
        @Override
        public ZalvaDorClickListener invoke() {
            return new ZalvaDorCategoryAdapter.ZalvaDorClickListener();
        }
    });

    /**
     * Callbacks the host implements to hear about category rows and entry clicks.
     */
    public interface OnZalvaDorSelectListener {
        void onCategoryBound(ZalvaDorDataSet zalvaDorDataSet);

        void onZalvaDorClick(ZalvaDorEntity zalvaDorEntity, int i);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ZalvaDorDataSet obj) {
        ItemAdapter.ItemViewHolder holder = (ItemAdapter.ItemViewHolder) baseViewHolder;
        ZalvaDorDataSet item = (ZalvaDorDataSet) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        View header = ((ItemZalvadorCategoryBinding) holder.binding).cv;
        Intrinsics.checkNotNullExpressionValue(header, "holder.binding.llRoot");
        ImageFilterView cover = ((ItemZalvadorCategoryBinding) holder.binding).cover1;
        Intrinsics.checkNotNullExpressionValue(cover, "holder.binding.ivIcon");
        String data = item.getIcon();
        // The tag is set before the load starts, so each of the three callbacks passed below can
        // tell whether the row still shows this icon when it runs.
        header.setTag(data);
        ImageLoader.loadImgIntoTarget(cover, new CenterCropRequest(data), new ClearImageWhenLoaded(header, data, cover), new ClearImageOnFailure(header, data, cover), new SetImageOnLoad(header, data, cover));
        ((ItemZalvadorCategoryBinding) holder.binding).tvTitle.setText(item.getTitle());
        ((ItemZalvadorCategoryBinding) holder.binding).unlockTip.setText(item.getDescription());
        ImageView imageView3 = ((ItemZalvadorCategoryBinding) holder.binding).cover3;
        // A null bgColor fails the null check that follows, before the try, so the fallback colour
        // does not cover it.
        String colorStr = item.getConfig().getBgColor();
        int color = ContextCompat.getColor(imageView3.getContext(), R.color.c_f98786);
        Intrinsics.checkNotNullParameter(colorStr, "colorStr");
        try {
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
            // Invalid colour string: keep the fallback colour
        }
        imageView3.setBackgroundColor(color);
        RecyclerView recyclerView = ((ItemZalvadorCategoryBinding) holder.binding).list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "holder.binding.recyclerView");
        List<ZalvaDorEntity> listData = item.getList();
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(recyclerView.getContext());
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the entries scroll sideways.
        layoutManager.setOrientation(0);
        recyclerView.setLayoutManager(layoutManager);
        // Removing the item animator stops change animations in the nested list.
        recyclerView.setItemAnimator(null);
        // A new nested adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous category's entries.
        ZalvaDorGridDelegate zalvadorListAdapter = new ZalvaDorGridDelegate();
        recyclerView.setAdapter(zalvadorListAdapter);
        zalvadorListAdapter.setList(listData);
        zalvadorListAdapter.setOnItemClickListener((ZalvaDorClickListener) this.clickHandler.getValue());
        ((ItemZalvadorCategoryBinding) holder.binding).bg.setOnClickListener(new CategoryClickListener(this, item));
    }

    /**
     * Forwards clicks from nested ZalvaDorGridDelegate lists to the listener and ignores other
     * adapter types. Exceptions, such as an out-of-range position, go to Crashlytics instead of
     * propagating.
     */
    public final class ZalvaDorClickListener implements OnItemClickListener {
        public ZalvaDorClickListener() {
            Intrinsics.checkNotNullParameter(ZalvaDorCategoryAdapter.this, "this$0");
        }

        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
            // The instanceof check also lets a null adapter fall through without any action.
            if (baseQuickAdapter instanceof ZalvaDorGridDelegate) {
                try {
                    ZalvaDorEntity item = ((ZalvaDorGridDelegate) baseQuickAdapter).getData().get(i);
                    OnZalvaDorSelectListener onZalvaDorSelectListener = ZalvaDorCategoryAdapter.this.listener;
                    if (onZalvaDorSelectListener != null) {
                        // The position passed on is the entry's index within the nested list, not
                        // the category row's position.
                        onZalvaDorSelectListener.onZalvaDorClick(item, i);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }
}
