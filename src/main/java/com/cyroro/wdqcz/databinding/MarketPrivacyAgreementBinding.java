/*
 * Declares the public view fields that MarketPrivacyAgreementBindingImpl fills: three images, a
 * root ConstraintLayout and two text views. The constructor receives every mapped view but keeps
 * only six. The text fields come from its text2 and text3 arguments, not from text1.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MarketPrivacyAgreementBinding extends ViewDataBinding {
	@NonNull
	public final ImageView imageFirst;
	@NonNull
	public final ImageView imageSecond;
	@NonNull
	public final ImageView imageThird;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final TextView textFirst;
	@NonNull
	public final TextView textSecond;

	public MarketPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, Space space2, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, TextView text1, ImageView image2, ConstraintLayout rootLayout, View bgView, TextView text2, TextView text3) {
		// _localFieldCount goes straight to ViewDataBinding; the implementation passes 0 and
		// reports no field changes.
		super(_bindingComponent, _root, _localFieldCount);
		this.imageFirst = imageFirst;
		this.imageSecond = imageSecond;
		this.imageThird = imageThird;
		this.rootLayout = rootLayout;
		this.textFirst = text2;
		this.textSecond = text3;
	}
}
