/*
 * Abstract binding base for a profile-style layout with a nested LayoutTitleBarBinding header,
 * several TextViews and plain views, and three MSwitch widgets, all stored once as final fields
 * from the constructor. Some fields named with an ll prefix are typed TextView, so the field type,
 * not the name, tells what each view can do. A BaseViewModel is held apart from the views through
 * getViewModel and setViewModel, and setting it triggers no rebind.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.widget.MSwitch;
import com.mivono.base.vm.BaseViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
	@NonNull
	public final LayoutTitleBarBinding includeHead;
	@NonNull
	public final TextView tvName;
	@NonNull
	public final View tvReRegister;
	@NonNull
	public final View ivCopyNumber;
	@NonNull
	public final View ivCopyUId;
	@NonNull
	public final TextView tvLoginNumber;
	@NonNull
	public final View ivFile;
	@NonNull
	public final View llResetRewardShare;
	@NonNull
	public final View llInvitationRecord;
	@NonNull
	public final View llCheckUpdate;
	@NonNull
	public final View llUserAgreement;
	/**
	 * Declared as TextView, so the view at this id must be a TextView or the cast in the Impl
	 * class fails.
	 */
	@NonNull
	public final TextView llPrivacyAgreement;
	@NonNull
	public final TextView llCustomerService;
	@NonNull
	public final TextView tvSuggestFeedback;
	@NonNull
	public final TextView tvNotice;
	/**
	 * Like the other ll fields typed TextView, this one must match a TextView in the layout.
	 */
	@NonNull
	public final TextView llLoginOut;
	@NonNull
	public final MSwitch switchDownloadClickListen;
	@NonNull
	public final MSwitch switchVideoClickListen;
	@NonNull
	public final MSwitch switchNetworkClickListen;

	/**
	 * Nineteen views are passed positionally; the Impl class supplies them from slots 1 to 19 in
	 * exactly this order, so reordering parameters requires reordering the slot casts too.
	 */
	public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBarBinding includeHead, TextView tvName, View tvReRegister, View ivCopyNumber, View ivCopyUId, TextView tvLoginNumber, View ivFile, View llResetRewardShare, View llInvitationRecord, View llCheckUpdate, View llUserAgreement, TextView llPrivacyAgreement, TextView llCustomerService, TextView tvSuggestFeedback, TextView tvNotice, TextView llLoginOut, MSwitch switchDownloadClickListen, MSwitch switchVideoClickListen, MSwitch switchNetworkClickListen) {
		super(_bindingComponent, _root, _localFieldCount);
		this.includeHead = includeHead;
		this.tvName = tvName;
		this.tvReRegister = tvReRegister;
		this.ivCopyNumber = ivCopyNumber;
		this.ivCopyUId = ivCopyUId;
		this.tvLoginNumber = tvLoginNumber;
		this.ivFile = ivFile;
		this.llResetRewardShare = llResetRewardShare;
		this.llInvitationRecord = llInvitationRecord;
		this.llCheckUpdate = llCheckUpdate;
		this.llUserAgreement = llUserAgreement;
		this.llPrivacyAgreement = llPrivacyAgreement;
		this.llCustomerService = llCustomerService;
		this.tvSuggestFeedback = tvSuggestFeedback;
		this.tvNotice = tvNotice;
		this.llLoginOut = llLoginOut;
		this.switchDownloadClickListen = switchDownloadClickListen;
		this.switchVideoClickListen = switchVideoClickListen;
		this.switchNetworkClickListen = switchNetworkClickListen;
	}

	/**
	 * Stored as-is by setViewModel; no listener is registered and no rebind is requested.
	 */
	protected BaseViewModel mViewModel;

	public BaseViewModel getViewModel() {
		return mViewModel;
	}

	public void setViewModel(BaseViewModel viewModel) {
		mViewModel = viewModel;
	}
}
