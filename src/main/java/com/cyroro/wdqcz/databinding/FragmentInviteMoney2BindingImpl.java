/*
 * Concrete binding that maps its view tree into eleven slots, slot 0 for the ConstraintLayout root
 * and slots 1 to 10 for the ids in sViewsWithIds. The constructor converts slot 1 to a
 * LayoutTitleBinding, casts slots 2 to 10, hands them to the base class, then tags the root and
 * asks for a first bind. mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings clears it.
 */
package com.cyroro.wdqcz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.R;

public class FragmentInviteMoney2BindingImpl extends FragmentInviteMoney2Binding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slot numbers here must match the indexes read in the constructor; for example
		// R.id.tvWithdraw maps to 6, which becomes the tvWithdraw field.
		sViewsWithIds.put(R.id.layout_title, 1);
		sViewsWithIds.put(R.id.tv_income, 2);
		sViewsWithIds.put(R.id.tv_first_reward, 3);
		sViewsWithIds.put(R.id.tv_second_reward, 4);
		sViewsWithIds.put(R.id.btnCopyLink, 5);
		sViewsWithIds.put(R.id.tvWithdraw, 6);
		sViewsWithIds.put(R.id.tvCopyCode, 7);
		sViewsWithIds.put(R.id.tvValidOne, 8);
		sViewsWithIds.put(R.id.tvCheckFriendRecord, 9);
		sViewsWithIds.put(R.id.tvSecondLimit, 10);
	}
	@NonNull
	public final ConstraintLayout mboundView0;

	public FragmentInviteMoney2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 11 is the root slot plus ten mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	public FragmentInviteMoney2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A missing layout_title view leaves slot 1 null, and layoutTitle is then passed as null
		// rather than bound.
		super(bindingComponent, root, 0,
				bindings[1] != null ? LayoutTitleBinding.bind((View) bindings[1]) : null,
				(TextView) bindings[2],
				(TextView) bindings[3],
				(TextView) bindings[4],
				(View) bindings[5],
				(View) bindings[6],
				(View) bindings[7],
				(View) bindings[8],
				(View) bindings[9],
				(View) bindings[10]);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		// The root's tag is cleared after mapping, then setRootTag stores this binding on the root
		// view.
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
		// Accepts any id and reports success without storing anything, so data binding cannot push
		// a model into this class.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Nothing is bound to views, so executing bindings only marks the state as clean.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
