/*
 * Binds an Integer into a number cell and forwards clicks. Values 0 to 9 show as the digit, -1
 * hides the cell, and any other value shows "X" with its own text color and background. A click
 * reports the bound value to the callback given at construction.
 */
package app.zalvador.ui;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lornefen.kids.coloring.databinding.ItemNumberBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.base.ItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NumberDelegate extends ItemAdapter<Integer, ItemNumberBinding> {
    /**
     * Set by the constructor, which rejects null; the click listener calls it with the bound
     * value.
     */
    public Function1<? super Integer, Unit> onItemClick;

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Integer obj) {
        ItemAdapter.ItemViewHolder viewHolder = (ItemAdapter.ItemViewHolder) baseViewHolder;
        // Unboxes the item; a null item would fail here with a NullPointerException before the
        // holder check runs.
        int integer = ((Number) obj).intValue();
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ItemNumberBinding numberBinding;
        if (integer >= 0 && integer <= 9) {
            numberBinding = (ItemNumberBinding) viewHolder.binding;

            numberBinding.number.setText(String.valueOf(integer));
        } else if (integer == -1) {
            ((ItemNumberBinding) viewHolder.binding).getRoot().setVisibility(View.INVISIBLE);
        } else {
            ((ItemNumberBinding) viewHolder.binding).number.setText("X");
            ((ItemNumberBinding) viewHolder.binding).number.setTextColor(getContext().getResources().getColor(2131099731));
            ((ItemNumberBinding) viewHolder.binding).number.setBackgroundResource(2131230846);
        }

        ((ItemNumberBinding) viewHolder.binding).number.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NumberDelegate numberDelegate = NumberDelegate.this;
                // Captured per bind, and each bind replaces the listener, so a recycled cell
                // reports its latest value: a cell rebound from 3 to 7 reports 7.
                int intValue2 = integer;
                Intrinsics.checkNotNullParameter(numberDelegate, "this$0");
                numberDelegate.onItemClick.invoke(Integer.valueOf(intValue2));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public NumberDelegate(Function1<? super Integer, Unit> function1) {
        super();
        Intrinsics.checkNotNullParameter(function1, "onClick");
        this.onItemClick = function1;
    }
}
