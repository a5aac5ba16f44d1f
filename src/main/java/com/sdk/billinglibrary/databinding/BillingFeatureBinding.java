/*
 * Gives typed access to the child views of one billing_feature row, built the same way as the
 * activity binding. inflate creates the row and passes it to bind, which looks up each child by id
 * and throws, naming the first absent one. Because inflation always passes attachToRoot false, the
 * same layout can be inflated many times, with one binding per row.
 */
package com.sdk.billinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.billinglibrary.R;

public final class BillingFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBasic;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final TextView txtFeatureName;

  /**
   * Called only from bind; three ImageView parameters sit side by side, so their order must match
   * the call exactly.
   */
  private BillingFeatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBasic,
      @NonNull ImageView imgIcon, @NonNull ImageView imgPremium, @NonNull TextView txtFeatureName) {
    this.rootView = rootView;
    this.imgBasic = imgBasic;
    this.imgIcon = imgIcon;
    this.imgPremium = imgPremium;
    this.txtFeatureName = txtFeatureName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the row takes its layout params from that container; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.billing_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingFeatureBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.img_basic;
      ImageView imgBasic = ViewBindings.findChildViewById(rootView, id);
      if (imgBasic == null) {
        break missingId;
      }

      // Shares its id name with the activity layout's icon, but the search runs only under this
      // row's root, so it finds the row's own image.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_premium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.txt_feature_name;
      TextView txtFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureName == null) {
        break missingId;
      }

      return new BillingFeatureBinding((LinearLayout) rootView, imgBasic, imgIcon, imgPremium,
          txtFeatureName);
    }
    // Reports the first missing id by name; a row without img_basic fails here before img_icon is
    // even checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
