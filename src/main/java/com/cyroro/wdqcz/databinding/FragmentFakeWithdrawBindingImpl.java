/*
 * Binds seven views with ids under a LinearLayout root into an eight-slot array and passes them to
 * the base fields. The arguments are not in slot order: btn_delete sits at slot 7 but is passed
 * before the two RecyclerViews. No variables exist, so a rebind only clears the dirty flag.
 */
package com.cyroro.wdqcz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyroro.wdqcz.R;

public class FragmentFakeWithdrawBindingImpl extends FragmentFakeWithdrawBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// The view with id btn_close lands in slot 1 and becomes the exitWithdrawButton field.
		sViewsWithIds.put(R.id.btn_close, 1);
		sViewsWithIds.put(R.id.record, 2);
		sViewsWithIds.put(R.id.btn_record, 3);
		sViewsWithIds.put(R.id.btn_withdraw, 4);
		sViewsWithIds.put(R.id.rv_withdraw, 5);
		sViewsWithIds.put(R.id.recycler_view, 6);
		// Slot 7 is listed last but passed as the fifth view argument. For example, bindings[5]
		// and bindings[6] go to rvWithdraw and recyclerView, and bindings[7] goes to btnDelete.
		sViewsWithIds.put(R.id.btn_delete, 7);
	}
	@NonNull
	public final LinearLayout mboundView0;

	public FragmentFakeWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	public FragmentFakeWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(View) bindings[1],
				(View) bindings[2],
				(View) bindings[3],
				(View) bindings[4],
				(View) bindings[7],
				(RecyclerView) bindings[5],
				(RecyclerView) bindings[6]);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and schedules the first rebind.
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
