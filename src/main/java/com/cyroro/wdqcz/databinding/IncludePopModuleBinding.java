/*
 * View binding for a ConstraintLayout that holds a header image, a title text and a close image.
 * bind looks up each child by id in a fixed order and stops at the first one not found, turning
 * its id into a resource name for the exception. On success the constructor stores the views,
 * exposing the title and close views twice under two field names.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;

import crypto.StringDecoder;

public final class IncludePopModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  /** The same views under the names PopupAgreement uses. */
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView closeButton;

  public IncludePopModuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeader,
      @NonNull TextView tvTitle, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    // Both aliases point to the same objects as tvTitle and ivClose, so changing one is seen
    // through the other.
    this.title = tvTitle;
    this.closeButton = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePopModuleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that was not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. For example, if iv_header is found but tv_title is not, the block exits with id
    // equal to R.id.tv_title.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The close image is looked up under the btnAction id, not an id named after closing.
      id = R.id.btnAction;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new IncludePopModuleBinding((ConstraintLayout) rootView, ivHeader, tvTitle, ivClose);
    }
    // getResourceName turns the failed id into its full resource name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
