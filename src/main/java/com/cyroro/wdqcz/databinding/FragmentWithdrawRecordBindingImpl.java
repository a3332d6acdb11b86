/*
 * Concrete binding that maps four id'd views under a root LinearLayout into
 * FragmentWithdrawRecordBinding. The top bar slot is wrapped in LayoutTopBarBinding, and the
 * refresh layout and list are cast to their types. The constructor finishes by requesting a first
 * bind, after which executeBindings simply clears the dirty flag.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentWithdrawRecordBindingImpl extends FragmentWithdrawRecordBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Ids map to slots 1 to 4; slot 0 belongs to the root.
		sViewsWithIds.put(R.id.v_top_bar, 1);
		sViewsWithIds.put(R.id.ivEmpty, 2);
		sViewsWithIds.put(R.id.srl_refresh, 3);
		sViewsWithIds.put(R.id.rv_records, 4);
	}
	@NonNull
	public final LinearLayout mboundView0;

	public FragmentWithdrawRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array size 5 is the root plus the four ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public FragmentWithdrawRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 1 goes through LayoutTopBarBinding.bind, which throws unless tv_top_title and
		// vTopBack exist beneath it; an empty slot passes null.
		super(bindingComponent, root, 0,
				bindings[1] != null ? LayoutTopBarBinding.bind((View) bindings[1]) : null,
				(View) bindings[2],
				(SmartRefreshLayout) bindings[3],
				(RecyclerView) bindings[4]);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// setRootTag stores this binding on the root after its layout tag is cleared.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Sets the single dirty bit under the lock before requestRebind schedules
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
			// With no expressions to evaluate, the bind only resets the flags to 0.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
