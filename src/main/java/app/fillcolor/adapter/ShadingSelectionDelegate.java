/*
 * Binds one ShadeInfo into a shading row: a check icon shown only while the item is selected, its
 * image resource, a container shown only when paidState equals 2, and the price as text.
 */
package app.fillcolor.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lornefen.kids.coloring.databinding.ItemShadingSelectionBinding;

import app.model.ShadeInfo;
import app.ui.base.ItemAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ShadingSelectionDelegate extends ItemAdapter<ShadeInfo, ItemShadingSelectionBinding> {

    @Override
    public final void convert(BaseViewHolder baseViewHolder, ShadeInfo obj) {
        ItemAdapter.ItemViewHolder viewHolder = (ItemAdapter.ItemViewHolder) baseViewHolder;
        ShadeInfo shadingSection = obj;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(shadingSection, "item");

        View view = ((ItemShadingSelectionBinding) viewHolder.binding).checkIcon;
        Intrinsics.checkNotNullExpressionValue(view, "holder.binding.ivSelect");
        // GONE rather than INVISIBLE, so an unselected row takes no space for the icon; every bind
        // sets this, so a recycled row never keeps a stale check.
        view.setVisibility(shadingSection.hasSelect ? View.VISIBLE : View.GONE);
        ((ItemShadingSelectionBinding) viewHolder.binding).shadingImage.setImageResource(shadingSection.resId);

        View view2 = ((ItemShadingSelectionBinding) viewHolder.binding).container;
        Intrinsics.checkNotNullExpressionValue(view2, "holder.binding.llGems");
        // Any paidState other than 2 hides the container.
        view2.setVisibility(shadingSection.paidState == 2 ? View.VISIBLE : View.GONE);

        ((ItemShadingSelectionBinding) viewHolder.binding).labelText.setText(String.valueOf(shadingSection.price));
    }
}
