/*
 * Wraps a layout whose root is itself a MotionLayout, so both fields point at the same object.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

public final class ForthIconLayoutBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final MotionLayout motionLayout;

  public ForthIconLayoutBinding(@NonNull MotionLayout rootView, @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForthIconLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a MotionLayout; no child lookups are
    // done.
    MotionLayout motionLayout = (MotionLayout) rootView;
    return new ForthIconLayoutBinding(motionLayout, motionLayout);
  }
}
