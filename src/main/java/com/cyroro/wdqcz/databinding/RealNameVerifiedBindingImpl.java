/*
 * Binds a form layout: a LinearLayout root with six views by id, two of them EditTexts, and no
 * variables. The two-argument constructor maps the tree into a seven-slot array through
 * sViewsWithIds. The three-argument one casts each slot into the parent's fields and calls
 * invalidateAll, whose flag executeBindings clears.
 */
package com.cyroro.wdqcz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.R;

public class RealNameVerifiedBindingImpl extends RealNameVerifiedBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slots 1 to 6 follow the root's slot 0, hence the count 7 in mapBindings; a new id needs
		// the next slot and a larger count.
		sViewsWithIds.put(R.id.nameLabel, 1);
		sViewsWithIds.put(R.id.name_input, 2);
		sViewsWithIds.put(R.id.id_number_input, 3);
		sViewsWithIds.put(R.id.submit_button, 4);
		sViewsWithIds.put(R.id.tips_text, 5);
		sViewsWithIds.put(R.id.verify_name, 6);
	}
	@NonNull
	public final LinearLayout mboundView0;

	public RealNameVerifiedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	public RealNameVerifiedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(TextView) bindings[1],
				(EditText) bindings[2],
				(EditText) bindings[3],
				(View) bindings[4],
				(TextView) bindings[5],
				(TextView) bindings[6]);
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
		// Returns true for any id without storing anything.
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
