/*
 * Abstract data-binding base for the drama screen; ActivityDramaBindingImpl extends it and passes
 * the fragment container in as a FrameLayout.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDramaBinding extends ViewDataBinding {

    public ActivityDramaBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragment) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
