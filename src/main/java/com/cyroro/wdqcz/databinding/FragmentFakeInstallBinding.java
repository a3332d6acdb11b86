/*
 * Base binding for a screen with an image, a Lottie animation view, a text view and four fields
 * typed as plain View. It stores them as the implementation passes them in.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentFakeInstallBinding extends ViewDataBinding {
	@NonNull
	public final ImageView animeView;
	@NonNull
	public final LottieAnimationView lottieView;
	@NonNull
	public final TextView install;
	/**
	 * These four fields accept any view type the layout uses, since the implementation casts them
	 * only to View.
	 */
	@NonNull
	public final View writeWx;
	@NonNull
	public final View cleanWx;
	@NonNull
	public final View clickCancel;
	@NonNull
	public final View clickPlayAg;

	public FragmentFakeInstallBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView animeView, LottieAnimationView lottieView, TextView install, View writeWx, View cleanWx, View clickCancel, View clickPlayAg) {
		super(_bindingComponent, _root, _localFieldCount);
		this.animeView = animeView;
		this.lottieView = lottieView;
		this.install = install;
		this.writeWx = writeWx;
		this.cleanWx = cleanWx;
		this.clickCancel = clickCancel;
		this.clickPlayAg = clickPlayAg;
	}
}
