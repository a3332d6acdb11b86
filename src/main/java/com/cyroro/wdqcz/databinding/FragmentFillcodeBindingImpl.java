/*
 * Maps three views with ids into slots 1 to 3 of a four-slot array around a LinearLayout root.
 * Slot 1 is wrapped with LayoutTitleBarBinding.bind before it reaches the base field. No variables
 * are bound, so the dirty flag is the only state that changes.
 */
package com.cyroro.wdqcz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.R;

public class FragmentFillcodeBindingImpl extends FragmentFillcodeBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.title_bar, 1);
		sViewsWithIds.put(R.id.et_code, 2);
		sViewsWithIds.put(R.id.tv_submit, 3);
	}
	@NonNull
	public final LinearLayout mboundView0;

	public FragmentFillcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots: the root and three ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	public FragmentFillcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				bindings[1] != null ? LayoutTitleBarBinding.bind((View) bindings[1]) : null,
				(EditText) bindings[2],
				(View) bindings[3]);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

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
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Every id is reported as accepted.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
