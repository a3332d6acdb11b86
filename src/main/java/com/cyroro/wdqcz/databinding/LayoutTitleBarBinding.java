/*
 * View binding for a ConstraintLayout title bar holding a back image, a title text, a background
 * image, a right image, a logo image, a plain View under toolbar and a second title text. bind
 * finds these seven views in a fixed order under the root and stops at the first one missing. On
 * success it builds the binding; otherwise it throws with the missing id's resource name.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;
import crypto.StringDecoder;

public final class LayoutTitleBarBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final ImageView ivBack;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final ImageView ivTitleBg;
	@NonNull
	public final ImageView ivRight;
	@NonNull
	public final ImageView ivLogo;
	@NonNull
	public final View toolbar;
	@NonNull
	public final TextView tvBarTitle;

	public LayoutTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView ivTitleBg, @NonNull ImageView ivRight, @NonNull ImageView ivLogo, @NonNull View toolbar, @NonNull TextView tvBarTitle) {
		this.rootView = rootView;
		this.ivBack = ivBack;
		this.tvTitle = tvTitle;
		this.ivTitleBg = ivTitleBg;
		this.ivRight = ivRight;
		this.ivLogo = ivLogo;
		this.toolbar = toolbar;
		this.tvBarTitle = tvBarTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutTitleBarBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that was not found.
		int id;
		missingId: {
			// Each step stores its id before searching, so the id left after a break names the
			// view that failed.
			id = R.id.iv_back;
			ImageView ivBack = rootView.findViewById(id);
			if (ivBack == null) {
				break missingId;
			}
			id = R.id.tv_title;
			TextView tvTitle = rootView.findViewById(id);
			if (tvTitle == null) {
				break missingId;
			}
			id = R.id.iv_title_bg;
			ImageView ivTitleBg = rootView.findViewById(id);
			if (ivTitleBg == null) {
				break missingId;
			}
			// For example, if iv_back, tv_title and iv_title_bg are found but iv_right is not, the
			// block exits here with id set to R.id.iv_right, and iv_logo, toolbar and tv_bar_title
			// are never looked up.
			id = R.id.iv_right;
			ImageView ivRight = rootView.findViewById(id);
			if (ivRight == null) {
				break missingId;
			}
			id = R.id.iv_logo;
			ImageView ivLogo = rootView.findViewById(id);
			if (ivLogo == null) {
				break missingId;
			}
			id = R.id.toolbar;
			View toolbar = rootView.findViewById(id);
			if (toolbar == null) {
				break missingId;
			}
			// This is the last lookup; only when all seven views are found does control reach the
			// constructor call.
			id = R.id.tv_bar_title;
			TextView tvBarTitle = rootView.findViewById(id);
			if (tvBarTitle == null) {
				break missingId;
			}
			// The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
			return new LayoutTitleBarBinding((ConstraintLayout) rootView, ivBack, tvTitle, ivTitleBg, ivRight, ivLogo, toolbar, tvBarTitle);
		}
		// Reached only through a break; getResourceName turns the failed id into the name that
		// ends the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}
}
