/*
 * Supplies fragment pages to a ViewPager2 from a list passed in by the caller.
 */
package app.subscribe.ui2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class PagerFragmentAdapter(
    activity: FragmentActivity,
    val fragments: ArrayList<*>
) : FragmentStateAdapter(activity) {

    /**
     * The count is fixed at 2, so fragments must hold Fragment instances at indexes 0 and 1; a
     * shorter list or a non-Fragment element throws in createFragment.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return fragments[position] as Fragment
    }
}
