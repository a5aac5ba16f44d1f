/*
 * Supplies the onboarding pages to a ViewPager2. getItemCount fixes the count at 4, and
 * createFragment builds a new fragment for each position, with position 3 and any higher one
 * falling to StartingFragment4.
 */
package welvolix.gridmakeroffline

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageAdapter(fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> StartingFragment1()
            1 -> StartingFragment2()
            2 -> StartingFragment3()
            else -> StartingFragment4()
        }
    }
}
