/*
 * Supplies the views of a load-more footer row. f builds the footer from the parent and the
 * load-more layout. e, b, c and d look up, in that order, the loading, load-complete, load-end and
 * load-fail child views in an existing holder. Each lookup relies on the inflated layout
 * containing that id.
 */
package app.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.R$id;
import com.chad.library.R$layout;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.loadmore.a_2;

public final class DefaultLoadMoreView extends a_2 {

    
    @Override
    public View f(ViewGroup parent) {
        return n.b_2.j(parent, R$layout.brvah_quick_view_load_more);
    }
    
    @Override
    public View e(BaseViewHolder holder) {
        return holder.getView(R$id.load_more_loading_view);
    }
    
    @Override
    public View b(BaseViewHolder holder) {
        return holder.getView(R$id.load_more_load_complete_view);
    }
    
    @Override
    public View c(BaseViewHolder holder) {
        return holder.getView(R$id.load_more_load_end_view);
    }
    
    @Override
    public View d(BaseViewHolder holder) {
        return holder.getView(R$id.load_more_load_fail_view);
    }

}
