/*
 * Binds the three views of the first onboarding page layout, a title, a description and a header
 * image, under a RelativeLayout root. inflate builds the hierarchy from fragment_onboard_1 and
 * hands it to bind. bind finds each view by id and returns a binding only when all three exist;
 * otherwise it throws a NullPointerException naming the missing id.
 */
package welvolix.gridmakeroffline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvolix.gridmakeroffline.R;

public final class FragmentOnboard1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView onboardDescr;

  @NonNull
  public final ImageView onboardHeader;

  @NonNull
  public final TextView onboardTitle;

  private FragmentOnboard1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView onboardDescr, @NonNull ImageView onboardHeader,
      @NonNull TextView onboardTitle) {
    this.rootView = rootView;
    this.onboardDescr = onboardDescr;
    this.onboardHeader = onboardHeader;
    this.onboardTitle = onboardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboard1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_onboard_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboard1Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order description, header, title, so if both header and title were
    // missing, only onboard_header would be reported.
    missingId: {
      id = R.id.onboard_descr;
      TextView onboardDescr = ViewBindings.findChildViewById(rootView, id);
      if (onboardDescr == null) {
        break missingId;
      }

      id = R.id.onboard_header;
      // The assignment casts to ImageView, so a view of another class under onboard_header throws
      // ClassCastException here.
      ImageView onboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardHeader == null) {
        break missingId;
      }

      id = R.id.onboard_title;
      TextView onboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind accepts only a root of that class or a
      // subclass of it.
      return new FragmentOnboard1Binding((RelativeLayout) rootView, onboardDescr, onboardHeader,
          onboardTitle);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into the full name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
