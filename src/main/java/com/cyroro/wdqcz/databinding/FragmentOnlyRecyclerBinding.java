/*
 * Abstract data-binding base for a layout with no exposed child views or variables; it only
 * forwards its arguments.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentOnlyRecyclerBinding extends ViewDataBinding {

    public FragmentOnlyRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
