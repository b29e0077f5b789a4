package calendar

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The daily reward pager: one page a month, the pages made beforehand by the activity. The pager
 * lets a page go when it is far from view and asks for it again on return; each time a new page
 * with the same arguments takes the old one's place in the list, which so holds the pages shown.
 */
class MonthPagerAdapter(activity: FragmentActivity, val fragments: MutableList<CalendarFragment>) : FragmentStateAdapter(activity) {

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) =
        CalendarFragment().apply { arguments = fragments[position].arguments }.also { fragments[position] = it }
}
