/*
 * Builds this layout's data binding from a root view. The first constructor has mapBindings
 * collect the root and nine id-tagged views into a ten-slot array. The second constructor hands
 * those slots to the superclass fields by index. No variables or expressions are bound, so the
 * dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package com.cyroro.wdqcz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.R;

public class MarketPrivacyAgreementBindingImpl extends MarketPrivacyAgreementBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to the array slot mapBindings fills with that view; slot 0 is kept for the
    // root, so numbering starts at 1 and ten slots are requested below.
    sViewsWithIds.put(R.id.bg_, 1);
    sViewsWithIds.put(R.id.view_top, 2);
    sViewsWithIds.put(R.id.image_2, 3);
    sViewsWithIds.put(R.id.image_1, 4);
    sViewsWithIds.put(R.id.image_second, 5);
    sViewsWithIds.put(R.id.text_view_1, 6);
    sViewsWithIds.put(R.id.text_1, 7);
    sViewsWithIds.put(R.id.text_2, 8);
    sViewsWithIds.put(R.id.image_third, 9);
  }

  public MarketPrivacyAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public MarketPrivacyAgreementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, so each slot must land on the right
    // parameter; for example, bindings[9], the image_third view, becomes imageThird, and
    // bindings[0], the root, becomes rootLayout.
    super(bindingComponent, root, 0
        , (Space) bindings[4]
        , (ImageView) bindings[8]
        , (ImageView) bindings[5]
        , (ImageView) bindings[9]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 marks the single flag; requestRebind then schedules executeBindings, which
        // resets it to zero.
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
