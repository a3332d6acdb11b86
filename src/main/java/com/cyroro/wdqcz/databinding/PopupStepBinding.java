package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.widget.textview.UiTextView;

public abstract class PopupStepBinding extends ViewDataBinding {
  /**
   * The title textView. This field is non-null.
   */
  @NonNull
  public final UiTextView titleText;

  /**
   * The stepOne textView. This field is non-null.
   */
  @NonNull
  public final TextView stepOneText;

  /**
   * The stepTwo textView. This field is non-null.
   */
  @NonNull
  public final TextView stepTwoText;

  /**
   * The stepThree textView. This field is non-null.
   */
  @NonNull
  public final TextView stepThreeText;

  /**
   * The stepFour textView. This field is non-null.
   */
  @NonNull
  public final TextView stepFourText;

  /**
   * The included popup module.
   */
  @NonNull
  public final IncludePopModuleBinding popModule;

  public PopupStepBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull UiTextView titleText, @NonNull TextView btnFirst,
      @NonNull TextView btnSecond, IncludePopModuleBinding popModule,
      @NonNull TextView btnThird, @NonNull Space space, @NonNull TextView stepOneText,
      @NonNull TextView originLabel, @NonNull TextView stepTwoText, @NonNull TextView stepThreeText,
      @NonNull TextView stepFourText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
    this.stepThreeText = stepThreeText;
    this.stepFourText = stepFourText;
    this.popModule = popModule;
  }
}
