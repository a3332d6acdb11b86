/*
 * Abstract data-binding base for a tips dialog. Its constructor passes the binding component, root
 * and local field count to ViewDataBinding and keeps the confirm button and divider as public
 * final fields.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RealNameFinishTipsBinding extends ViewDataBinding {
  /**
   * The confirmButton textView. This field is non-null.
   */
  @NonNull
  public final TextView confirmButton;

  /**
   * The divider. This field is non-null.
   */
  @NonNull
  public final View divider;

  public RealNameFinishTipsBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView confirmButton, @NonNull View divider,
      @NonNull TextView cancelButton, @NonNull TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.divider = divider;
  }
}
