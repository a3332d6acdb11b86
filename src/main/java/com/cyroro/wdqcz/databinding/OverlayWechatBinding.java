/*
 * Declares a data-binding base class that receives a check box, an image, a line view and five
 * text views, but keeps only the second text view, as textView.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayWechatBinding extends ViewDataBinding {
	@NonNull
	public final TextView textView;

	public OverlayWechatBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, ImageView image, View lineView, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = text2;
	}
}
