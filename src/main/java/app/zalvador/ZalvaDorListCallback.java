/*
 * Listens to the list activity in two ways, and all instances write to the same binding. As a
 * scroll listener it fades the background image in as the page scrolls. As an Observer it either
 * renders list pages or toggles the loading and error views, chosen by the mode given at
 * construction. List data arrives as a Pair of a load-more flag and the items; load state arrives
 * as a LoadState value.
 */
package app.zalvador;

import app.zalvador.ui.ZalvaDorListDelegate;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.lornefen.kids.coloring.databinding.ActivityZalvadorListBinding;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorListActivity;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorGridLayoutManager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class ZalvaDorListCallback implements NestedScrollView.OnScrollChangeListener, Observer {
    // 1 observes the load state; any other value observes the list data.
    public final int mode;
    public final ZalvaDorListActivity activity;

    public ZalvaDorListCallback(ZalvaDorListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int scrollOldX, int scrollOldY) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Fades the container in until the scroll reaches its height.
        int height = ((ActivityZalvadorListBinding) activity.getBinding()).bgImg.getHeight();
        float f;
        // Example: height 400 and scrollY 100 give alpha 0.25, and scrollY 400 or more gives 1.0;
        // with height 0 and scrollY 0 the else branch gives 1.0, so no division by zero.
        if (scrollY < height) {
            f = (float) Math.abs(scrollY) / height;
        } else {
            f = 1.0F;
        }
        ((ActivityZalvadorListBinding) activity.getBinding()).bgImg.setAlpha(f);
    }

    @Override
    public void onChanged(Object obj) {
        switch (mode) {
            // The default branch comes first in source but runs for every mode except 1.
            default:
                ZalvaDorListActivity listActivity = activity;
                // The casts assume a Pair of Boolean and List; any other type throws
                // ClassCastException, and a null first element fails on unboxing.
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(listActivity, "this$0");
                boolean isLoadMore = (Boolean) pair.getFirst();
                List value = (List) pair.getSecond();
                // Until a ZalvaDorListDelegate is installed, the else branch builds one, so the
                // first Pair always replaces the content whatever its load-more flag.
                RecyclerView.Adapter adapter = ((ActivityZalvadorListBinding) listActivity.getBinding()).vpRecyclerPage.getAdapter();
                if (adapter instanceof ZalvaDorListDelegate) {
                    ZalvaDorListDelegate viewDelegate = (ZalvaDorListDelegate) adapter;
                    // A load-more page appends to the items already shown; any other page replaces
                    // the whole list.
                    if (isLoadMore) {
                        viewDelegate.addData(value);
                    } else {
                        viewDelegate.setList(value);
                    }
                } else {
                    ZalvaDorListDelegate viewDelegate = new ZalvaDorListDelegate();
                    // The grid layout manager gets the same delegate instance that becomes the
                    // adapter on the next lines.
                    ZalvaDorGridLayoutManager gridLayoutManager = new ZalvaDorGridLayoutManager(listActivity, viewDelegate);
                    ((ActivityZalvadorListBinding) listActivity.getBinding()).vpRecyclerPage.setLayoutManager(gridLayoutManager);
                    ((ActivityZalvadorListBinding) listActivity.getBinding()).vpRecyclerPage.setAdapter(viewDelegate);
                    viewDelegate.setList(value);
                    // The click listener is an inner ItemClickListener bound to this activity,
                    // attached only when the delegate is first created.
                    viewDelegate.setOnItemClickListener(listActivity.new ItemClickListener());
                }
                return;
            case 1:
                ZalvaDorListActivity stateActivity = activity;
                com.lornefen.kids.coloring.base.LoadState it = (com.lornefen.kids.coloring.base.LoadState) obj;
                Intrinsics.checkNotNullParameter(stateActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Start shows loading and hides the error view, failure hides loading and shows the
                // error view, success and empty hide both.
                switch (it) {
                    case StartLoading:
                        View root = ((ActivityZalvadorListBinding) stateActivity.getBinding()).vLoading.rootAlias;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.layoutLoading.clRoot");
                        // 0 and 8 are View.VISIBLE and View.GONE.
                        root.setVisibility(0);
                        break;
                    case LoadingFail:
                        View root2 = ((ActivityZalvadorListBinding) stateActivity.getBinding()).vLoading.rootAlias;
                        Intrinsics.checkNotNullExpressionValue(root2, "binding.layoutLoading.clRoot");
                        root2.setVisibility(8);
                        View root3 = ((ActivityZalvadorListBinding) stateActivity.getBinding()).vError.contentLayout;
                        Intrinsics.checkNotNullExpressionValue(root3, "binding.layoutFail.flLoadError");
                        root3.setVisibility(0);
                        // Returns early so the shared tail below, which hides the error view, does
                        // not undo the error view just shown.
                        return;
                    case LoadingSuc:
                    case DataEmpty:
                        View root4 = ((ActivityZalvadorListBinding) stateActivity.getBinding()).vLoading.rootAlias;
                        Intrinsics.checkNotNullExpressionValue(root4, "binding.layoutLoading.clRoot");
                        root4.setVisibility(8);
                        break;
                    // Any other LoadState leaves both views as they are.
                    default:
                        return;
                }
                // Shared tail reached by break from StartLoading, LoadingSuc and DataEmpty.
                View root5 = ((ActivityZalvadorListBinding) stateActivity.getBinding()).vError.contentLayout;
                Intrinsics.checkNotNullExpressionValue(root5, "binding.layoutFail.flLoadError");
                root5.setVisibility(8);
                return;
        }
    }
}
