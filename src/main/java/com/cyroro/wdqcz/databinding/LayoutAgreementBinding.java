package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;
import crypto.StringDecoder;

public final class LayoutAgreementBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;
	@NonNull
	public final View checkArea;

	public LayoutAgreementBinding(@NonNull LinearLayout rootView, @NonNull View checkArea) {
		this.rootView = rootView;
		this.checkArea = checkArea;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutAgreementBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that was not found.
		int id;
		missingId: {
			id = R.id.gl_check_area;
			View checkArea = rootView.findViewById(id);
			if (checkArea == null) {
				break missingId;
			}
			return new LayoutAgreementBinding((LinearLayout) rootView, checkArea);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}
}
