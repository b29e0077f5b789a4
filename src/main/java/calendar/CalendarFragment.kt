package calendar

import android.widget.BaseAdapter
import androidx.fragment.app.viewModels
import app.checkin.DailyRewardViewModel
import app.coloring.query.PayloadDispatcher
import app.ui.base.BaseBindingFragment
import com.lornefen.kids.coloring.databinding.FragmentCalendarBinding
import java.util.Calendar

/**
 * One month page of the daily reward calendar. Its arguments give the year, the month (0-based)
 * and the month's check-in count; the grid is built by PayloadDispatcher from the month's check-in
 * records.
 */
class CalendarFragment : BaseBindingFragment<FragmentCalendarBinding>() {

    private val viewModel: DailyRewardViewModel by viewModels()

    @JvmField
    var adapter: BaseAdapter? = null

    @JvmField
    var year = 0

    @JvmField
    var month = 0

    @JvmField
    var checkInCount = 0

    override fun initView() {
        year = arguments?.getInt("year") ?: 0
        month = arguments?.getInt("month") ?: 0
        checkInCount = arguments?.getInt("count") ?: 0
        viewModel.monthReceivedDays.observe(viewLifecycleOwner, PayloadDispatcher(this))
        refresh()
    }

    // Reloads the month's check-in records; the grid is rebuilt when they arrive.
    fun refresh() {
        viewModel.getMonthReceivedDays(getDayMillis(1))
    }

    // Days in this page's month (0) or in the month before it (1).
    fun getDayCount(which: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, 1)
        if (which == 1) {
            calendar.add(Calendar.MONTH, -1)
        }
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    // Start of the given day of this page's month.
    fun getDayMillis(day: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, day)
        return calendar.timeInMillis
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
