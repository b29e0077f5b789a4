/*
 * Handles selections from the category adapter for a fragment. A bound category opens the list
 * activity with the data set in the intent. An album click logs a click event and then opens the
 * detail screen. Both do nothing when the fragment has no activity.
 */
package app.zalvador;

import app.zalvador.ui.ZalvaDorCategoryAdapter;

import app.analytics.EventTracker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorDataSet;
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorDetailActivity;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorListActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ZalvaDorNavigator implements ZalvaDorCategoryAdapter.OnZalvaDorSelectListener {
    public final ZalvaDorFragment host;

    public ZalvaDorNavigator(ZalvaDorFragment host) {
        this.host = host;
    }

    @Override
    public void onCategoryBound(ZalvaDorDataSet dataSet) {
        Activity activity = host.getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ZalvaDorListActivity.class);
            // The data set is stored in the intent under the key zalvaDorDataSet.
            intent.putExtra("zalvaDorDataSet", dataSet);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onZalvaDorClick(ZalvaDorEntity zalvaDorEntity, int position) {
        Intrinsics.checkNotNullParameter(zalvaDorEntity, "item");
        FragmentActivity activity = host.getActivity();
        if (activity != null) {
            // Paid albums also report their price and SKU.
            Map<String, Object> eventInfo = new LinkedHashMap<>();
            // Example: price 0 logs album_type free with only id and name, while price 5 logs paid
            // plus album_price 5 and sku_id; LinkedHashMap keeps this insertion order.
            eventInfo.put("album_type", zalvaDorEntity.getPrice() > 0 ? "paid" : "free");
            if (zalvaDorEntity.getPrice() > 0) {
                eventInfo.put("album_price", zalvaDorEntity.getPrice());
                eventInfo.put("sku_id", zalvaDorEntity.getSkuId());
            }
            eventInfo.put("album_id", zalvaDorEntity.getUid());
            eventInfo.put("album_name", zalvaDorEntity.getName());
            // The click event is logged before the detail screen starts, under page page_zalvador
            // and position pos_album.
            EventTracker.INSTANCE.logClick("page_zalvador", "pos_album", eventInfo);
            ZalvaDorDetailActivity.start(activity, zalvaDorEntity);
        }
    }
}
