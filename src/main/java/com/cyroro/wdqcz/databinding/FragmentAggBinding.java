/*
 * Base binding for a screen with two switches and four text views; it keeps the references the
 * implementation passes in and adds no behaviour.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAggBinding extends ViewDataBinding {
	/**
	 * The implementation casts to CompoundButton, so any subclass of it in the layout, such as
	 * Switch or CheckBox, binds here.
	 */
	@NonNull
	public final CompoundButton secondaryFlagSwitch;
	@NonNull
	public final CompoundButton enabledFlagSwitch;
	@NonNull
	public final TextView privacyText;
	@NonNull
	public final TextView messageText;
	@NonNull
	public final TextView accountText;
	@NonNull
	public final TextView deviceText;

	public FragmentAggBinding(Object _bindingComponent, View _root, int _localFieldCount, CompoundButton secondaryFlagSwitch, CompoundButton enabledFlagSwitch, TextView privacyText, TextView messageText, TextView accountText, TextView deviceText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.secondaryFlagSwitch = secondaryFlagSwitch;
		this.enabledFlagSwitch = enabledFlagSwitch;
		this.privacyText = privacyText;
		this.messageText = messageText;
		this.accountText = accountText;
		this.deviceText = deviceText;
	}
}
