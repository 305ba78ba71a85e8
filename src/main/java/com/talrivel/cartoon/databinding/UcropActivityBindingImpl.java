/*
 * Supplies the views for UcropActivityBinding and tracks rebind state for a layout with no
 * variables or expressions. The public constructor calls mapBindings to collect the root and the
 * eleven id-bearing views into a 12-slot array. The private constructor then passes those slots to
 * the parent in field order. mDirtyFlags records pending work: invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reads it, all under the instance
 * lock.
 */
package com.talrivel.cartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivel.cartoon.R;
import com.yalantis.ucrop.view.UCropView;

public class UcropActivityBindingImpl extends UcropActivityBinding  {

    /**
     * No included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so
        // these run 1 to 11, matching the 12 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post_crop_text, 1);
        sViewsWithIds.put(R.id.ucrop_photobox, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.ucrop_frame, 5);
        sViewsWithIds.put(R.id.ucrop, 6);
        sViewsWithIds.put(R.id.post_crop, 7);
        sViewsWithIds.put(R.id.operation_options_layout, 8);
        sViewsWithIds.put(R.id.tv_back, 9);
        sViewsWithIds.put(R.id.tv_search, 10);
        sViewsWithIds.put(R.id.controls_wrapper, 11);
    }

    public UcropActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UcropActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's field order. For example, controls_wrapper sits in
        // slot 11 but is the first view argument, and bindings[0], the root, becomes linearLayout.
        // The 0 means no observable local fields are watched.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[11]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[1]
            , (Toolbar) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (UCropView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[2]
            );
        // Clears the root's existing tag before setRootTag puts this binding's tag on it.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set; executeBindings clears everything, so any nonzero value means
                // one pending pass.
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
        // No variables exist for this layout; the id and value are ignored, and true is returned
        // for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never triggers a rebind, since no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flags is the whole pass;
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
