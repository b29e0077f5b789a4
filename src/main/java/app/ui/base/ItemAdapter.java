package app.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lornefen.kids.coloring.common.viewbinding.ViewBindingUtilKt;

import java.util.List;

/**
 * List adapter whose rows are the ViewBinding VB named by the subclass's type arguments. items is
 * the adapter's data list itself. Subclasses bind a row in convert, taking either the plain holder
 * or the ItemViewHolder that carries the binding.
 */
public abstract class ItemAdapter<T, VB extends ViewBinding> extends BaseQuickAdapter<T, BaseViewHolder> {
    public final List<T> items;

    public ItemAdapter() {
        super(0);
        items = getData();
    }

    public final class ItemViewHolder extends BaseViewHolder {
        public final VB binding;

        public ItemViewHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        VB binding = ViewBindingUtilKt.inflateBindingWithGeneric(this, LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        convert((ItemViewHolder) holder, item);
    }

    protected void convert(@NonNull ItemViewHolder holder, T item) {
    }
}
