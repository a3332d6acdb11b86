/*
 * View binding for the activity_market_new screen, with a fragment container, a LinearLayout and
 * two included icon layouts, each included layout wrapped in its own binding. bind requires
 * mFragmentNav, forthIcon, thirdIcon and linearLayout in that order and throws
 * NullPointerException naming the first one missing. The fields keep only the two tab bindings,
 * each under two names.
 */
package com.cyroro.wdqcz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;

import crypto.StringDecoder;

public final class ActivityMarketNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ForthIconLayoutBinding forthIcon;

  @NonNull
  public final ThirdIconLayoutBinding thirdIcon;

  /** The two tabs under the names MarketNewActivity uses. */
  @NonNull
  public final ForthIconLayoutBinding packagesTab;

  @NonNull
  public final ThirdIconLayoutBinding payTab;

  public ActivityMarketNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView viewPager, @NonNull ForthIconLayoutBinding forthIcon,
      @NonNull ThirdIconLayoutBinding thirdIcon, @NonNull LinearLayout tabLayout,
      @NonNull ConstraintLayout rootConstraint) {
    this.rootView = rootView;
    this.forthIcon = forthIcon;
    this.thirdIcon = thirdIcon;
    // packagesTab and forthIcon are the same object, as are payTab and thirdIcon, so anything set
    // through either name is shared.
    this.packagesTab = forthIcon;
    this.payTab = thirdIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_market_new, parent, false);
    // attachToParent true needs a non-null parent; the layout itself is always inflated
    // unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The fragment container is found under mFragmentNav and passed on as viewPager; here only
      // its presence is checked.
      id = R.id.mFragmentNav;
      FragmentContainerView viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.forthIcon;
      View forthIcon = rootView.findViewById(id);
      if (forthIcon == null) {
        break missingId;
      }
      // The include is bound from its own root view, so a child missing inside it fails in
      // ForthIconLayoutBinding.bind rather than here.
      ForthIconLayoutBinding binding_forthIcon = ForthIconLayoutBinding.bind(forthIcon);

      id = R.id.thirdIcon;
      View thirdIcon = rootView.findViewById(id);
      if (thirdIcon == null) {
        break missingId;
      }
      ThirdIconLayoutBinding binding_thirdIcon = ThirdIconLayoutBinding.bind(thirdIcon);

      id = R.id.linearLayout;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast comes after every lookup; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      return new ActivityMarketNewBinding((ConstraintLayout) rootView, viewPager,
          binding_forthIcon, binding_thirdIcon, tabLayout, rootConstraint);
    }
    // id still holds the last id assigned, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
