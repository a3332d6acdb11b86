/*
 * Abstract binding base for a layout with a nested LayoutTitleBinding header, three TextViews and
 * six further views, all given to the constructor and stored as final fields. A BaseViewModel
 * reference is kept separately through getViewModel and setViewModel.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mivono.base.vm.BaseViewModel;

public abstract class FragmentInviteMoney2Binding extends ViewDataBinding {
	@NonNull
	public final LayoutTitleBinding layoutTitle;
	@NonNull
	public final TextView tvIncome;
	@NonNull
	public final TextView tvFirstReward;
	@NonNull
	public final TextView tvSecondReward;
	@NonNull
	public final View btnCopyLink;
	@NonNull
	public final View tvWithdraw;
	@NonNull
	public final View tvCopyCode;
	@NonNull
	public final View tvValidOne;
	@NonNull
	public final View tvCheckFriendRecord;
	@NonNull
	public final View tvSecondLimit;

	public FragmentInviteMoney2Binding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBinding layoutTitle, TextView tvIncome, TextView tvFirstReward, TextView tvSecondReward, View btnCopyLink, View tvWithdraw, View tvCopyCode, View tvValidOne, View tvCheckFriendRecord, View tvSecondLimit) {
		super(_bindingComponent, _root, _localFieldCount);
		this.layoutTitle = layoutTitle;
		this.tvIncome = tvIncome;
		this.tvFirstReward = tvFirstReward;
		this.tvSecondReward = tvSecondReward;
		this.btnCopyLink = btnCopyLink;
		this.tvWithdraw = tvWithdraw;
		this.tvCopyCode = tvCopyCode;
		this.tvValidOne = tvValidOne;
		this.tvCheckFriendRecord = tvCheckFriendRecord;
		this.tvSecondLimit = tvSecondLimit;
	}

	/**
	 * Stored as-is; setViewModel does not request a rebind, and the Impl subclass's setVariable
	 * ignores it, so the value matters only to code that reads it back with getViewModel.
	 */
	protected BaseViewModel mViewModel;

	public BaseViewModel getViewModel() {
		return mViewModel;
	}

	public void setViewModel(BaseViewModel viewModel) {
		mViewModel = viewModel;
	}
}
