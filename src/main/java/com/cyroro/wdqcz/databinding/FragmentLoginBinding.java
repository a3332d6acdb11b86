/*
 * Abstract binding base for a login-style layout with two nested bindings, a LoadingBinding from
 * another package and a LayoutAgreementBinding, next to a CheckBox, two ImageViews, a TextView and
 * several plain views. Every reference is supplied once through the constructor and kept in a
 * final field. Unlike the other bases here it holds no view model.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mivono.base.databinding.LoadingBinding;

public abstract class FragmentLoginBinding extends ViewDataBinding {
	@NonNull
	public final LoadingBinding layoutLoading;
	@NonNull
	public final View extraPanel;
	@NonNull
	public final View layoutContent;
	@NonNull
	public final CheckBox cbAgreement;
	@NonNull
	public final ImageView ivOtherLogin;
	@NonNull
	public final ImageView ivLogo;
	@NonNull
	public final View btnGuest;
	@NonNull
	public final View btnLogin;
	@NonNull
	public final View btnTipConfirm;
	@NonNull
	public final View btnTipClose;
	@NonNull
	public final View btnClose;
	@NonNull
	public final LayoutAgreementBinding layoutAgreement;
	@NonNull
	public final TextView tvAgreement;
	@NonNull
	public final View layoutTip;

	/**
	 * The argument order must match the slot order the Impl class reads, as both nested bindings
	 * and the views are passed positionally.
	 */
	public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingBinding layoutLoading, View extraPanel, View layoutContent, CheckBox cbAgreement, ImageView ivOtherLogin, ImageView ivLogo, View btnGuest, View btnLogin, View btnTipConfirm, View btnTipClose, View btnClose, LayoutAgreementBinding layoutAgreement, TextView tvAgreement, View layoutTip) {
		super(_bindingComponent, _root, _localFieldCount);
		this.layoutLoading = layoutLoading;
		this.extraPanel = extraPanel;
		this.layoutContent = layoutContent;
		this.cbAgreement = cbAgreement;
		this.ivOtherLogin = ivOtherLogin;
		this.ivLogo = ivLogo;
		this.btnGuest = btnGuest;
		this.btnLogin = btnLogin;
		this.btnTipConfirm = btnTipConfirm;
		this.btnTipClose = btnTipClose;
		this.btnClose = btnClose;
		this.layoutAgreement = layoutAgreement;
		this.tvAgreement = tvAgreement;
		this.layoutTip = layoutTip;
	}
}
