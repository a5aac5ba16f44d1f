/*
 * Wraps the views of the fragment_onboard_2 layout, a RelativeLayout root holding two TextViews
 * and an ImageView. Either inflate overload inflates the layout and hands its root to bind, which
 * looks up each child by id and builds the binding. bind throws a NullPointerException naming the
 * first child id it cannot find.
 */
package welvolix.gridmakeroffline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvolix.gridmakeroffline.R;

public final class FragmentOnboard2Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView onboardDescr;

  public final ImageView onboardHeader;

  public final TextView onboardTitle;

  private FragmentOnboard2Binding(RelativeLayout rootView,
      TextView onboardDescr, ImageView onboardHeader,
      TextView onboardTitle) {
    this.rootView = rootView;
    this.onboardDescr = onboardDescr;
    this.onboardHeader = onboardHeader;
    this.onboardTitle = onboardTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboard2Binding inflate(LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached to any container.
    return inflate(inflater, null, false);
  }

  public static FragmentOnboard2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards. When attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_onboard_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboard2Binding bind(View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Any missing view breaks out of this block to the throw below, so the return is reached only
    // when all three views were found.
    missingId: {
      id = R.id.onboard_descr;
      TextView onboardDescr = ViewBindings.findChildViewById(rootView, id);
      if (onboardDescr == null) {
        break missingId;
      }

      id = R.id.onboard_header;
      ImageView onboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardHeader == null) {
        break missingId;
      }

      id = R.id.onboard_title;
      TextView onboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentOnboard2Binding((RelativeLayout) rootView, onboardDescr, onboardHeader,
          onboardTitle);
    }
    // id still holds the last id assigned, which is the first one that was missing. For example,
    // if onboard_header is absent, the message names onboard_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
