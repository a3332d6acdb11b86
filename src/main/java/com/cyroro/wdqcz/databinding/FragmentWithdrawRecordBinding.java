/*
 * Abstract ViewDataBinding for a layout with an included top bar, a plain View, a
 * SmartRefreshLayout and a RecyclerView, each stored once in a final field. A BaseViewModel
 * reference is kept alongside through a plain getter and setter.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivono.base.vm.BaseViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWithdrawRecordBinding extends ViewDataBinding {
	@NonNull
	public final LayoutTopBarBinding vTopBar;
	@NonNull
	public final View ivEmpty;
	@NonNull
	public final SmartRefreshLayout srlRefresh;
	@NonNull
	public final RecyclerView rvRecords;

	public FragmentWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTopBarBinding vTopBar, View ivEmpty, SmartRefreshLayout srlRefresh, RecyclerView rvRecords) {
		super(_bindingComponent, _root, _localFieldCount);
		this.vTopBar = vTopBar;
		this.ivEmpty = ivEmpty;
		this.srlRefresh = srlRefresh;
		this.rvRecords = rvRecords;
	}

	/**
	 * Null until setViewModel is called.
	 */
	protected BaseViewModel mViewModel;

	public BaseViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Stores the reference only; no rebind is requested, so bound views do not change because of
	 * this call.
	 */
	public void setViewModel(BaseViewModel viewModel) {
		mViewModel = viewModel;
	}
}
