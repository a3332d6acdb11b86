package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.widget.textview.UiTextView;

public abstract class PopupPrivacyAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The title textView. This field is non-null.
   */
  @NonNull
  public final UiTextView titleText;

  /**
   * The agree textView. This field is non-null.
   */
  @NonNull
  public final TextView agreeText;

  /**
   * The cancel textView. This field is non-null.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * The content textView. This field is non-null.
   */
  @NonNull
  public final TextView contentText;

  /**
   * The included popup module.
   */
  @NonNull
  public final IncludePopModuleBinding popModule;

  /**
   * The divider. This field is non-null.
   */
  @NonNull
  public final View divider;

  public PopupPrivacyAgreementBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull UiTextView titleText, @NonNull TextView contentText,
      IncludePopModuleBinding popModule, @NonNull View divider,
      @NonNull ConstraintLayout rootLayout, @NonNull Space space,
      @NonNull TextView agreeText, @NonNull TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
    this.popModule = popModule;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.agreeText = agreeText;
    this.cancelText = cancelText;
  }
}
