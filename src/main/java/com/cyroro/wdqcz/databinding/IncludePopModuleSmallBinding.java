/*
 * Binds a pop-up module whose root is a ConstraintLayout. bind requires five child ids, checked in
 * order: first icon, close button, bottom space, top space and message. It throws a
 * NullPointerException naming the first id that is missing. Only the two images and the message
 * are kept. titleText and closeButton are second references to the message and the close image, so
 * changes made through either name reach the same view.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;
import com.cyroro.wdqcz.widget.textview.UiTextView;

import crypto.StringDecoder;

public final class IncludePopModuleSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final UiTextView textView;

  /** The message and the close image under the names PopupLogout uses. */
  @NonNull
  public final UiTextView titleText;

  @NonNull
  public final ImageView closeButton;

  public IncludePopModuleSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull Space firstSpace, @NonNull Space secondSpace, @NonNull UiTextView textView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.textView = textView;
    // This is the same object as textView, not a copy, so text or listeners set through either
    // field affect one view.
    this.titleText = textView;
    this.closeButton = secondImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePopModuleSmallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_first_icon;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space firstSpace = rootView.findViewById(id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space secondSpace = rootView.findViewById(id);
      if (secondSpace == null) {
        break missingId;
      }

      id = R.id.tv_message;
      UiTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Both spaces must exist for bind to succeed, though the holder keeps no field for them.
      return new IncludePopModuleSmallBinding((ConstraintLayout) rootView, firstImage, secondImage,
          firstSpace, secondSpace, textView);
    }
    // For example, if R.id.space_top is absent, id still holds that value when the block is left,
    // so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
