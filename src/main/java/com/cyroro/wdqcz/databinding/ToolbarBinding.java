/*
 * bind looks up three views under a ConstraintLayout root and builds a binding that keeps the
 * root, the icon and the title. If any lookup returns null, it throws NullPointerException
 * carrying that view's resource name.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;
import com.cyroro.wdqcz.widget.textview.UiTextView;

import crypto.StringDecoder;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final UiTextView titleText;

  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout toolbar, @NonNull UiTextView metadataText,
      @NonNull UiTextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed; for example,
    // only toolbar_title missing yields that id.
    missingId: {
      id = R.id.toolbar_icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      id = R.id.toolbar_metadata;
      UiTextView metadataText = rootView.findViewById(id);
      if (metadataText == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      UiTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ToolbarBinding(toolbar, iconImage, toolbar, metadataText, titleText);
    }
    // getResourceName turns the id into its full resource name, and that name is appended to the
    // text StringDecoder.decode returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
