/*
 * View binding for a ConstraintLayout with a title TextView and a close View. bind searches for
 * pop_module_title and then pop_module_close beneath the root and throws at the first one missing,
 * naming its resource.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;
import crypto.StringDecoder;

public final class LayoutWebTitleBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final View closeButton;

	public LayoutWebTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull View closeButton) {
		this.rootView = rootView;
		this.titleView = titleView;
		this.closeButton = closeButton;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutWebTitleBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that was not found.
		int id;
		missingId: {
			// The title is looked up under pop_module_title; id is set first so a miss here is
			// reported with that id.
			id = R.id.pop_module_title;
			TextView titleView = rootView.findViewById(id);
			if (titleView == null) {
				break missingId;
			}
			// The close view comes from pop_module_close; a miss here leaves id at this value for
			// the message.
			id = R.id.pop_module_close;
			View closeButton = rootView.findViewById(id);
			if (closeButton == null) {
				break missingId;
			}
			// The root is cast to ConstraintLayout, which throws ClassCastException for any other
			// root type.
			return new LayoutWebTitleBinding((ConstraintLayout) rootView, titleView, closeButton);
		}
		// Runs only after a break; getResourceName turns id into the name that ends the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}
}
