/*
 * Concrete binding that maps its view tree into twenty slots, slot 0 for the LinearLayout root and
 * slots 1 to 19 for the ids in sViewsWithIds. The constructor wraps slot 1 in a
 * LayoutTitleBarBinding, casts slots 2 to 19 to TextView, View or MSwitch as the base expects,
 * then tags the root and requests a first bind. mDirtyFlags is set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings; no view values are written.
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
import com.cyroro.wdqcz.widget.MSwitch;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slot numbers must match the constructor's indexes; for example R.id.iv_copy_user_id maps
		// to 5 and fills the ivCopyUId field, and R.id.switch_network_click_listen maps to 19 and
		// fills switchNetworkClickListen.
		sViewsWithIds.put(R.id.include_head, 1);
		sViewsWithIds.put(R.id.tv_name, 2);
		sViewsWithIds.put(R.id.tv_re_register, 3);
		sViewsWithIds.put(R.id.iv_copy_number, 4);
		sViewsWithIds.put(R.id.iv_copy_user_id, 5);
		sViewsWithIds.put(R.id.tv_login_number, 6);
		sViewsWithIds.put(R.id.iv_file, 7);
		sViewsWithIds.put(R.id.ll_reset_reward_share, 8);
		sViewsWithIds.put(R.id.ll_invitation_record, 9);
		sViewsWithIds.put(R.id.ll_check_update, 10);
		sViewsWithIds.put(R.id.ll_user_agreement, 11);
		sViewsWithIds.put(R.id.ll_privacy_agreement, 12);
		sViewsWithIds.put(R.id.ll_customer_service, 13);
		sViewsWithIds.put(R.id.tv_suggest_feedback, 14);
		sViewsWithIds.put(R.id.tv_notice, 15);
		sViewsWithIds.put(R.id.ll_login_out, 16);
		sViewsWithIds.put(R.id.switch_download_click_listen, 17);
		sViewsWithIds.put(R.id.switch_video_click_listen, 18);
		sViewsWithIds.put(R.id.switch_network_click_listen, 19);
	}
	@NonNull
	public final LinearLayout mboundView0;

	public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 20 is the root slot plus nineteen mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
	}

	public FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 1 is bound as a nested LayoutTitleBarBinding only when present, otherwise null is
		// passed; each other slot is cast, and a view of the wrong type fails with
		// ClassCastException at construction.
		super(bindingComponent, root, 0,
				bindings[1] != null ? LayoutTitleBarBinding.bind((View) bindings[1]) : null,
				(TextView) bindings[2],
				(View) bindings[3],
				(View) bindings[4],
				(View) bindings[5],
				(TextView) bindings[6],
				(View) bindings[7],
				(View) bindings[8],
				(View) bindings[9],
				(View) bindings[10],
				(View) bindings[11],
				(TextView) bindings[12],
				(TextView) bindings[13],
				(TextView) bindings[14],
				(TextView) bindings[15],
				(TextView) bindings[16],
				(MSwitch) bindings[17],
				(MSwitch) bindings[18],
				(MSwitch) bindings[19]);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// After clearing the root's tag, setRootTag stores this binding on the root view.
		setRootTag(root);
		// Leaves a pending bind from the start, so hasPendingBindings is true until the first
		// executeBindings.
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
		// Any variableId is reported as set, while nothing is stored; the view model reaches this
		// class only via setViewModel.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Clears the flag; nothing else is done because no expressions are bound.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
