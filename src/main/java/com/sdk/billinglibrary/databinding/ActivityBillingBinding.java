/*
 * Gives typed access to the views of the activity_billing layout. A caller either inflates the
 * layout through one of the inflate methods, both of which end in bind, or passes an existing view
 * tree straight to bind. bind looks up every required child by id and stops at the first one that
 * is absent. Otherwise it hands them all to the private constructor, whose final fields then hold
 * those view objects for the life of the binding. Since bind is the only path to the constructor,
 * no field of an instance is ever null.
 */
package com.sdk.billinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sdk.billinglibrary.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout's children.
 */
public final class ActivityBillingBinding implements ViewBinding {
  /**
   * The inflated or passed-in root itself, kept private and exposed only through getRoot, which
   * narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView btnClose;

  /**
   * Declared as a RelativeLayout, so the layout's btn_continue element has to be a RelativeLayout
   * too; any other widget type there fails with a ClassCastException when bind assigns the lookup
   * result to its typed local.
   */
  @NonNull
  public final RelativeLayout btnContinue;

  @NonNull
  public final ImageView btnContinueArrow;

  @NonNull
  public final TextView btnContinueText;

  @NonNull
  public final TextView btnTry;

  @NonNull
  public final LinearLayout cardFull;

  @NonNull
  public final LinearLayout cardTrial;

  @NonNull
  public final LinearLayout cards;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout featuresContainer;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView txtGreatPrice;

  @NonNull
  public final TextView txtPremiumDescr;

  @NonNull
  public final TextView txtPremiumDisclaimer;

  @NonNull
  public final TextView txtPremiumPrice;

  @NonNull
  public final TextView txtPremiumPricePeriod;

  @NonNull
  public final TextView txtPremiumTitle;

  /**
   * A shimmer container rather than a plain TextView, despite the txt prefix; the field type has
   * to match the view class the layout declares for this id.
   */
  @NonNull
  public final ShimmerFrameLayout txtProgressContainer;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTrialDescr;

  @NonNull
  public final TextView txtTrialDisclaimer;

  @NonNull
  public final TextView txtTrialTitle;

  @NonNull
  public final TextView txtTrialVersion;

