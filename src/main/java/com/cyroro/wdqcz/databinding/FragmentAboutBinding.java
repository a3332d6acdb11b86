/*
 * Base binding for the about screen. It holds an included header binding and two text views that
 * the implementation hands in from its slot array.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAboutBinding extends ViewDataBinding {
	/**
	 * Set by the implementation from LayoutHeaderBinding.bind on the included view, or to null if
	 * that view was absent.
	 */
	@NonNull
	public final LayoutHeaderBinding includedHeader;
	@NonNull
	public final TextView versionText;
	@NonNull
	public final TextView agreementText;

	public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutHeaderBinding includedHeader, TextView versionText, TextView agreementText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.includedHeader = includedHeader;
		this.versionText = versionText;
		this.agreementText = agreementText;
	}
}
