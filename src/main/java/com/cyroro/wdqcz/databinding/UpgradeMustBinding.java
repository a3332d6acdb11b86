/*
 * Holds five views of a layout for the subclass, which finds them and passes them in. iconImage
 * and titleText are typed only as View, so text or image calls on them need a cast first.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UpgradeMustBinding extends ViewDataBinding {
	@NonNull
	public final View iconImage;
	@NonNull
	public final View titleText;
	@NonNull
	public final ImageView backgroundImage;
	@NonNull
	public final TextView messageText;
	@NonNull
	public final ProgressBar progressBar;

	public UpgradeMustBinding(Object _bindingComponent, View _root, int _localFieldCount, View iconImage, View titleText, ImageView backgroundImage, TextView messageText, ProgressBar progressBar) {
		// The local field count goes straight to ViewDataBinding.
		super(_bindingComponent, _root, _localFieldCount);
		this.iconImage = iconImage;
		this.titleText = titleText;
		this.backgroundImage = backgroundImage;
		this.messageText = messageText;
		this.progressBar = progressBar;
	}
}
