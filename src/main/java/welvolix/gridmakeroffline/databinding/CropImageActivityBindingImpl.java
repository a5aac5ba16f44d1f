/*
 * Concrete binding for the crop screen layout that copies its views from the inflated hierarchy
 * into the fields of its abstract parent. A static table ties each view id to a slot in the array
 * that mapBindings fills. The private constructor then reads the slots back in the order the
 * parent constructor expects. The layout has no variables or observable fields, so the dirty-flag
 * methods only record and clear one pending rebind.
 */
package welvolix.gridmakeroffline.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import welvolix.gridmakeroffline.R;

public class CropImageActivityBindingImpl extends CropImageActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers decide the indices read in the constructor: cropImageView is 1,
        // btn_back 2, btn_rotate 3, btn_flip 4 and btn_crop 5, with slot 0 kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cropImageView, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_rotate, 3);
        sViewsWithIds.put(R.id.btn_flip, 4);
        sViewsWithIds.put(R.id.btn_crop, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CropImageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CropImageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes btnBack, btnCrop, btnFlip, btnRotate and cropImageView, so the slots
        // read are 2, 5, 4, 3 and 1. For example, btnCrop comes from slot 5 because btn_crop was
        // put at 5 above.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.canhub.cropper.CropImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root; invalidateAll then schedules the first executeBindings
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit, and requestRebind schedules executeBindings, which clears it
     * again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count passed to the parent is 0, so no observable field exists whose change
     * could need a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so this pass only clears the dirty flags; hasPendingBindings then returns
     * false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
