/*
 * View binding for a ConstraintLayout holding a title TextView and a back View. bind finds
 * header_title and then back_button beneath the root, and the first one missing ends the search. A
 * missing view raises a NullPointerException whose message ends with that id's resource name.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;
import crypto.StringDecoder;

public final class LayoutHeaderBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final View backButton;

	public LayoutHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull View backButton) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.backButton = backButton;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutHeaderBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that was not found.
		int id;
		missingId: {
			// Lookups run in order, so if both views are absent the error names header_title,
			// since the search stops there.
			id = R.id.header_title;
			TextView titleText = rootView.findViewById(id);
			if (titleText == null) {
				break missingId;
			}
			// id is reassigned before each search so that a break leaves it pointing at
			// back_button.
			id = R.id.back_button;
			View backButton = rootView.findViewById(id);
			if (backButton == null) {
				break missingId;
			}
			// The root is cast to ConstraintLayout; a root of another type throws
			// ClassCastException.
			return new LayoutHeaderBinding((ConstraintLayout) rootView, titleText, backButton);
		}
		// Only reached after a break; id holds the first id whose view was not found.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}
}
