/*
 * View binding for the about-us screen. inflate builds activity_about_us, and bind looks up each
 * required child by id, stopping at the first one missing and throwing NullPointerException with
 * its resource name. The constructor stores the selected views twice, under the layout-derived
 * names and under the aliases the activity uses, so both names reach the same view objects. The
 * included top bar is wrapped in its own LayoutTopBinding.
 */
package com.cyroro.wdqcz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import crypto.StringDecoder;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LayoutTopBinding top;

  @NonNull
  public final SuperTextView superTextView2;

  @NonNull
  public final SuperTextView superTextView3;

  @NonNull
  public final SuperTextView superTextView4;

  @NonNull
  public final TextView tvExclusiveContentTitle;

  @NonNull
  public final TextView tvVersion;

  /** The views above under the names AboutUsActivity uses. */
  @NonNull
  public final LayoutTopBinding titleBar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppInfo;

  @NonNull
  public final TextView tvOaid;

  @NonNull
  public final SuperTextView tvAgreement;

  @NonNull
  public final SuperTextView tvPolicy;

  @NonNull
  public final SuperTextView tvNotice;

  public ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull LayoutTopBinding top, @NonNull ConstraintLayout rootConstraint,
      @NonNull SuperTextView superTextView1, @NonNull SuperTextView superTextView2,
      @NonNull SuperTextView superTextView3, @NonNull SuperTextView superTextView4,
      @NonNull TextView tvAboutUsName, @NonNull TextView tvExclusiveContent,
      @NonNull TextView tvExclusiveContentTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.top = top;
    this.superTextView2 = superTextView2;
    this.superTextView3 = superTextView3;
    this.superTextView4 = superTextView4;
    this.tvExclusiveContentTitle = tvExclusiveContentTitle;
    this.tvVersion = tvVersion;
    // Alias mapping: titleBar is the top include, ivLogo the image, tvAppInfo the version text and
    // tvOaid the exclusive-content text. The SuperTextViews numbered 2 to 4 become agreement,
    // policy and notice.
    this.titleBar = top;
    this.ivLogo = imageView;
    this.tvAppInfo = tvVersion;
    // tvOaid is the only field that refers to tvExclusiveContent.
    this.tvOaid = tvExclusiveContent;
    this.tvAgreement = superTextView2;
    this.tvPolicy = superTextView3;
    this.tvNotice = superTextView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added to parent here when asked.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id in id before the check, so a break leaves id naming
    // the view not found. For example, a missing super_text_view3 breaks with id =
    // R.id.super_text_view3.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }
      // Binding the include checks the include's own children and can throw for them.
      LayoutTopBinding binding_top = LayoutTopBinding.bind(top);

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      // super_text_view1 and tvAboutUsName must exist, or bind fails here.
      id = R.id.super_text_view1;
      SuperTextView superTextView1 = rootView.findViewById(id);
      if (superTextView1 == null) {
        break missingId;
      }

      id = R.id.super_text_view2;
      SuperTextView superTextView2 = rootView.findViewById(id);
      if (superTextView2 == null) {
        break missingId;
      }

      id = R.id.super_text_view3;
      SuperTextView superTextView3 = rootView.findViewById(id);
      if (superTextView3 == null) {
        break missingId;
      }

      id = R.id.super_text_view4;
      SuperTextView superTextView4 = rootView.findViewById(id);
      if (superTextView4 == null) {
        break missingId;
      }

      id = R.id.tvAboutUsName;
      TextView tvAboutUsName = rootView.findViewById(id);
      if (tvAboutUsName == null) {
        break missingId;
      }

      id = R.id.tvExclusiveContent;
      TextView tvExclusiveContent = rootView.findViewById(id);
      if (tvExclusiveContent == null) {
        break missingId;
      }

      id = R.id.tvExclusiveContentTitle;
      TextView tvExclusiveContentTitle = rootView.findViewById(id);
      if (tvExclusiveContentTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, imageView, binding_top,
          rootConstraint, superTextView1, superTextView2, superTextView3, superTextView4,
          tvAboutUsName, tvExclusiveContent, tvExclusiveContentTitle, tvVersion);
    }
    // Reached only through a break; getResourceName gives the full name of the last recorded id,
    // which is appended to the StringDecoder prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
