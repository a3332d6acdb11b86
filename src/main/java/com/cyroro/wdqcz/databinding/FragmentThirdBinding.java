/*
 * Holds typed references to the LinearLayout root and eight children of the fragment_third layout:
 * two TextViews, a SuperTextView and five plain views. The inflate overloads inflate the layout,
 * optionally attach it to a parent and then call bind, which can also be given an already inflated
 * view. bind fetches each child by id in a fixed order and throws a NullPointerException naming
 * the first missing id, so a binding it returns has all nine references set.
 */
package com.cyroro.wdqcz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import crypto.StringDecoder;

public final class FragmentThirdBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;
	@NonNull
	public final TextView userIdText;
	@NonNull
	public final TextView infoText;
	@NonNull
	public final View agreementItem;
	@NonNull
	public final View secondaryAgreementItem;
	@NonNull
	public final View qqGroupItem;
	@NonNull
	public final View aboutUsItem;
	/**
	 * Typed as the library's SuperTextView, so the view found at switch_item must be that class or
	 * a subclass.
	 */
	@NonNull
	public final SuperTextView switchItem;
	@NonNull
	public final View deleteItem;

	public FragmentThirdBinding(@NonNull LinearLayout rootView, @NonNull TextView userIdText, @NonNull TextView infoText, @NonNull View agreementItem, @NonNull View secondaryAgreementItem, @NonNull View qqGroupItem, @NonNull View aboutUsItem, @NonNull SuperTextView switchItem, @NonNull View deleteItem) {
		this.rootView = rootView;
		this.userIdText = userIdText;
		this.infoText = infoText;
		this.agreementItem = agreementItem;
		this.secondaryAgreementItem = secondaryAgreementItem;
		this.qqGroupItem = qqGroupItem;
		this.aboutUsItem = aboutUsItem;
		this.switchItem = switchItem;
		this.deleteItem = deleteItem;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attachment, so the root gets no layout params from a
		// parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Always inflated unattached and then added by hand if asked, so the parent still supplies
		// layout params; a null parent with attachToParent true makes addView throw.
		View root = inflater.inflate(R.layout.fragment_third, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentThirdBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that was not found.
		int id;
		// Each lookup stores its id in id before searching, so a break leaves id holding the first
		// view that was not found; the order of these checks therefore sets which id a failure
		// reports.
		missingId: {
			id = R.id.user_id_text;
			TextView userIdText = rootView.findViewById(id);
			if (userIdText == null) {
				break missingId;
			}
			id = R.id.info_text;
			TextView infoText = rootView.findViewById(id);
			if (infoText == null) {
				break missingId;
			}
			id = R.id.agreement_item;
			View agreementItem = rootView.findViewById(id);
			if (agreementItem == null) {
				break missingId;
			}
			id = R.id.secondary_agreement_item;
			View secondaryAgreementItem = rootView.findViewById(id);
			if (secondaryAgreementItem == null) {
				break missingId;
			}
			id = R.id.qq_group_item;
			View qqGroupItem = rootView.findViewById(id);
			if (qqGroupItem == null) {
				break missingId;
			}
			id = R.id.about_us_item;
			View aboutUsItem = rootView.findViewById(id);
			if (aboutUsItem == null) {
				break missingId;
			}
			id = R.id.switch_item;
			// findViewById is generic, so a view at this id that is not a SuperTextView fails with
			// ClassCastException here, not with the missing-id error.
			SuperTextView switchItem = rootView.findViewById(id);
			if (switchItem == null) {
				break missingId;
			}
			id = R.id.delete_item;
			View deleteItem = rootView.findViewById(id);
			if (deleteItem == null) {
				break missingId;
			}
			// Reached only when all eight lookups succeed; the cast assumes the root is a
			// LinearLayout.
			return new FragmentThirdBinding((LinearLayout) rootView, userIdText, infoText, agreementItem, secondaryAgreementItem, qqGroupItem, aboutUsItem, switchItem, deleteItem);
		}
		// Example: if every earlier lookup succeeds but delete_item is absent, id still holds
		// R.id.delete_item and the exception message ends with that id's full resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}
}
