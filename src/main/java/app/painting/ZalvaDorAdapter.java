/*
 * Binds each ZalvaDorEntity to a row. The banner URL becomes the root view's tag and is used to
 * load the cover image, and then the title, price badge, completion marks and progress views are
 * filled from the entity. The image loader receives four callbacks, each capturing the same
 * container, tag and cover view, so each one acts only while the container still carries that
 * banner URL. Visibility is set in two passes, first by price and finished state and then by
 * finished count, and the second pass overrides parts of the first.
 */
package app.painting;

import android.view.View;

import app.ui.base.ItemAdapter;
import com.lornefen.kids.coloring.databinding.ItemMyZalvadorBinding;
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity;
import com.lornefen.kids.coloring.widget.StateImageFilterView;
import app.imageload.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import zalvador.ZalvaDorClickListener;
import app.util.StringResources;
import app.format.PriceFormatter;

public final class ZalvaDorAdapter extends ItemAdapter<ZalvaDorEntity, ItemMyZalvadorBinding> {
    /**
     * Click callback for an entity; the no-argument constructor leaves it null.
     */
    public Function1<? super ZalvaDorEntity, Unit> itemClickListener = null;

    public ZalvaDorAdapter(Function1<? super ZalvaDorEntity, Unit> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ZalvaDorAdapter() {
    }

    @Override
    public void convert(ItemViewHolder holder, ZalvaDorEntity item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        final View container = ((ItemMyZalvadorBinding) holder.binding).rootView;
        Intrinsics.checkNotNullExpressionValue(container, "holder.binding.llRoot");
        final StateImageFilterView imageView = ((ItemMyZalvadorBinding) holder.binding).cover;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivCover");
        // The tag must be set before the load starts, because every callback compares the
        // container's tag with this same string.
        final String tag = item.getBannerUrl();
        container.setTag(tag);
        ImageLoader.loadImgIntoTarget(imageView, new ZalvaDorCenterCropLoader(tag), new ZalvaDorTagStateOne(container, tag, imageView), new ZalvaDorTagStateZero(container, tag, imageView), new ZalvaDorTagDrawableLoaded(container, tag, imageView));
        ((ItemMyZalvadorBinding) holder.binding).tvTitle.setText(item.getName());
        View view = ((ItemMyZalvadorBinding) holder.binding).lock;
        Intrinsics.checkNotNullExpressionValue(view, "holder.binding.ivSubscript");
        // The lock and state badges appear only for a positive price; 0 is View.VISIBLE and 8 is
        // View.GONE.
        view.setVisibility(item.getPrice() > 0 ? 0 : 8);
        View view2 = ((ItemMyZalvadorBinding) holder.binding).state;
        Intrinsics.checkNotNullExpressionValue(view2, "holder.binding.tvSubscriptState");
        view2.setVisibility(item.getPrice() > 0 ? 0 : 8);
        boolean isFinished = item.isFinished();
        View view3 = ((ItemMyZalvadorBinding) holder.binding).tvPage;
        Intrinsics.checkNotNullExpressionValue(view3, "holder.binding.tvProgress");
        // isFinished ^ true is the negation, so the page text and progress view show only for
        // unfinished items and the done circle shows only for finished ones.
        view3.setVisibility(isFinished ^ true ? 0 : 8);
        View view4 = ((ItemMyZalvadorBinding) holder.binding).progress;
        Intrinsics.checkNotNullExpressionValue(view4, "holder.binding.progressView");
        view4.setVisibility(isFinished ^ true ? 0 : 8);
        View view5 = ((ItemMyZalvadorBinding) holder.binding).ivCircle;
        Intrinsics.checkNotNullExpressionValue(view5, "holder.binding.ivDone");
        view5.setVisibility(isFinished ? 0 : 8);
        // Paid items show a fixed image and a string resource. Unpaid ones show the price divided
        // by 100; for example, a price of 199 is passed to the formatter as 1.99 with a "$"
        // symbol.
        if (item.getHasPaid()) {
            ((ItemMyZalvadorBinding) holder.binding).lock.setImageResource(2131689582);
            ((ItemMyZalvadorBinding) holder.binding).state.setText(StringResources.getString(2131951876));
        } else {
            ((ItemMyZalvadorBinding) holder.binding).lock.setImageResource(2131689583);
            ((ItemMyZalvadorBinding) holder.binding).state.setText(PriceFormatter.format("$", ((float) item.getPrice()) / 100.0f));
        }
        // With a finished count above zero, the background and date text are hidden and the
        // progress views keep the visibility set above; for example, an unfinished item with count
        // 3 shows its progress and page text.
        if (item.getFinishedCount() > 0) {
            View view6 = ((ItemMyZalvadorBinding) holder.binding).blBg;
            Intrinsics.checkNotNullExpressionValue(view6, "holder.binding.blProgressBg");
            view6.setVisibility(8);
            View view7 = ((ItemMyZalvadorBinding) holder.binding).tvDate;
            Intrinsics.checkNotNullExpressionValue(view7, "holder.binding.tvProgress2");
            view7.setVisibility(8);
            ((ItemMyZalvadorBinding) holder.binding).progress.setPercentage(item.getProgress());
            ((ItemMyZalvadorBinding) holder.binding).tvPage.setText(item.getProgressText());
        } else {
            // With no finished count, the progress view and page text are hidden even for
            // unfinished items, overriding the earlier pass, and the progress text is shown in
            // tvDate instead.
            View view8 = ((ItemMyZalvadorBinding) holder.binding).progress;
            Intrinsics.checkNotNullExpressionValue(view8, "holder.binding.progressView");
            view8.setVisibility(8);
            View view9 = ((ItemMyZalvadorBinding) holder.binding).tvPage;
            Intrinsics.checkNotNullExpressionValue(view9, "holder.binding.tvProgress");
            view9.setVisibility(8);
            View view10 = ((ItemMyZalvadorBinding) holder.binding).blBg;
            Intrinsics.checkNotNullExpressionValue(view10, "holder.binding.blProgressBg");
            view10.setVisibility(0);
            View view11 = ((ItemMyZalvadorBinding) holder.binding).tvDate;
            Intrinsics.checkNotNullExpressionValue(view11, "holder.binding.tvProgress2");
            view11.setVisibility(0);
            ((ItemMyZalvadorBinding) holder.binding).tvDate.setText(item.getProgressText());
        }
        // The root's click listener is built from this adapter and the bound item.
        holder.binding.getRoot().setOnClickListener(new ZalvaDorClickListener(this, item));
    }
}
