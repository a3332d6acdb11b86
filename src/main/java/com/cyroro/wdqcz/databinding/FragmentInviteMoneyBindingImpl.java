/*
 * Concrete binding that maps its view tree into fourteen slots, slot 0 for the LinearLayout root
 * and slots 1 to 13 for the ids in sViewsWithIds. The constructor wraps slot 1 in a
 * LayoutTitleBarBinding, casts slots 2 to 13 in the order the base constructor expects, then tags
 * the root and requests a first bind. Its only state, mDirtyFlags, is set by invalidateAll, read
 * by hasPendingBindings and cleared by executeBindings.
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

public class FragmentInviteMoneyBindingImpl extends FragmentInviteMoneyBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Each put fixes where mapBindings places that view; for example R.id.btn_share_wechat
		// goes to slot 9 and becomes btnShareWechat, so these numbers and the constructor's
		// indexes must change together.
		sViewsWithIds.put(R.id.title_bar, 1);
		sViewsWithIds.put(R.id.tv_income, 2);
		sViewsWithIds.put(R.id.tv_amount, 3);
		sViewsWithIds.put(R.id.btn_check, 4);
		sViewsWithIds.put(R.id.btn_share_1, 5);
		sViewsWithIds.put(R.id.btn_share_2, 6);
		sViewsWithIds.put(R.id.btn_share_3, 7);
		sViewsWithIds.put(R.id.btn_share_4, 8);
		sViewsWithIds.put(R.id.btn_share_wechat, 9);
		sViewsWithIds.put(R.id.ql_withdraw, 10);
		sViewsWithIds.put(R.id.ql_friends, 11);
		sViewsWithIds.put(R.id.ql_qr_code, 12);
		sViewsWithIds.put(R.id.tv_rule, 13);
	}
	@NonNull
	public final LinearLayout mboundView0;

	public FragmentInviteMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 14 is the root slot plus thirteen mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}

	public FragmentInviteMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 2 and 3 are cast to TextView; the rest are kept as plain View, and slot 1 becomes
		// null when the title bar view is absent.
		super(bindingComponent, root, 0,
				bindings[1] != null ? LayoutTitleBarBinding.bind((View) bindings[1]) : null,
				(TextView) bindings[2],
				(TextView) bindings[3],
				(View) bindings[4],
				(View) bindings[5],
				(View) bindings[6],
				(View) bindings[7],
				(View) bindings[8],
				(View) bindings[9],
				(View) bindings[10],
				(View) bindings[11],
				(View) bindings[12],
				(View) bindings[13]);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks a pending bind as soon as the object is built.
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
		// Every variableId is accepted and reported as set, yet nothing is stored here.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Clears the flag only; no view changes, since nothing is bound.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
