/*
 * Declares this pop-up's data-binding fields: two text buttons and the nested small module, whose
 * own views are reached through includedModule. The space and plain text view arguments are
 * accepted but not stored.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.widget.textview.UiTextView;

public abstract class PopupLogoutBinding extends ViewDataBinding {
	@NonNull
	public final UiTextView firstButton;
	@NonNull
	public final UiTextView secondButton;
	@NonNull
	public final IncludePopModuleSmallBinding includedModule;

	public PopupLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount, UiTextView textView1, UiTextView textView2, IncludePopModuleSmallBinding includedModule, Space space, TextView text) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstButton = textView1;
		this.secondButton = textView2;
		this.includedModule = includedModule;
	}
}
