/*
 * Builds the pop-up's data binding. mapBindings fills a six-slot array with the root and five
 * id-tagged views. The second constructor passes the slots to the superclass by index, wrapping
 * slot 1 in an IncludePopModuleSmallBinding. No variables or expressions are bound, so the dirty
 * flag only records a pending rebind until executeBindings clears it.
 */
package com.cyroro.wdqcz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.R;

public class PopupLogoutBindingImpl extends PopupLogoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots start at 1 because slot 0 holds the root, which gives the six slots requested in the
    // constructor below.
    sViewsWithIds.put(R.id.bg_, 1);
    sViewsWithIds.put(R.id.space_middle, 2);
    sViewsWithIds.put(R.id.text_1, 3);
    sViewsWithIds.put(R.id.first_button, 4);
    sViewsWithIds.put(R.id.second_button, 5);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  public PopupLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public PopupLogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.cyroro.wdqcz.widget.textview.UiTextView) bindings[4]
        , (com.cyroro.wdqcz.widget.textview.UiTextView) bindings[5]
        , bindings[1] != null ? com.cyroro.wdqcz.databinding.IncludePopModuleSmallBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.Space) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // The root is kept in its own field because no superclass field holds it, and its tag is
    // cleared before setRootTag stores this binding on the root.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
