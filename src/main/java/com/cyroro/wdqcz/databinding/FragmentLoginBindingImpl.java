/*
 * Concrete binding that maps its view tree into fifteen slots, slot 0 for the ConstraintLayout
 * root and slots 1 to 14 for the ids in sViewsWithIds. The constructor binds slots 1 and 12 as
 * nested LoadingBinding and LayoutAgreementBinding objects, casts the rest, passes them to the
 * base class, then tags the root and asks for a first bind. mDirtyFlags is the only state and no
 * view values are ever set.
 */
package com.cyroro.wdqcz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.R;
import com.mivono.base.databinding.LoadingBinding;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.layout_loading, 1);
		sViewsWithIds.put(R.id.extra_panel, 2);
		sViewsWithIds.put(R.id.layout_content, 3);
		sViewsWithIds.put(R.id.cb_agreement, 4);
		sViewsWithIds.put(R.id.iv_other_login, 5);
		sViewsWithIds.put(R.id.iv_logo, 6);
		sViewsWithIds.put(R.id.btn_guest, 7);
		// Several slots carry ids unlike the fields they fill: slot 8 (iv_checked) becomes
		// btnLogin, 9 (cl_login) btnTipConfirm, 10 (cancel) btnTipClose and 11 (iv_close)
		// btnClose, so look up the id here before editing a field's view.
		sViewsWithIds.put(R.id.iv_checked, 8);
		sViewsWithIds.put(R.id.cl_login, 9);
		sViewsWithIds.put(R.id.cancel, 10);
		sViewsWithIds.put(R.id.iv_close, 11);
		sViewsWithIds.put(R.id.layout_agreement, 12);
		sViewsWithIds.put(R.id.tv_agreement, 13);
		sViewsWithIds.put(R.id.layout_tip, 14);
	}
	@NonNull
	public final ConstraintLayout mboundView0;

	public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 15 is the root slot plus fourteen mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Only slots 1 and 12 are checked for null before binding; when either is empty its nested
		// binding is passed as null, while a missing plain view is simply passed as null by the
		// cast.
		super(bindingComponent, root, 0,
				bindings[1] != null ? LoadingBinding.bind((View) bindings[1]) : null,
				(View) bindings[2],
				(View) bindings[3],
				(CheckBox) bindings[4],
				(ImageView) bindings[5],
				(ImageView) bindings[6],
				(View) bindings[7],
				(View) bindings[8],
				(View) bindings[9],
				(View) bindings[10],
				(View) bindings[11],
				bindings[12] != null ? LayoutAgreementBinding.bind((View) bindings[12]) : null,
				(TextView) bindings[13],
				(View) bindings[14]);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		// After the root's tag is cleared, setRootTag stores this binding on the root view.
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
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Always reports success and keeps nothing, as this layout has no variables to hold.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Resets the flag so hasPendingBindings turns false; no views are touched.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
