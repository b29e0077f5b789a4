// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): callback for clicks on the
// child views registered with BaseQuickAdapter.addChildClickViewIds.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
