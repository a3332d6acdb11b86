/*
 * Holds a WebView and the binding of an included title layout, both given by the subclass.
 * popModule is a binding, so its views are reached through it.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebLayoutBinding extends ViewDataBinding {
	@NonNull
	public final LayoutWebTitleBinding popModule;
	@NonNull
	public final WebView webView;

	public WebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutWebTitleBinding popModule, WebView webView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.popModule = popModule;
		this.webView = webView;
	}
}
