/*
 * Abstract data-binding base whose constructor receives seven views from PrivacyBindingImpl and
 * passes the binding component, root and local field count to ViewDataBinding.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PrivacyBinding extends ViewDataBinding {
  public PrivacyBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView iconImage, @NonNull ImageView bannerImage,
      @NonNull View privacyContent, @NonNull TextView clickLabel, @NonNull TextView ratingLabel,
      @NonNull TextView viewLabel, @NonNull TextView openType) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
