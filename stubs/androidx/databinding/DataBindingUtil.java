// Stand-in for the data binding runtime's DataBindingUtil (not served here): inflates a layout and binds it through
// the app's generated mapper (<package>.DataBinderMapperImpl, found by name as the generated merged mapper does).
// Without that mapper, a layout binds to <package>.databinding.<LayoutName>BindingImpl.
package androidx.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
	private static DataBinderMapper sMapper;
	private static boolean sMapperLoaded;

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
		DataBinderMapper mapper = mapper(root.getContext());
		if (mapper != null) {
			return (T) mapper.getDataBinder(null, root, layoutId);
		}
		Context context = root.getContext();
		String name = context.getResources().getResourceEntryName(layoutId);
		StringBuilder cls = new StringBuilder(context.getPackageName()).append(".databinding.");
		for (String part : name.split("_")) {
			if (!part.isEmpty()) {
				cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
			}
		}
		try {
			return (T) Class.forName(cls.append("BindingImpl").toString())
					.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("no binding for layout " + name, e);
		}
	}

	private static synchronized DataBinderMapper mapper(Context context) {
		if (!sMapperLoaded) {
			sMapperLoaded = true;
			try {
				sMapper = (DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
						.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				sMapper = null;
			}
		}
		return sMapper;
	}
}
