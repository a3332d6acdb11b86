/*
 * Holds typed references to the root LinearLayout, a RecyclerView and a WebView of the
 * fragment_forth_sub layout. Callers either inflate the layout through one of the two inflate
 * overloads, both of which finish in bind, or pass an already inflated view straight to bind. bind
 * looks up each child by id in a fixed order and throws a NullPointerException carrying the first
 * missing id, so an instance returned by bind has every reference filled.
 */
package com.cyroro.wdqcz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;
import crypto.StringDecoder;

public final class FragmentForthSubBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final WebView webView;

	public FragmentForthSubBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull WebView webView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
		this.webView = webView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentForthSubBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the view stays detached and gets no layout params from a
		// parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentForthSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The view is always inflated unattached and then added by hand, so the parent still
		// supplies layout params; parent must be non-null whenever attachToParent is true, or
		// addView throws.
		View root = inflater.inflate(R.layout.fragment_forth_sub, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentForthSubBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that was not found.
		int id;
		// Each lookup writes its id into id first, so a break leaves id pointing at the view that
		// was not found; reaching the return means both lookups succeeded.
		missingId: {
			id = R.id.recycler_view;
			RecyclerView recyclerView = rootView.findViewById(id);
			if (recyclerView == null) {
				break missingId;
			}
			id = R.id.web_view;
			WebView webView = rootView.findViewById(id);
			if (webView == null) {
				break missingId;
			}
			// The cast assumes the layout's root is a LinearLayout; any other root type fails with
			// ClassCastException.
			return new FragmentForthSubBinding((LinearLayout) rootView, recyclerView, webView);
		}
		// Example: if recycler_view is found but web_view is not, id still holds R.id.web_view and
		// the message ends with that id's full resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}
}
