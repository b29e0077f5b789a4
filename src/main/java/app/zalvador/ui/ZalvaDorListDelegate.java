/*
 * Binds a ZalvaDorEntity into a list row by the same rules as the grid card, using the list
 * layout's views. It loads a URL-tagged cover and sets the title, a price or paid badge with its
 * text, and progress. Progress shows either as a percentage view with a count text or as a
 * background with a second text.
 */
package app.zalvador.ui;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lornefen.kids.coloring.databinding.ItemZalvadorListBinding;
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity;
import com.lornefen.kids.coloring.widget.StateImageFilterView;

import app.ui.base.ItemAdapter;
import app.util.StringResources;

import app.format.PriceFormatter;

import app.imageload.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class ZalvaDorListDelegate extends ItemAdapter<ZalvaDorEntity, ItemZalvadorListBinding> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, ZalvaDorEntity obj) {
        ItemAdapter.ItemViewHolder viewHolder = (ItemAdapter.ItemViewHolder) baseViewHolder;
        ZalvaDorEntity zalvaDor = (ZalvaDorEntity) obj;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(zalvaDor, "item");
        View contentLayout = ((ItemZalvadorListBinding) viewHolder.binding).rootView;
        Intrinsics.checkNotNullExpressionValue(contentLayout, "holder.binding.llRoot");
        StateImageFilterView stateImageFilterView = ((ItemZalvadorListBinding) viewHolder.binding).stateImage;
        Intrinsics.checkNotNullExpressionValue(stateImageFilterView, "holder.binding.ivCover");

        // tag the row with the url so callbacks for a recycled row are ignored
        String url = zalvaDor.getBannerUrl();
        contentLayout.setTag(url);
        // Each load helper is built from the row, this bind's url and the image view. The row is
        // tagged before the call, so the tag is already in place before any callback can run.
        ImageLoader.loadImgIntoTarget(stateImageFilterView, new CenterCropModel(url), new SetStateOnLoad(contentLayout, url, stateImageFilterView),
                new SetStateIdle(contentLayout, url, stateImageFilterView), new SetStateOnLoadWithDrawable(contentLayout, url, stateImageFilterView));

        ((ItemZalvadorListBinding) viewHolder.binding).titleText.setText(zalvaDor.getName());
        View view3 = ((ItemZalvadorListBinding) viewHolder.binding).badge;
        Intrinsics.checkNotNullExpressionValue(view3, "holder.binding.ivSubscript");
        // The badge and status text show only when the price is above 0.
        view3.setVisibility(zalvaDor.getPrice() > 0 ? View.VISIBLE : View.GONE);
        View view4 = ((ItemZalvadorListBinding) viewHolder.binding).statusText;
        Intrinsics.checkNotNullExpressionValue(view4, "holder.binding.tvSubscriptState");
        view4.setVisibility(zalvaDor.getPrice() > 0 ? View.VISIBLE : View.GONE);

        // The finished flag sets the count text and progress view visible against the done
        // thumbnail; the finished-count branch below can override that.
        boolean finished = zalvaDor.isFinished();
        View view5 = ((ItemZalvadorListBinding) viewHolder.binding).countText;
        Intrinsics.checkNotNullExpressionValue(view5, "holder.binding.tvProgress");
        view5.setVisibility(!finished ? View.VISIBLE : View.GONE);
        View view6 = ((ItemZalvadorListBinding) viewHolder.binding).progressView;
        Intrinsics.checkNotNullExpressionValue(view6, "holder.binding.progressView");
        view6.setVisibility(!finished ? View.VISIBLE : View.GONE);
        View view7 = ((ItemZalvadorListBinding) viewHolder.binding).thumbnail;
        Intrinsics.checkNotNullExpressionValue(view7, "holder.binding.ivDone");
        view7.setVisibility(finished ? View.VISIBLE : View.GONE);
        TextView textView5;
        String price;

        // Paid rows show one badge image and a fixed string; unpaid rows show another image and
        // the price.
        if (zalvaDor.getHasPaid()) {
            ((ItemZalvadorListBinding) viewHolder.binding).badge.setImageResource(2131689582);
            textView5 = ((ItemZalvadorListBinding) viewHolder.binding).statusText;
            price = StringResources.getString(2131951876);
        } else {
            ((ItemZalvadorListBinding) viewHolder.binding).badge.setImageResource(2131689583);
            TextView textView6 = ((ItemZalvadorListBinding) viewHolder.binding).statusText;
            // Divides the price by 100 before formatting: 150 becomes 1.5f, formatted with the "$"
            // prefix.
            price = PriceFormatter.format("$",zalvaDor.getPrice() / 100f);
            textView5 = textView6;
        }

        textView5.setText(price);

        TextView textView7;
        // A positive finished count hides the background and subtitle, gives the progress view its
        // percentage, and puts the progress text in the count text.
        if (zalvaDor.getFinishedCount() > 0) {
            View view9 = ((ItemZalvadorListBinding) viewHolder.binding).bgView;
            Intrinsics.checkNotNullExpressionValue(view9, "holder.binding.blProgressBg");
            view9.setVisibility(View.GONE);
            View view10 = ((ItemZalvadorListBinding) viewHolder.binding).subtitleText;
            Intrinsics.checkNotNullExpressionValue(view10, "holder.binding.tvProgress2");
            view10.setVisibility(View.GONE);
            ((ItemZalvadorListBinding) viewHolder.binding).progressView.setPercentage(zalvaDor.getProgress());
            textView7 = ((ItemZalvadorListBinding) viewHolder.binding).countText;
        } else {
            // A count of 0 hides the progress view and count text whatever the finished flag says,
            // then shows the background and subtitle; the subtitle receives the progress text.
            Intrinsics.checkNotNullExpressionValue(view6, "holder.binding.progressView");
            view6.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(view5, "holder.binding.tvProgress");
            view5.setVisibility(View.GONE);
            View view11 = ((ItemZalvadorListBinding) viewHolder.binding).bgView;
            Intrinsics.checkNotNullExpressionValue(view11, "holder.binding.blProgressBg");
            view11.setVisibility(View.VISIBLE);
            View view12 = ((ItemZalvadorListBinding) viewHolder.binding).subtitleText;
            Intrinsics.checkNotNullExpressionValue(view12, "holder.binding.tvProgress2");
            view12.setVisibility(View.VISIBLE);
            textView7 = ((ItemZalvadorListBinding) viewHolder.binding).subtitleText;
        }
        // Only the chosen text is set; the other keeps the text from an earlier bind of this
        // holder.
        textView7.setText(zalvaDor.getProgressText());
    }
}
