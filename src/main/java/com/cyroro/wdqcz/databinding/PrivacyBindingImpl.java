/*
 * Concrete binding for an eight-view layout. mapBindings gathers the tagged views into an array,
 * the array constructor casts each slot for PrivacyBinding, and the root is tagged with this
 * binding. Rebinding only toggles dirtyFlags: invalidateAll sets it and requests a pass,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.cyroro.wdqcz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.R;

public class PrivacyBindingImpl extends PrivacyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; set to 1 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Here pop_module is passed on as a plain View (privacyContent) and is not bound through
        // IncludePopModuleBinding.bind.
        sViewsWithIds.put(R.id.pop_module, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.open_type, 3);
        sViewsWithIds.put(R.id.rating_label, 4);
        sViewsWithIds.put(R.id.view_label, 5);
        sViewsWithIds.put(R.id.banner_image, 6);
        sViewsWithIds.put(R.id.click_label, 7);
    }

    public PrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root ConstraintLayout and 1 to 7 follow sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-argument trace: 2 icon_image to iconImage, 6 banner_image to bannerImage, 1
        // pop_module to privacyContent, 7 to clickLabel, 4 to ratingLabel, 5 to viewLabel and 3 to
        // openType.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[6], (View) bindings[1],
                (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * @return true if the field data is obsolete which means it is changed and not
     * yet bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    /**
     * Invalidates all binding expressions.
     *
     * @see #hasPendingBindings()
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does, so hasPendingBindings turns false right after
            // it.
            dirtyFlags = 0;
        }
    }
}
