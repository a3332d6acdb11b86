/*
 * Base binding for a screen with an included title bar, an EditText for input and a submit view,
 * kept as passed in.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFillcodeBinding extends ViewDataBinding {
	/**
	 * The included title bar's own binding, or null if its view was not found.
	 */
	@NonNull
	public final LayoutTitleBarBinding titleBar;
	@NonNull
	public final EditText etCode;
	@NonNull
	public final View tvSubmit;

	public FragmentFillcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBarBinding titleBar, EditText etCode, View tvSubmit) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleBar = titleBar;
		this.etCode = etCode;
		this.tvSubmit = tvSubmit;
	}
}
