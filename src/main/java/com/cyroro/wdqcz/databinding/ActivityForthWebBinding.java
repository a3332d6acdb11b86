/*
 * View binding for the activity_forth_web layout, holding the top bar include and a WebView. bind
 * checks the top include, text_view5 and web_view in that order and throws NullPointerException
 * with the resource name of the first one missing. inflate always inflates unattached and adds the
 * root to parent itself when attachToParent is true.
 */
package com.cyroro.wdqcz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;

import crypto.StringDecoder;

public final class ActivityForthWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutTopBinding top;

  @NonNull
  public final WebView webView;

  /**
   * Only rootView, top and webView are stored; text_view5 must still exist for bind to succeed.
   */
  public ActivityForthWebBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutTopBinding top,
      @NonNull ConstraintLayout rootConstraint, @NonNull TextView textView5,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.top = top;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForthWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForthWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forth_web, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForthWebBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves the missing view's id for the
    // message.
    missingId: {
      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }
      LayoutTopBinding binding_top = LayoutTopBinding.bind(top);

      // The cast requires the layout root to be a ConstraintLayout.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.text_view5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityForthWebBinding((ConstraintLayout) rootView, binding_top, rootConstraint,
          textView5, webView);
    }
    // For example, a missing web_view yields the full resource name of R.id.web_view appended to
    // the StringDecoder prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
