/*
 * First onboarding page: inflates its layout without attaching it to the container, leaving that
 * to the ViewPager2 host, and returns the root with no further logic.
 */
package welvolix.gridmakeroffline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import welvolix.gridmakeroffline.databinding.FragmentOnboard1Binding

class StartingFragment1 : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentOnboard1Binding.inflate(inflater, container, false)

        return binding.root
    }

}
