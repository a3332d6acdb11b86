// Stand-in for the data binding runtime's ViewDataBinding (not served here): maps a layout's views by id for the
// generated *BindingImpl classes. Binding expressions are run at once by requestRebind().
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding implements ViewBinding {
	private static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();
	private final View mRoot;

	protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
		mRoot = root;
	}

	/** Layouts included with a binding of their own; the Impl classes hand in null. */
	public static class IncludedLayouts {
	}

	public View getRoot() {
		return mRoot;
	}

	public abstract boolean setVariable(int variableId, Object value);

	public abstract boolean hasPendingBindings();

	public abstract void invalidateAll();

	protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

	protected abstract void executeBindings();

	public void executePendingBindings() {
		executeBindings();
	}

	protected void requestRebind() {
		executeBindings();
	}

	protected void setRootTag(View view) {
		BOUND.put(view, this);
	}

	/** The binding set on a root by {@link #setRootTag}, or null. */
	static ViewDataBinding getBinding(View view) {
		return view == null ? null : BOUND.get(view);
	}

	/** [0] is the root; each view whose id is in viewsWithIds goes to its index. */
	protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
			IncludedLayouts includes, SparseIntArray viewsWithIds) {
		Object[] bindings = new Object[numBindings];
		bindings[0] = root;
		mapViews(root, bindings, viewsWithIds);
		return bindings;
	}

	private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
		if (viewsWithIds != null && view.getId() != View.NO_ID) {
			int index = viewsWithIds.get(view.getId(), -1);
			if (index > 0 && bindings[index] == null) {
				bindings[index] = view;
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				mapViews(group.getChildAt(i), bindings, viewsWithIds);
			}
		}
	}
}
