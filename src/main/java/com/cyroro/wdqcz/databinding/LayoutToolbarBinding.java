/*
 * View binding for a ConstraintLayout with a title TextView and a back View. bind finds
 * toolbar_title and back beneath the root, in that order, and throws at the first one missing.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;
import crypto.StringDecoder;

public final class LayoutToolbarBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final TextView title;
	@NonNull
	public final View back;

	public LayoutToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull View back) {
		this.rootView = rootView;
		this.title = title;
		this.back = back;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutToolbarBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that was not found.
		int id;
		missingId: {
			// Setting id before the search means a break leaves it naming toolbar_title.
			id = R.id.toolbar_title;
			TextView title = rootView.findViewById(id);
			if (title == null) {
				break missingId;
			}
			// If this view is absent, id now holds R.id.back for the error message.
			id = R.id.back;
			View back = rootView.findViewById(id);
			if (back == null) {
				break missingId;
			}
			// The root must be a ConstraintLayout for this cast to succeed.
			return new LayoutToolbarBinding((ConstraintLayout) rootView, title, back);
		}
		// Only reached after a break; the resource name of the missing id ends the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}
}
