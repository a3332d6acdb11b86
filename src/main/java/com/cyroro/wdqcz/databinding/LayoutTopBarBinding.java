/*
 * View binding for a ConstraintLayout holding a title TextView and a back View. bind looks up
 * tv_top_title and then vTopBack under the root, and throws at the first one not found with that
 * id's resource name.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;
import crypto.StringDecoder;

public final class LayoutTopBarBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final TextView tvTopTitle;
	@NonNull
	public final View vTopBack;

	public LayoutTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTopTitle, @NonNull View vTopBack) {
		this.rootView = rootView;
		this.tvTopTitle = tvTopTitle;
		this.vTopBack = vTopBack;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutTopBarBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that was not found.
		int id;
		missingId: {
			// The id is stored before searching, so if the title is missing the error names
			// tv_top_title and vTopBack is never looked up.
			id = R.id.tv_top_title;
			TextView tvTopTitle = rootView.findViewById(id);
			if (tvTopTitle == null) {
				break missingId;
			}
			// Reassigned so a failure at this step reports vTopBack.
			id = R.id.vTopBack;
			View vTopBack = rootView.findViewById(id);
			if (vTopBack == null) {
				break missingId;
			}
			// Both views exist; casting the root to ConstraintLayout throws if it is another type.
			return new LayoutTopBarBinding((ConstraintLayout) rootView, tvTopTitle, vTopBack);
		}
		// Reached only after a break, so id holds the id that was not found.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}
}
