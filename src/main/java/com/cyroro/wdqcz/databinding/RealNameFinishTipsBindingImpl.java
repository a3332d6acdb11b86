/*
 * Binds a layout of a LinearLayout root and four child views, with no variables or watched fields.
 * The two-argument constructor maps the view tree into a five-slot array using sViewsWithIds, and
 * the three-argument one casts each slot into the parent's fields. invalidateAll sets mDirtyFlags
 * and executeBindings clears it.
 */
package com.cyroro.wdqcz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.R;

public class RealNameFinishTipsBindingImpl extends RealNameFinishTipsBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slot 0 holds the root, so the child ids take slots 1 to 4 and mapBindings gets a count
		// of 5.
		sViewsWithIds.put(R.id.confirm_button, 1);
		sViewsWithIds.put(R.id.divider, 2);
		sViewsWithIds.put(R.id.cancel_button, 3);
		sViewsWithIds.put(R.id.confirm_text, 4);
	}
	@NonNull
	public final LinearLayout mboundView0;

	public RealNameFinishTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public RealNameFinishTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(TextView) bindings[1],
				(View) bindings[2],
				(TextView) bindings[3],
				(TextView) bindings[4]);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// One flag is enough because no variable exists, and hasPendingBindings stays true
			// until executeBindings runs.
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
		// Any id is reported as set, although nothing is stored.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
