/*
 * Concrete binding for a layout rooted at a LinearLayout with eight id'd children, one of them an
 * included pop module. The constructor fills an array by id, wraps the pop module slot in
 * IncludePopModuleBinding, casts the rest and passes them to the superclass. It then tags the root
 * and requests a first bind, which only clears the dirty flag.
 */
package com.cyroro.wdqcz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.R;
import com.cyroro.wdqcz.widget.textview.UiTextView;

public class PopupPrivacyAgreementBindingImpl extends PopupPrivacyAgreementBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slots 1 to 8 are assigned in this order; slot 0 holds the root LinearLayout.
		sViewsWithIds.put(R.id.title_text, 1);
		sViewsWithIds.put(R.id.content_text, 2);
		sViewsWithIds.put(R.id.pop_module, 3);
		sViewsWithIds.put(R.id.divider, 4);
		sViewsWithIds.put(R.id.root_layout, 5);
		sViewsWithIds.put(R.id.space, 6);
		sViewsWithIds.put(R.id.agree_text, 7);
		sViewsWithIds.put(R.id.cancel_text, 8);
	}
	@NonNull
	public final LinearLayout mboundView0;

	public PopupPrivacyAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array size 9 is the root plus the eight ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	public PopupPrivacyAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 1 must be a UiTextView, slot 5 a ConstraintLayout and slot 6 a Space, or the casts
		// throw ClassCastException.
		super(bindingComponent, root, 0,
				(UiTextView) bindings[1],
				(TextView) bindings[2],
				bindings[3] != null ? IncludePopModuleBinding.bind((View) bindings[3]) : null,
				(View) bindings[4],
				(ConstraintLayout) bindings[5],
				(Space) bindings[6],
				(TextView) bindings[7],
				(TextView) bindings[8]);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// This binding is stored on the root after its tag is cleared, so it can be found from the
		// root view.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// The lock guards the flag that hasPendingBindings reads; requestRebind then schedules
			// executeBindings.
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
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any id without storing a value.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// No expressions exist, so this only marks the bindings as done.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
