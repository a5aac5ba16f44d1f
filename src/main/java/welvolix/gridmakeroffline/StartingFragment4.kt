/*
 * Shows a subscription offer driven by the Billing object, with timed reveal of the close button
 * and texts rebuilt from Billing.subChosen. After two seconds a progress bar fills over three
 * seconds, and at five seconds it is hidden and the close button appears. Continue calls
 * Billing.launchFlow, and the trial checkbox calls Billing.toggleSub.
 */
package welvolix.gridmakeroffline

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sdk.billinglibrary.Billing
import welvolix.gridmakeroffline.databinding.FragmentFlowBillingBinding

class StartingFragment4 : Fragment() {

    /**
     * Set in onCreateView and read in onViewCreated and the callbacks it registers, so it must be
     * assigned before them.
     */
    private lateinit var binding: FragmentFlowBillingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFlowBillingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hidden so the screen cannot be closed until the five-second handler reveals it.
        binding.btnClose.visibility = View.GONE

        Handler(Looper.getMainLooper()).postDelayed({
            // Animates the bar's progress property from 0 to 100 by calling its progress setter.
            val progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100)
            progressAnimator.duration = 3000
            progressAnimator.start()
        }, 2000)
        // 5000 ms is the 2000 ms delay plus the 3000 ms animation, so the bar disappears just as
        // it reaches 100.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.progressBar.visibility = View.GONE
            binding.btnClose.visibility = View.VISIBLE
        }, 5000)

        binding.btnClose.setOnClickListener {
            // activity is null once the fragment is detached, and then nothing happens.
            activity?.finish()
        }

        binding.btnContinue.setOnClickListener {
            Billing.launchFlow(activity)
        }
        // isChecked is ignored: every change, on or off, makes the same toggleSub call.
        binding.chkTrial.setOnCheckedChangeListener { _, isChecked ->
            Billing.toggleSub()
        }
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        Billing.subChosen.observe(viewLifecycleOwner) { chosen ->
            if (chosen == null) {
                // A null value leaves every view as it was.
                return@observe
            } else {
                if (chosen.isTrial) {
                    binding.txtTrial1.visibility = View.VISIBLE
                    binding.txtTrial2.visibility = View.VISIBLE
                    binding.txtNopay.visibility = View.VISIBLE
                    binding.txtPrem1.visibility = View.GONE
                    binding.txtPrem2.visibility = View.GONE
                    // Price and the lowercased period fill the string, e.g. "$4.99" and "Week"
                    // give "$4.99" and "week".
                    binding.txtTop.text = getString(R.string.billing_top_trial,
                        chosen.priceAndCurrency, chosen.subscriptionPeriod.lowercase())
                    binding.txtOffer.text = getString(R.string.billing_bottom_trial,
                        chosen.priceAndCurrency, chosen.subscriptionPeriod.lowercase())
                    binding.txtPrice.text = "${chosen.priceAndCurrency}/${chosen.subscriptionPeriod.lowercase()}"
                    binding.txtBtn.text = getString(R.string.billing_btn_continue_free)
                } else {
                    binding.txtTrial1.visibility = View.GONE
                    binding.txtTrial2.visibility = View.GONE
                    binding.txtNopay.visibility = View.GONE
                    binding.txtPrem1.visibility = View.VISIBLE
                    binding.txtPrem2.visibility = View.VISIBLE
                    binding.txtTop.text = getString(R.string.billing_top_prem)
                    binding.txtOffer.text = getString(R.string.billing_bottom_prem)
                    binding.txtPrice.text = "${chosen.priceAndCurrency}/${chosen.subscriptionPeriod.lowercase()}"
                    // Gets the same text as txtPrice, e.g. "$4.99/week".
                    binding.txtPrem1.text = "${chosen.priceAndCurrency}/${chosen.subscriptionPeriod.lowercase()}"
                    binding.txtBtn.text = getString(R.string.billing_btn_continue)
                }
            }
        }
    }
}
