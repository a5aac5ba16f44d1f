/*
 * Wraps the views of the rate-us dialog layout so callers get typed fields instead of looking them
 * up by ID. Callers use inflate, which builds the view tree from the layout and then calls bind,
 * or call bind on a view they already have. bind finds the button, emoji image, rating bar, title
 * and description, and throws if any one is absent, so a returned instance always holds all five.
 */
package rate.my.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import per.wsj.library.AndRatingBar;

import rate.my.app.R;

public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRate;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final AndRatingBar rateBar;

  @NonNull
  public final TextView txtRateusDescription;

  @NonNull
  public final TextView txtRateusTitle;

  /**
   * Only bind calls this, once every child lookup has succeeded; the constructor itself checks
   * nothing.
   */
  public DialogRateUsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnRate,
      @NonNull ImageView imgEmoji, @NonNull AndRatingBar rateBar,
      @NonNull TextView txtRateusDescription, @NonNull TextView txtRateusTitle) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.imgEmoji = imgEmoji;
    this.rateBar = rateBar;
    this.txtRateusDescription = txtRateusDescription;
    this.txtRateusTitle = txtRateusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root to a window or view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards; if attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.btn_rate;
      AppCompatButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.img_emoji;
      ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.rate_bar;
      AndRatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.txt_rateus_description;
      TextView txtRateusDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtRateusDescription == null) {
        break missingId;
      }

      id = R.id.txt_rateus_title;
      TextView txtRateusTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRateusTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogRateUsBinding((LinearLayout) rootView, btnRate, imgEmoji, rateBar,
          txtRateusDescription, txtRateusTitle);
    }
    // The full resource name of the missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
