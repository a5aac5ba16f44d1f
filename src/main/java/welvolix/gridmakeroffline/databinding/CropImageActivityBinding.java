/*
 * Declares the data-binding holder for the crop screen layout: four ShapeableImageView buttons and
 * a CropImageView, exposed as final fields set through the protected constructor. The class is
 * abstract, and its static inflate and bind overloads go through ViewDataBinding. ViewDataBinding
 * creates the concrete binding for the crop_image_activity layout, and the result is cast back to
 * this type. Overloads without a component argument fill in DataBindingUtil's default component
 * and then call the deprecated variants that take one.
 */
package welvolix.gridmakeroffline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import welvolix.gridmakeroffline.R;
import com.canhub.cropper.CropImageView;

public abstract class CropImageActivityBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView btnBack;

  @NonNull
  public final ShapeableImageView btnCrop;

  @NonNull
  public final ShapeableImageView btnFlip;

  @NonNull
  public final ShapeableImageView btnRotate;

  @NonNull
  public final CropImageView cropImageView;

  protected CropImageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView btnBack, ShapeableImageView btnCrop, ShapeableImageView btnFlip,
      ShapeableImageView btnRotate, CropImageView cropImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCrop = btnCrop;
    this.btnFlip = btnFlip;
    this.btnRotate = btnRotate;
    this.cropImageView = cropImageView;
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so inflateInternal attaches the new view to root
    // only when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CropImageActivityBinding>inflateInternal(inflater, R.layout.crop_image_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is created detached and without parent-derived layout
    // params.
    return ViewDataBinding.<CropImageActivityBinding>inflateInternal(inflater, R.layout.crop_image_activity, null, false, component);
  }

  public static CropImageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CropImageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind picks the binding for the given layout id; the cast assumes
    // view was inflated from crop_image_activity.
    return (CropImageActivityBinding)bind(component, view, R.layout.crop_image_activity);
  }
}
