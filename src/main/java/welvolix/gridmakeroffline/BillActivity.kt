/*
 * Shows the subscription offer screen and redraws its texts whenever Billing.subChosen changes.
 * The start method opens the screen only when a subscription is already chosen, and otherwise
 * shows a toast. Inside, onCreate hands this activity to Billing.setActivity. The trial checkbox
 * calls Billing.toggleSub, the continue button passes the activity to Billing.launchFlow, and the
 * subChosen observer switches between the trial and premium layouts.
 */
package welvolix.gridmakeroffline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.sdk.billinglibrary.Billing
import welvolix.gridmakeroffline.databinding.FragmentFlowBillingBinding

class BillActivity: AppCompatActivity() {

    companion object {
        fun start(context: Context?) {
            // The observer below ignores null, so with nothing chosen the screen would have no
            // prices to show.
            if(Billing.subChosen.value == null) {
                Toast.makeText(context, "Something went wrong...", Toast.LENGTH_LONG).show()
                return
            }
            context?.startActivity(Intent(context, BillActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = FragmentFlowBillingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Billing.setActivity(this)

        binding.padding.visibility = View.GONE

        binding.btnClose.setOnClickListener {
            finish()
        }
        binding.btnContinue.setOnClickListener {
            Billing.launchFlow(this)
        }
        // Both listener arguments are ignored, so each check change just flips the subscription,
        // and the visible texts follow from whatever subChosen then holds.
        binding.chkTrial.setOnCheckedChangeListener { _, _ ->
            Billing.toggleSub()
        }

        Billing.subChosen.observe(this) {
            // Null values are skipped, leaving the views as they were last set.
            if (it == null)
                return@observe

            // Trial branch: shows the three trial texts and hides the premium ones. The period is
            // lower-cased before formatting, so a period "Week" makes the price label read
            // price/week.
            if(it.isTrial) {
                binding.txtTrial1.visibility = View.VISIBLE
                binding.txtTrial2.visibility = View.VISIBLE
                binding.txtNopay.visibility = View.VISIBLE
                binding.txtPrem1.visibility = View.GONE
                binding.txtPrem2.visibility = View.GONE

                binding.txtTop.text = getString(R.string.billing_top_trial, it.priceAndCurrency, it.subscriptionPeriod.lowercase())
                binding.txtOffer.text = getString(R.string.billing_bottom_trial, it.priceAndCurrency, it.subscriptionPeriod.lowercase())

                binding.txtPrice.text = "${it.priceAndCurrency}/${it.subscriptionPeriod.lowercase()}"
                binding.txtBtn.text = getString(R.string.billing_btn_continue_free)
            } else {
                binding.txtTrial1.visibility = View.GONE
                binding.txtTrial2.visibility = View.GONE
                binding.txtNopay.visibility = View.GONE
                binding.txtPrem1.visibility = View.VISIBLE
                binding.txtPrem2.visibility = View.VISIBLE

                binding.txtTop.text = getString(R.string.billing_top_prem)
                binding.txtOffer.text = getString(R.string.billing_bottom_prem)

                binding.txtPrice.text = "${it.priceAndCurrency}/${it.subscriptionPeriod.lowercase()}"
                binding.txtPrem1.text = "${it.priceAndCurrency}/${it.subscriptionPeriod.lowercase()}"
                binding.txtBtn.text = getString(R.string.billing_btn_continue)

            }
        }
    }

}
