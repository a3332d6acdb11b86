/*
 * Abstract data-binding base for a popup with a title, an image and an included popup module.
 * PopupQrcodeBindingImpl resolves the views and passes them to the constructor, which keeps three
 * of them as public final fields.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.widget.textview.UiTextView;

public abstract class PopupQrcodeBinding extends ViewDataBinding {
  /**
   * The title textView. This field is non-null.
   */
  @NonNull
  public final UiTextView titleText;

  /**
   * The qrCode imageView. This field is non-null.
   */
  @NonNull
  public final ImageView qrCodeImage;

  /**
   * The included popup module.
   */
  @NonNull
  public final IncludePopModuleBinding popModule;

  public PopupQrcodeBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull UiTextView titleText, @NonNull ImageView qrCodeImage,
      IncludePopModuleBinding popModule, @NonNull Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.qrCodeImage = qrCodeImage;
    this.popModule = popModule;
  }
}
