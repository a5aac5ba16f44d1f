/*
 * Binds the views of the starting layout, whose RelativeLayout root holds two Lottie animation
 * views, a ViewPager2 with a TabLayout of dots, a continue button made from a FrameLayout with its
 * own text, and loading and picture containers. The inflate overloads create the root view and
 * pass it to bind. bind resolves all eleven child views by id and either returns a fully populated
 * binding or throws, naming the first id it could not find. Fields are final and set only in the
 * private constructor, so a binding never changes which views it points to.
 */
package welvolix.gridmakeroffline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import welvolix.gridmakeroffline.R;

public final class ActivityStartingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView animationView2;

  @NonNull
  public final FrameLayout btnContinue;

  /**
   * loading, main and picture are typed RelativeLayout, so the views under those ids must be
   * RelativeLayouts, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView onboardTitle;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RelativeLayout picture;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView txtBtn;

  @NonNull
  public final TextView txtLoading;

  private ActivityStartingBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LottieAnimationView animationView2,
      @NonNull FrameLayout btnContinue, @NonNull RelativeLayout loading,
      @NonNull RelativeLayout main, @NonNull TextView onboardTitle, @NonNull ViewPager2 pager,
      @NonNull RelativeLayout picture, @NonNull TabLayout tabDots, @NonNull TextView txtBtn,
      @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.animationView2 = animationView2;
    this.btnContinue = btnContinue;
    this.loading = loading;
    this.main = main;
    this.onboardTitle = onboardTitle;
    this.pager = pager;
    this.picture = picture;
    this.tabDots = tabDots;
    this.txtBtn = txtBtn;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root
    // carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attachToRoot is false; when attachToParent
    // is true it must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_starting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup jump straight to the exception code after it;
    // reaching the return means all eleven views were found.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view of another class under this id throws ClassCastException instead of
      // taking the missing-id path.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animation_view2;
      LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      FrameLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.onboard_title;
      TextView onboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardTitle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.picture;
      RelativeLayout picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      TextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      id = R.id.txt_loading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so bind accepts only a view that is a
      // RelativeLayout or a subclass of it.
      return new ActivityStartingBinding((RelativeLayout) rootView, animationView, animationView2,
          btnContinue, loading, main, onboardTitle, pager, picture, tabDots, txtBtn, txtLoading);
    }
    // Reached only after a break, with id still set to the failed lookup. For example, a layout
    // lacking txt_loading reports that name after the ten earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
