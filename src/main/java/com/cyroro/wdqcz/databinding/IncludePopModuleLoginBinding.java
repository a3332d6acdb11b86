/*
 * Binds a view tree whose root is a ConstraintLayout and exposes the root and the image with id
 * R.id.iv_icon. bind looks up each child id in a fixed order and stops at the first one it cannot
 * find. It then throws a NullPointerException that names that id, so a layout missing either image
 * fails at bind time.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;

import crypto.StringDecoder;

public final class IncludePopModuleLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  public IncludePopModuleLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstIcon, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePopModuleLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_first_icon;
      ImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The cast only succeeds when the given root is a ConstraintLayout; any other view type
      // throws a ClassCastException here.
      return new IncludePopModuleLoginBinding((ConstraintLayout) rootView, firstIcon, icon);
    }
    // getResourceName turns the numeric id still held in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
