/*
 * Abstract ViewDataBinding that holds five child views of one layout: an included title bar
 * wrapped in its own LayoutTitleBarBinding, one TextView and three plain Views. A subclass finds
 * the views and passes them to the constructor, which stores each in a final field once.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUnregisteredBinding extends ViewDataBinding {
	@NonNull
	public final LayoutTitleBarBinding titleBar;
	@NonNull
	public final TextView tvContent;
	@NonNull
	public final View tvUnregister;
	@NonNull
	public final View tip;
	@NonNull
	public final View easter;

	public FragmentUnregisteredBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBarBinding titleBar, TextView tvContent, View tvUnregister, View tip, View easter) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleBar = titleBar;
		this.tvContent = tvContent;
		this.tvUnregister = tvUnregister;
		this.tip = tip;
		this.easter = easter;
	}
}
