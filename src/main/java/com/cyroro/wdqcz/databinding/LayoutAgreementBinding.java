/*
 * View binding for a ConstraintLayout with one child of interest, the view under gl_check_area.
 * bind searches for that view and either builds the binding or throws a NullPointerException whose
 * message ends with the missing id's resource name.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;
import crypto.StringDecoder;

public final class LayoutAgreementBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final View checkArea;

	public LayoutAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull View checkArea) {
		this.rootView = rootView;
		this.checkArea = checkArea;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutAgreementBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that was not found.
		int id;
		missingId: {
			// The id is stored first so the code after the block knows which lookup failed.
			id = R.id.gl_check_area;
			View checkArea = rootView.findViewById(id);
			if (checkArea == null) {
				break missingId;
			}
			// Reaching here means the view was found; the root must be a ConstraintLayout or the
			// cast throws.
			return new LayoutAgreementBinding((ConstraintLayout) rootView, checkArea);
		}
		// Runs only after a break, when id holds the id that was not found.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}
}
