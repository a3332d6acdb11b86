/*
 * View binding for a ConstraintLayout with a back image and a title text. bind looks both up
 * beneath the root in order, stops at the first one not found, and throws with its resource name.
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

public final class LayoutTitleBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final ImageView ivBack;
	@NonNull
	public final TextView tvTitle;

	public LayoutTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.ivBack = ivBack;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutTitleBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that was not found.
		int id;
		missingId: {
			// These ids are ivBack and tvTitle, distinct from the iv_back and tv_title ids used by
			// LayoutTitleBarBinding.
			id = R.id.ivBack;
			ImageView ivBack = rootView.findViewById(id);
			if (ivBack == null) {
				break missingId;
			}
			// id is overwritten before this search so a break here reports tvTitle rather than
			// ivBack.
			id = R.id.tvTitle;
			TextView tvTitle = rootView.findViewById(id);
			if (tvTitle == null) {
				break missingId;
			}
			// Both views were found; the root is cast to ConstraintLayout, which throws if it is
			// another type.
			return new LayoutTitleBinding((ConstraintLayout) rootView, ivBack, tvTitle);
		}
		// Runs only after a break, with id holding the id that was missing.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}
}
