/*
 * Base binding for a screen with a video player view, two text views, a progress bar and two plain
 * views, held as the implementation passes them in.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.business.market.IjkVideoPlayer;

public abstract class FragmentFakeVideoBinding extends ViewDataBinding {
	@NonNull
	public final View toolbar;
	/**
	 * Typed as IjkVideoPlayer, so the implementation's cast fails if the layout uses another view
	 * class here.
	 */
	@NonNull
	public final IjkVideoPlayer videoView;
	@NonNull
	public final TextView poster;
	@NonNull
	public final TextView duration;
	@NonNull
	public final ProgressBar indicator;
	@NonNull
	public final View clickThis;

	public FragmentFakeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, View toolbar, IjkVideoPlayer videoView, TextView poster, TextView duration, ProgressBar indicator, View clickThis) {
		super(_bindingComponent, _root, _localFieldCount);
		this.toolbar = toolbar;
		this.videoView = videoView;
		this.poster = poster;
		this.duration = duration;
		this.indicator = indicator;
		this.clickThis = clickThis;
	}
}
