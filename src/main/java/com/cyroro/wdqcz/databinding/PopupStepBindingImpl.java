package com.cyroro.wdqcz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.widget.textview.UiTextView;

public class PopupStepBindingImpl extends PopupStepBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(2131363795, 1);
        sViewsWithIds.put(2131364204, 2);
        sViewsWithIds.put(2131362715, 3);
        sViewsWithIds.put(2131364121, 4);
        sViewsWithIds.put(2131364433, 5);
        sViewsWithIds.put(2131364488, 6);
        sViewsWithIds.put(2131362716, 7);
        sViewsWithIds.put(2131364434, 8);
        sViewsWithIds.put(2131364489, 9);
        sViewsWithIds.put(2131364542, 10);
        sViewsWithIds.put(2131362659, 11);
    }

    public PopupStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public PopupStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (UiTextView) bindings[11], (TextView) bindings[3], (TextView) bindings[7],
                bindings[1] != null ? IncludePopModuleBinding.bind((View) bindings[1]) : null, (TextView) bindings[4],
                (Space) bindings[2], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[6],
                (TextView) bindings[9], (TextView) bindings[10]);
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
            dirtyFlags = 0;
        }
    }
}
