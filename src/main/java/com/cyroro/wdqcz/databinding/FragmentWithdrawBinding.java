/*
 * Abstract ViewDataBinding for a layout with an included toolbar, two TextViews, a RecyclerView
 * and a plain View, all stored once by the constructor. It also holds a BaseViewModel through a
 * plain getter and setter.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivono.base.vm.BaseViewModel;

public abstract class FragmentWithdrawBinding extends ViewDataBinding {
	@NonNull
	public final LayoutToolbarBinding toolbar;
	@NonNull
	public final TextView balance;
	@NonNull
	public final TextView refresh;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final View withdrawBtn;

	public FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding toolbar, TextView balance, TextView refresh, RecyclerView recyclerView, View withdrawBtn) {
		super(_bindingComponent, _root, _localFieldCount);
		this.toolbar = toolbar;
		this.balance = balance;
		this.refresh = refresh;
		this.recyclerView = recyclerView;
		this.withdrawBtn = withdrawBtn;
	}

	/**
	 * Starts as null until setViewModel is called.
	 */
	protected BaseViewModel mViewModel;

	public BaseViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Only stores the reference; it neither marks bindings dirty nor calls requestRebind, so views
	 * are not refreshed by this call.
	 */
	public void setViewModel(BaseViewModel viewModel) {
		mViewModel = viewModel;
	}
}
