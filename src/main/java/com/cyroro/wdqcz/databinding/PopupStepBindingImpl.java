/*
 * Concrete binding for the step popup layout. mapBindings collects twelve views into an array, and
 * the array constructor reorders them into the argument list of PopupStepBinding, binding the
 * included module from its slot. dirtyFlags is guarded by this object's lock. invalidateAll sets
 * the flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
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

import com.cyroro.wdqcz.R;
import com.cyroro.wdqcz.widget.textview.UiTextView;

public class PopupStepBindingImpl extends PopupStepBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Any nonzero value counts as pending; -1 holds only until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // The indexes follow slot order in the array that mapBindings returns, not the
        // constructor's argument order; the constructor below does the reordering.
        sViewsWithIds.put(R.id.pop_module, 1);
        sViewsWithIds.put(R.id.space, 2);
        sViewsWithIds.put(R.id.btn_first, 3);
        sViewsWithIds.put(R.id.btn_third, 4);
        sViewsWithIds.put(R.id.step_one_text, 5);
        sViewsWithIds.put(R.id.step_two_text, 6);
        sViewsWithIds.put(R.id.btn_second, 7);
        sViewsWithIds.put(R.id.origin_label, 8);
        sViewsWithIds.put(R.id.step_three_text, 9);
        sViewsWithIds.put(R.id.step_four_text, 10);
        sViewsWithIds.put(R.id.btn_action, 11);
    }

    public PopupStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 holds the root ConstraintLayout and 1 to 11 match the ids registered
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public PopupStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: btn_action (11) becomes titleText, step_one_text (5) becomes stepOneText,
        // step_two_text (6) becomes stepTwoText, step_three_text (9) becomes stepThreeText and
        // step_four_text (10) becomes stepFourText; popModule comes from slot 1, or is null.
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
        // Reads under the same lock that invalidateAll and executeBindings use when they write, so
        // a concurrent update is seen whole.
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
