/*
 * Abstract ViewDataBinding with no child-view fields; its constructor only forwards the component,
 * root and field count to ViewDataBinding.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentWithdraw2Binding extends ViewDataBinding {

    public FragmentWithdraw2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
