/*
 * Abstract data-binding base for a popup with a title and an included popup module. The Impl hands
 * in the resolved views, and the constructor keeps titleText and popModule as public final fields.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.widget.textview.UiTextView;

public abstract class PopupRulerBinding extends ViewDataBinding {
  /**
   * The title textView. This field is non-null.
   */
  @NonNull
  public final UiTextView titleText;

  /**
   * The included popup module.
   */
  @NonNull
  public final IncludePopModuleBinding popModule;

  /**
   * popModule may arrive as null when the included view is absent.
   */
  public PopupRulerBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull UiTextView titleText,
      IncludePopModuleBinding popModule, @NonNull Space spSpace,
      @NonNull TextView btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.popModule = popModule;
  }
}
