package app.zalvador.click;

import android.view.View;

import app.zalvador.ui.ZalvaDorCategoryAdapter;

import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorDataSet;

/**
 * Tap on a category row's header: hands the row's data set to the adapter's listener, if one is set.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final ZalvaDorCategoryAdapter adapter;
    public final ZalvaDorDataSet dataSet;

    public CategoryClickListener(ZalvaDorCategoryAdapter adapter, ZalvaDorDataSet dataSet) {
        this.adapter = adapter;
        this.dataSet = dataSet;
    }

    @Override
    public void onClick(View view) {
        ZalvaDorCategoryAdapter.OnZalvaDorSelectListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onCategoryBound(this.dataSet);
        }
    }
}
