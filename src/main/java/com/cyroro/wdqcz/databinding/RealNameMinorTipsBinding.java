package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RealNameMinorTipsBinding extends ViewDataBinding {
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

  public RealNameMinorTipsBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView messageText, @NonNull View divider,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.divider = divider;
  }
}
