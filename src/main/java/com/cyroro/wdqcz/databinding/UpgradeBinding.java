package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UpgradeBinding extends ViewDataBinding {
  /**
   * The icon image. This field is non-null.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * The banner image. This field is non-null.
   */
  @NonNull
  public final ImageView bannerImage;

  /**
   * The progress bar. This field is non-null.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The title textView. This field is non-null.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The messageText textView. This field is non-null.
   */
  @NonNull
  public final TextView messageText;

  public UpgradeBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView iconImage, @NonNull ImageView cancelImage,
      @NonNull ImageView bannerImage, @NonNull ImageView downloadImage,
      @NonNull ProgressBar progressBar, @NonNull TextView labelText, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.bannerImage = bannerImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
