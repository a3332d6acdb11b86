package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RealNameVerifiedBinding extends ViewDataBinding {
  /**
   * The name label. This field is non-null.
   */
  @NonNull
  public final TextView nameLabel;

  /**
   * The name input. This field is non-null.
   */
  @NonNull
  public final EditText nameInput;

  /**
   * The ID number input. This field is non-null.
   */
  @NonNull
  public final EditText idNumberInput;

  /**
   * The submit button view. This field is non-null.
   */
  @NonNull
  public final View submitButton;

  public RealNameVerifiedBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView nameLabel, @NonNull EditText nameInput, @NonNull EditText idNumberInput,
      @NonNull View submitButton, @NonNull TextView tipsText, @NonNull TextView verifyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLabel = nameLabel;
    this.nameInput = nameInput;
    this.idNumberInput = idNumberInput;
    this.submitButton = submitButton;
  }
}
