/*
 * Holds the views of the billing screen layout: a RelativeLayout root with a close button, offer
 * and trial cards, a trial checkbox, a progress indicator, a continue button and several price and
 * feature text views. inflate attaches the view to a parent only on request and then calls bind.
 * bind resolves eighteen child views by id, one after another. If any id is absent it throws
 * naming that id, so a returned binding has every field set and callers can use them without null
 * checks.
 */
package welvolix.gridmakeroffline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import welvolix.gridmakeroffline.R;

public final class FragmentFlowBillingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billingTitle;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout btnContinue;

  @NonNull
  public final CardView cardOffer;

  @NonNull
  public final CardView cardTrial;

  @NonNull
  public final MaterialCheckBox chkTrial;

  @NonNull
  public final ImageView imgBilling;

  /**
   * Typed as plain View, so a view of any class under the padding id satisfies the lookup in bind.
   */
  @NonNull
  public final View padding;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Typed MaterialTextView, so the view with id txt_btn in this layout must be a MaterialTextView
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final MaterialTextView txtBtn;

  @NonNull
  public final TextView txtNopay;

  @NonNull
  public final TextView txtOffer;

  @NonNull
  public final TextView txtPrem1;

  @NonNull
  public final TextView txtPrem2;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtTrial1;

  @NonNull
  public final TextView txtTrial2;

  /**
   * Parameters follow the field order, and bind passes its lookups in the same order. Swapping two
   * TextView arguments would still compile and leave two fields pointing at each other's views.
   */
  private FragmentFlowBillingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billingTitle, @NonNull ImageView btnClose,
      @NonNull FrameLayout btnContinue, @NonNull CardView cardOffer, @NonNull CardView cardTrial,
      @NonNull MaterialCheckBox chkTrial, @NonNull ImageView imgBilling, @NonNull View padding,
      @NonNull CircularProgressIndicator progressBar, @NonNull MaterialTextView txtBtn,
      @NonNull TextView txtNopay, @NonNull TextView txtOffer, @NonNull TextView txtPrem1,
      @NonNull TextView txtPrem2, @NonNull TextView txtPrice, @NonNull TextView txtTop,
      @NonNull TextView txtTrial1, @NonNull TextView txtTrial2) {
    this.rootView = rootView;
    this.billingTitle = billingTitle;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.cardOffer = cardOffer;
    this.cardTrial = cardTrial;
    this.chkTrial = chkTrial;
    this.imgBilling = imgBilling;
    this.padding = padding;
    this.progressBar = progressBar;
    this.txtBtn = txtBtn;
    this.txtNopay = txtNopay;
    this.txtOffer = txtOffer;
    this.txtPrem1 = txtPrem1;
    this.txtPrem2 = txtPrem2;
    this.txtPrice = txtPrice;
    this.txtTop = txtTop;
    this.txtTrial1 = txtTrial1;
    this.txtTrial2 = txtTrial2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlowBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlowBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because the inflater never attaches; when attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_flow_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlowBillingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the exception code below; falling through to
    // the return means all eighteen views exist.
    missingId: {
      id = R.id.billing_title;
      TextView billingTitle = ViewBindings.findChildViewById(rootView, id);
      if (billingTitle == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // R.id values are app-wide, so btn_continue and txt_btn share their ids with the starting
      // layout; the lookup searches only below this rootView, so views from another screen are not
      // picked up.
      id = R.id.btn_continue;
      FrameLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_offer;
      CardView cardOffer = ViewBindings.findChildViewById(rootView, id);
      if (cardOffer == null) {
        break missingId;
      }

      id = R.id.card_trial;
      CardView cardTrial = ViewBindings.findChildViewById(rootView, id);
      if (cardTrial == null) {
        break missingId;
      }

      id = R.id.chk_trial;
      MaterialCheckBox chkTrial = ViewBindings.findChildViewById(rootView, id);
      if (chkTrial == null) {
        break missingId;
      }

      id = R.id.img_billing;
      ImageView imgBilling = ViewBindings.findChildViewById(rootView, id);
      if (imgBilling == null) {
        break missingId;
      }

      id = R.id.padding;
      View padding = ViewBindings.findChildViewById(rootView, id);
      if (padding == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      // The cast to MaterialTextView happens at this assignment, so a plain TextView under txt_btn
      // throws ClassCastException rather than breaking to the missing-id path.
      MaterialTextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      id = R.id.txt_nopay;
      TextView txtNopay = ViewBindings.findChildViewById(rootView, id);
      if (txtNopay == null) {
        break missingId;
      }

      id = R.id.txt_offer;
      TextView txtOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtOffer == null) {
        break missingId;
      }

      id = R.id.txt_prem_1;
      TextView txtPrem1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrem1 == null) {
        break missingId;
      }

      id = R.id.txt_prem_2;
      TextView txtPrem2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrem2 == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_top;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txt_trial_1;
      TextView txtTrial1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrial1 == null) {
        break missingId;
      }

      id = R.id.txt_trial_2;
      TextView txtTrial2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrial2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind accepts only a root of that class or a
      // subclass.
      return new FragmentFlowBillingBinding((RelativeLayout) rootView, billingTitle, btnClose,
          btnContinue, cardOffer, cardTrial, chkTrial, imgBilling, padding, progressBar, txtBtn,
          txtNopay, txtOffer, txtPrem1, txtPrem2, txtPrice, txtTop, txtTrial1, txtTrial2);
    }
    // Reached only through a break. For example, if img_billing is missing, the six earlier
    // lookups succeed, the seventh breaks, and id still equals R.id.img_billing, whose resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
