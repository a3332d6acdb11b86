/*
 * A view binding, not a data binding, for a screen with a title bar, a TabLayout and a ViewPager2
 * under a LinearLayout root. inflate creates the layout and hands it to bind. bind looks up each
 * child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.cyroro.wdqcz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyroro.wdqcz.R;
import com.google.android.material.tabs.TabLayout;
import crypto.StringDecoder;

public final class FragmentForthBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;
	@NonNull
	public final LayoutTitleBarBinding titleBar;
	@NonNull
	public final TabLayout tabLayout;
	@NonNull
	public final ViewPager2 viewPager;

	public FragmentForthBinding(@NonNull LinearLayout rootView, @NonNull LayoutTitleBarBinding titleBar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
		this.rootView = rootView;
		this.titleBar = titleBar;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentForthBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentForthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is always inflated detached, so the inflated root rather than the parent is
		// what gets bound. Attaching is then done by hand, which needs a non-null parent when
		// attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_forth, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentForthBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that was not found.
		int id;
		missingId: {
			// id is updated before each lookup, so after a break it holds the id that was not
			// found.
			id = R.id.title_bar;
			View titleBarView = rootView.findViewById(id);
			if (titleBarView == null) {
				break missingId;
			}
			LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(titleBarView);
			id = R.id.tab_layout;
			TabLayout tabLayout = rootView.findViewById(id);
			if (tabLayout == null) {
				break missingId;
			}
			id = R.id.view_pager;
			ViewPager2 viewPager = rootView.findViewById(id);
			if (viewPager == null) {
				break missingId;
			}
			// The root is cast to LinearLayout, so any other root type throws ClassCastException.
			return new FragmentForthBinding((LinearLayout) rootView, titleBar, tabLayout, viewPager);
		}
		// Turns the missing id into its resource name for the message; for example, a null
		// view_pager lookup gives a name ending in id/view_pager.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}
}
