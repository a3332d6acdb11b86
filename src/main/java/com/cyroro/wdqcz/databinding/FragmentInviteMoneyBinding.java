/*
 * Abstract binding base for a layout with a nested LayoutTitleBarBinding, two TextViews and ten
 * plain views, all passed to the constructor in one fixed order and stored as final fields. It
 * also holds a BaseViewModel through getVm and setVm.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mivono.base.vm.BaseViewModel;

public abstract class FragmentInviteMoneyBinding extends ViewDataBinding {
	@NonNull
	public final LayoutTitleBarBinding titleBar;
	@NonNull
	public final TextView tvIncome;
	@NonNull
	public final TextView tvAmount;
	@NonNull
	public final View btnCheck;
	@NonNull
	public final View btnShare1;
	@NonNull
	public final View btnShare2;
	@NonNull
	public final View btnShare3;
	@NonNull
	public final View btnShare4;
	@NonNull
	public final View btnShareWechat;
	@NonNull
	public final View qlWithdraw;
	@NonNull
	public final View qlFriends;
	@NonNull
	public final View qlQrCode;
	@NonNull
	public final View tvRule;

	public FragmentInviteMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBarBinding titleBar, TextView tvIncome, TextView tvAmount, View btnCheck, View btnShare1, View btnShare2, View btnShare3, View btnShare4, View btnShareWechat, View qlWithdraw, View qlFriends, View qlQrCode, View tvRule) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleBar = titleBar;
		this.tvIncome = tvIncome;
		this.tvAmount = tvAmount;
		this.btnCheck = btnCheck;
		this.btnShare1 = btnShare1;
		this.btnShare2 = btnShare2;
		this.btnShare3 = btnShare3;
		this.btnShare4 = btnShare4;
		this.btnShareWechat = btnShareWechat;
		this.qlWithdraw = qlWithdraw;
		this.qlFriends = qlFriends;
		this.qlQrCode = qlQrCode;
		this.tvRule = tvRule;
	}

	/**
	 * Holds whatever setVm last stored, null until then; setVm does not schedule a rebind and the
	 * Impl subclass binds no expressions to it.
	 */
	protected BaseViewModel mVm;

	public BaseViewModel getVm() {
		return mVm;
	}

	public void setVm(BaseViewModel vm) {
		mVm = vm;
	}
}
