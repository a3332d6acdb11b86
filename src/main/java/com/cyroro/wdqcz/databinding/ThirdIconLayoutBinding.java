/*
 * bind checks a MotionLayout root for an ImageFilterView and a TextView and builds the binding. If
 * either is missing, it throws NullPointerException naming the resource of the first id it could
 * not find. rootView, rootLayout and motionLayout all end up referring to the same MotionLayout.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;

import crypto.StringDecoder;

public final class ThirdIconLayoutBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final MotionLayout rootLayout;

  @NonNull
  public final MotionLayout motionLayout;

  public ThirdIconLayoutBinding(@NonNull MotionLayout rootView,
      @NonNull ImageFilterView imageView, @NonNull MotionLayout rootLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.motionLayout = rootView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdIconLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends each failed lookup to the error path with id holding the missing
    // view's id; only a full success reaches the return.
    missingId: {
      id = R.id.imageView;
      ImageFilterView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MotionLayout.
      MotionLayout rootLayout = (MotionLayout) rootView;

      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }

      return new ThirdIconLayoutBinding(rootLayout, imageView, rootLayout, textView);
    }
    // getResourceName turns the failing id into its full resource name, which is appended to the
    // text StringDecoder.decode returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
