package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RealNameTipsBinding extends ViewDataBinding {
  /**
   * The titleText textView. This field is non-null.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The messageText textView. This field is non-null.
   */
  @NonNull
  public final TextView messageText;

  /**
   * The divider. This field is non-null.
   */
  @NonNull
  public final View divider;

  /** The confirm button (id confirm_button), which the constructor takes as its last view. */
  @NonNull
  public final TextView confirmButton;

  public RealNameTipsBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView titleText, @NonNull View divider,
      @NonNull TextView messageText, @NonNull TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
  }
}
