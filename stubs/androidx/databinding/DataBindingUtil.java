// Stand-in for the data binding runtime's DataBindingUtil (not served here): inflates a layout and binds it through
// the app's generated mapper (<package>.DataBinderMapperImpl, found by name as the generated merged mapper does).
package androidx.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
	private static DataBinderMapper sMapper;

	public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(layoutId, parent, false);
		T binding = bind(root, layoutId);
		if (attachToParent && parent != null) {
			parent.addView(root);
		}
		return binding;
	}

	@SuppressWarnings("unchecked")
	public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
		ViewDataBinding bound = ViewDataBinding.getBinding(root);
		if (bound != null) {
			return (T) bound;
		}
		return (T) mapper(root.getContext()).getDataBinder(null, root, layoutId);
	}

	private static synchronized DataBinderMapper mapper(Context context) {
		if (sMapper == null) {
			try {
				sMapper = (DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
						.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("no DataBinderMapperImpl in " + context.getPackageName(), e);
			}
		}
		return sMapper;
	}
}
