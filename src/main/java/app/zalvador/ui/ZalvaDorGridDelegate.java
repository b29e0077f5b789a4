/*
 * Binds a ZalvaDorEntity into a grid card: the cover image is loaded by URL, the title is set, and
 * the price, paid and progress fields decide which badges, texts and progress views show. The row
 * is tagged with the URL before the load, so every loader callback checks that tag and skips the
 * view if the row was rebound. The callbacks set the StateImageFilterView's state number: 101 and
 * 100 in two of them, and 102 in the last, which also sets the drawable.
 */
package app.zalvador.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lornefen.kids.coloring.databinding.ItemZalvadorBinding;
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity;
import com.lornefen.kids.coloring.widget.StateImageFilterView;

import app.imageload.ImageRequestConfig;
import app.ui.base.ItemAdapter;
import app.util.StringResources;

import app.format.PriceFormatter;

import app.imageload.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ZalvaDorGridDelegate extends ItemAdapter<ZalvaDorEntity, ItemZalvadorBinding> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, ZalvaDorEntity obj) {
        final ItemAdapter.ItemViewHolder viewHolder = (ItemAdapter.ItemViewHolder) baseViewHolder;
        final ZalvaDorEntity zalvaDor = (ZalvaDorEntity) obj;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(zalvaDor, "item");

        final View container = ((ItemZalvadorBinding) viewHolder.binding).rootView;
        Intrinsics.checkNotNullExpressionValue(container, "holder.binding.llRoot");
        final StateImageFilterView stateImageFilterView = ((ItemZalvadorBinding) viewHolder.binding).cover;
        Intrinsics.checkNotNullExpressionValue(stateImageFilterView, "holder.binding.ivCover");

        // tag the row with the url so callbacks for a recycled row are ignored
        final String url = zalvaDor.getBannerUrl();
        container.setTag(url);
        // The arguments are the request setup followed by three callbacks; each callback captures
        // the row and url of this bind.
        ImageLoader.loadImgIntoTarget(stateImageFilterView, new Function1() {
            @Override
            public final Object invoke(Object o) {
                ImageRequestConfig loadImgIntoTarget = (ImageRequestConfig) o;
                Intrinsics.checkNotNullParameter(loadImgIntoTarget, "$this$loadImgIntoTarget");
                loadImgIntoTarget.model = url;
                // Center cropping is added to the request's transformation list, and the loader's
                // memory cache is skipped for this request.
                loadImgIntoTarget.transformations.add(new CenterCrop());
                loadImgIntoTarget.skipMemoryCache = true;
                return Unit.INSTANCE;
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object o) {
                Drawable drawable = (Drawable) o;
                if (Intrinsics.areEqual(container.getTag(), url)) {
                    stateImageFilterView.setState(101);
                }
                return Unit.INSTANCE;
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                if (Intrinsics.areEqual(container.getTag(), url)) {
                    stateImageFilterView.setState(100);
                }
                return Unit.INSTANCE;
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Drawable drawable = (Drawable) obj;
                Intrinsics.checkNotNullParameter(drawable, "it");
                // Only this callback puts the drawable into the view, and only while the row still
                // carries this bind's URL.
                if (Intrinsics.areEqual(container.getTag(), url)) {
                    stateImageFilterView.setState(102);
                    stateImageFilterView.setImageDrawable(drawable);
                }
                return Unit.INSTANCE;
            }
        });

        ((ItemZalvadorBinding) viewHolder.binding).tvTitle.setText(zalvaDor.getName());
        View view3 = ((ItemZalvadorBinding) viewHolder.binding).lock;
        Intrinsics.checkNotNullExpressionValue(view3, "holder.binding.ivSubscript");
        // The lock and state text both show only for a positive price; a free item with price 0
        // hides both, even though the text below is still set.
        view3.setVisibility(zalvaDor.getPrice() > 0 ? View.VISIBLE : View.GONE);
        View view4 = ((ItemZalvadorBinding) viewHolder.binding).state;
        Intrinsics.checkNotNullExpressionValue(view4, "holder.binding.tvSubscriptState");
        view4.setVisibility(zalvaDor.getPrice() > 0 ? View.VISIBLE : View.GONE);

        // The finished flag first sets the page text and progress view against the done icon. The
        // finished-count branch below may hide them again, so the later block decides the final
        // visibility.
        boolean finished = zalvaDor.isFinished();
        View view5 = ((ItemZalvadorBinding) viewHolder.binding).tvPage;
        Intrinsics.checkNotNullExpressionValue(view5, "holder.binding.tvProgress");
        view5.setVisibility(!finished ? View.VISIBLE : View.GONE);
        View view6 = ((ItemZalvadorBinding) viewHolder.binding).progress;
        Intrinsics.checkNotNullExpressionValue(view6, "holder.binding.progressView");
        view6.setVisibility(!finished ? View.VISIBLE : View.GONE);
        View view7 = ((ItemZalvadorBinding) viewHolder.binding).ivCircle;
        Intrinsics.checkNotNullExpressionValue(view7, "holder.binding.ivDone");
        view7.setVisibility(finished ? View.VISIBLE : View.GONE);
        final TextView textView5;
        final String price;

        // Paid items get one lock image and a fixed string; unpaid ones get another image and the
        // price.
        if (zalvaDor.getHasPaid()) {
            ((ItemZalvadorBinding) viewHolder.binding).lock.setImageResource(2131689582);
            textView5 = ((ItemZalvadorBinding) viewHolder.binding).state;
            price = StringResources.getString(2131951876);
        } else {
            ((ItemZalvadorBinding) viewHolder.binding).lock.setImageResource(2131689583);
            TextView textView6 = ((ItemZalvadorBinding) viewHolder.binding).state;
            // The price is divided by 100: 299 becomes 2.99f, which is passed with "$" to the
            // formatter.
            price = PriceFormatter.format("$",zalvaDor.getPrice() / 100f);
            textView5 = textView6;
        }

        textView5.setText(price);

        TextView textView7;
        // With any finished count, the progress background and second text hide, the progress view
        // gets the percentage, and the page text receives the progress text.
        if (zalvaDor.getFinishedCount() > 0) {
            View view9 = ((ItemZalvadorBinding) viewHolder.binding).blBg;
            Intrinsics.checkNotNullExpressionValue(view9, "holder.binding.blProgressBg");
            view9.setVisibility(View.GONE);
            View view10 = ((ItemZalvadorBinding) viewHolder.binding).tvDate;
            Intrinsics.checkNotNullExpressionValue(view10, "holder.binding.tvProgress2");
            view10.setVisibility(View.GONE);
            ((ItemZalvadorBinding) viewHolder.binding).progress.setPercentage(zalvaDor.getProgress());
            textView7 = ((ItemZalvadorBinding) viewHolder.binding).tvPage;
        } else {
            // With a count of 0, the progress view and page text hide even for an unfinished item.
            // For example, finished false with count 0 shows them above and hides them here. The
            // background and second text then show, and the second text takes the progress text.
            Intrinsics.checkNotNullExpressionValue(view6, "holder.binding.progressView");
            view6.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(view5, "holder.binding.tvProgress");
            view5.setVisibility(View.GONE);
            View view11 = ((ItemZalvadorBinding) viewHolder.binding).blBg;
            Intrinsics.checkNotNullExpressionValue(view11, "holder.binding.blProgressBg");
            view11.setVisibility(View.VISIBLE);
            View view12 = ((ItemZalvadorBinding) viewHolder.binding).tvDate;
            Intrinsics.checkNotNullExpressionValue(view12, "holder.binding.tvProgress2");
            view12.setVisibility(View.VISIBLE);
            textView7 = ((ItemZalvadorBinding) viewHolder.binding).tvDate;
        }
        // Only the text chosen above is updated; the other keeps whatever an earlier bind of this
        // holder left in it.
        textView7.setText(zalvaDor.getProgressText());
    }
}
