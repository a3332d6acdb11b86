/*
 * Abstract binding base that exposes five child views of its layout, with the title bar given as a
 * nested LayoutTitleBarBinding rather than a raw view. It also carries a BaseViewModel through
 * getVm and setVm.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivono.base.vm.BaseViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFriendsBinding extends ViewDataBinding {
	@NonNull
	public final LayoutTitleBarBinding titleBar;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final View emptyView;
	@NonNull
	public final SmartRefreshLayout refreshLayout;
	@NonNull
	public final RecyclerView recyclerView;

	public FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBarBinding titleBar, TextView tvTitle, View emptyView, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleBar = titleBar;
		this.tvTitle = tvTitle;
		this.emptyView = emptyView;
		this.refreshLayout = refreshLayout;
		this.recyclerView = recyclerView;
	}

	/**
	 * A plain field: setVm neither notifies listeners nor requests a rebind, so storing a model
	 * here changes no view by itself.
	 */
	protected BaseViewModel mVm;

	public BaseViewModel getVm() {
		return mVm;
	}

	public void setVm(BaseViewModel vm) {
		mVm = vm;
	}
}
