/*
 * Feeds the month grid: getView inflates an ItemCalendarBinding only when no recycled view is
 * offered and keeps it in the root's tag. On reuse it reads the binding back, then hands the
 * cell's CalendarDay to its DayView.
 */
package calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.lornefen.kids.coloring.databinding.ItemCalendarBinding

/**
 * The month grid's cells, one DayView each.
 */
class CalendarAdapter(val days: List<CalendarDay>, val context: Context) : BaseAdapter() {

    override fun getCount() = days.size

    override fun getItem(position: Int) = days[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView == null) {
            ItemCalendarBinding.inflate(LayoutInflater.from(context), parent, false).also { it.root.tag = it }
        } else {
            // Reuse skips inflation by reading back the binding that was stored in the tag when
            // the view was created.
            convertView.tag as ItemCalendarBinding
        }
        binding.dayView.setStatus(days[position])
        return binding.root
    }
}
