/*
 * Base binding for a screen with five plain views and two RecyclerViews, stored in the order the
 * constructor takes them.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFakeWithdrawBinding extends ViewDataBinding {
	@NonNull
	public final View exitWithdrawButton;
	@NonNull
	public final View record;
	@NonNull
	public final View btnRecord;
	@NonNull
	public final View btnWithdraw;
	/**
	 * Comes last among the plain views in the constructor, even though its slot in the
	 * implementation is 7.
	 */
	@NonNull
	public final View btnDelete;
	/**
	 * Both RecyclerView fields are filled by the implementation, from slots 5 and 6.
	 */
	@NonNull
	public final RecyclerView rvWithdraw;
	@NonNull
	public final RecyclerView recyclerView;

	public FragmentFakeWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, View exitWithdrawButton, View record, View btnRecord, View btnWithdraw, View btnDelete, RecyclerView rvWithdraw, RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.exitWithdrawButton = exitWithdrawButton;
		this.record = record;
		this.btnRecord = btnRecord;
		this.btnWithdraw = btnWithdraw;
		this.btnDelete = btnDelete;
		this.rvWithdraw = rvWithdraw;
		this.recyclerView = recyclerView;
	}
}
