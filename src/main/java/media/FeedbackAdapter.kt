package media

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lornefen.kids.coloring.databinding.ItemFeedbackAddBinding
import com.lornefen.kids.coloring.databinding.ItemFeedbackBinding

/**
 * The feedback screen's image row: each picked image (ImageItem) and, while fewer than four are
 * picked, one AddItem. A tap on any row goes to itemClickListener with the row's position.
 */
class FeedbackAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class AddItem

    class ImageItem(val uri: Uri)

    fun interface OnItemClickListener {
        fun onItemClick(adapter: FeedbackAdapter, view: View, position: Int)
    }

    var itemClickListener: OnItemClickListener? = null

    private val items = ArrayList<Any>()

    /** Shows a copy of the list; the caller refreshes the rows. */
    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] is AddItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val root = if (viewType == 0) ItemFeedbackAddBinding.inflate(inflater, parent, false).root
        else ItemFeedbackBinding.inflate(inflater, parent, false).root
        return object : RecyclerView.ViewHolder(root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is ImageItem) {
            val image = ItemFeedbackBinding.bind(holder.itemView).imageFilterView
            Glide.with(image).load(item.uri).into(image)
        }
        holder.itemView.setOnClickListener { view ->
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) itemClickListener?.onItemClick(this, view, at)
        }
    }
}
