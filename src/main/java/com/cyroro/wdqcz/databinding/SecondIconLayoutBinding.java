/*
 * View binding over a MotionLayout. getRoot returns the public, non-final rootView field as last
 * assigned.
 */
package com.cyroro.wdqcz.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

public final class SecondIconLayoutBinding implements ViewBinding {
  @NonNull
  public MotionLayout rootView;

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }
}
