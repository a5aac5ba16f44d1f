/*
 * Inflates the layout bound by FragmentOnboard2Binding and returns its root; the binding is not
 * kept, so the fragment adds no behavior beyond showing that layout.
 */
package welvolix.gridmakeroffline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import welvolix.gridmakeroffline.databinding.FragmentOnboard2Binding

/**
 * A simple [Fragment] subclass.
 */
class StartingFragment2 : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The third argument is false because the fragment manager adds the returned view to
        // container itself.
        val binding = FragmentOnboard2Binding.inflate(inflater, container, false)
        return binding.root
    }
}