  /**
   * Only bind calls this, and it must pass the arguments in exactly this order; many neighbouring
   * parameters share a type, so swapping two of them in the call still compiles but wires the
   * wrong view to a field.
   */
  private ActivityBillingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout background,
      @NonNull ImageView btnClose, @NonNull RelativeLayout btnContinue,
      @NonNull ImageView btnContinueArrow, @NonNull TextView btnContinueText,
      @NonNull TextView btnTry, @NonNull LinearLayout cardFull, @NonNull LinearLayout cardTrial,
      @NonNull LinearLayout cards, @NonNull RelativeLayout container,
      @NonNull LinearLayout featuresContainer, @NonNull ImageView imgIcon,
      @NonNull ImageView imgLoading, @NonNull LinearLayout title, @NonNull TextView txtGreatPrice,
      @NonNull TextView txtPremiumDescr, @NonNull TextView txtPremiumDisclaimer,
      @NonNull TextView txtPremiumPrice, @NonNull TextView txtPremiumPricePeriod,
      @NonNull TextView txtPremiumTitle, @NonNull ShimmerFrameLayout txtProgressContainer,
      @NonNull TextView txtTitle, @NonNull TextView txtTrialDescr,
      @NonNull TextView txtTrialDisclaimer, @NonNull TextView txtTrialTitle,
      @NonNull TextView txtTrialVersion) {
    this.rootView = rootView;
    this.background = background;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnContinueArrow = btnContinueArrow;
    this.btnContinueText = btnContinueText;
    this.btnTry = btnTry;
    this.cardFull = cardFull;
    this.cardTrial = cardTrial;
    this.cards = cards;
    this.container = container;
    this.featuresContainer = featuresContainer;
    this.imgIcon = imgIcon;
    this.imgLoading = imgLoading;
    this.title = title;
    this.txtGreatPrice = txtGreatPrice;
    this.txtPremiumDescr = txtPremiumDescr;
    this.txtPremiumDisclaimer = txtPremiumDisclaimer;
    this.txtPremiumPrice = txtPremiumPrice;
    this.txtPremiumPricePeriod = txtPremiumPricePeriod;
    this.txtPremiumTitle = txtPremiumTitle;
    this.txtProgressContainer = txtProgressContainer;
    this.txtTitle = txtTitle;
    this.txtTrialDescr = txtTrialDescr;
    this.txtTrialDisclaimer = txtTrialDisclaimer;
    this.txtTrialTitle = txtTrialTitle;
    this.txtTrialVersion = txtTrialVersion;
  }

  /**
   * Returns the same root view that was given to bind or created by inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to the screen.
   */
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params during inflation; attachToParent true requires a
   * non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately keeps the inflated root as the return value;
    // with true, LayoutInflater would return parent instead, and bind would then be handed the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_billing, parent, false);
    // Attaching happens before bind, so if a child is missing the exception is thrown after the
    // root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's outer RelativeLayout. If a root lacks these ids, the result is a
   * missing-view error. If every id is present but the root is not a RelativeLayout, the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static ActivityBillingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view for the error below.
    int id;
    // The labelled block gives every failed lookup a single exit; falling out of it means a view
    // was absent, and id still holds that view's id.
    missingId: {
      id = R.id.background;
      // findChildViewById searches the views below rootView, never rootView itself, and returns
      // null when rootView is not a ViewGroup.
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      RelativeLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_continue_arrow;
      ImageView btnContinueArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueArrow == null) {
        break missingId;
      }

      id = R.id.btn_continue_text;
      TextView btnContinueText = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueText == null) {
        break missingId;
      }

      id = R.id.btn_try;
      TextView btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.card_full;
      LinearLayout cardFull = ViewBindings.findChildViewById(rootView, id);
      if (cardFull == null) {
        break missingId;
      }

      id = R.id.card_trial;
      LinearLayout cardTrial = ViewBindings.findChildViewById(rootView, id);
      if (cardTrial == null) {
        break missingId;
      }

      id = R.id.cards;
      LinearLayout cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.features_container;
      LinearLayout featuresContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuresContainer == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      // A LinearLayout container, distinct from the txtTitle text view looked up further down.
      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_great_price;
      TextView txtGreatPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtGreatPrice == null) {
        break missingId;
      }

      id = R.id.txt_premium_descr;
      TextView txtPremiumDescr = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumDescr == null) {
        break missingId;
      }

      id = R.id.txt_premium_disclaimer;
      TextView txtPremiumDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumDisclaimer == null) {
        break missingId;
      }

      id = R.id.txt_premium_price;
      TextView txtPremiumPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumPrice == null) {
        break missingId;
      }

      id = R.id.txt_premium_price_period;
      TextView txtPremiumPricePeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumPricePeriod == null) {
        break missingId;
      }

      id = R.id.txt_premium_title;
      TextView txtPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumTitle == null) {
        break missingId;
      }

      id = R.id.txt_progress_container;
      ShimmerFrameLayout txtProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressContainer == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_trial_descr;
      TextView txtTrialDescr = ViewBindings.findChildViewById(rootView, id);
      if (txtTrialDescr == null) {
        break missingId;
      }

      id = R.id.txt_trial_disclaimer;
      TextView txtTrialDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTrialDisclaimer == null) {
        break missingId;
      }

      id = R.id.txt_trial_title;
      TextView txtTrialTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTrialTitle == null) {
        break missingId;
      }

      id = R.id.txt_trial_version;
      TextView txtTrialVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtTrialVersion == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; this cast is the single place where the root's
      // type is checked.
      return new ActivityBillingBinding((RelativeLayout) rootView, background, btnClose,
          btnContinue, btnContinueArrow, btnContinueText, btnTry, cardFull, cardTrial, cards,
          container, featuresContainer, imgIcon, imgLoading, title, txtGreatPrice, txtPremiumDescr,
          txtPremiumDisclaimer, txtPremiumPrice, txtPremiumPricePeriod, txtPremiumTitle,
          txtProgressContainer, txtTitle, txtTrialDescr, txtTrialDisclaimer, txtTrialTitle,
          txtTrialVersion);
    }
    // getResourceName turns the integer id into its package:type/entry name, so a missing
    // btn_close is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what keeps every field of a returned binding
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
