package zalvador;

import android.view.View;

import app.painting.ZalvaDorAdapter;
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity;

/**
 * Click on a picture-book row: hands the row's book to the adapter's item click callback, if one
 * was given.
 */
public final class ZalvaDorClickListener implements View.OnClickListener {
    public final ZalvaDorAdapter adapter;
    public final ZalvaDorEntity item;

    public ZalvaDorClickListener(ZalvaDorAdapter adapter, ZalvaDorEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.invoke(item);
        }
    }
}
