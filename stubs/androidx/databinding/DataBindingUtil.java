/*
 * Stand-in for androidx.databinding's DataBindingUtil (databinding-runtime, not served). As the
 * generated merged mapper does, it asks the app's mapper (com.garlelio.series.DataBinderMapperImpl)
 * and the mappers that one depends on for the binding of a layout.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static List<DataBinderMapper> mappers;

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the last child of the content view is bound; DataBindingUtil binds every view the
        // layout added, as an array when there are several.
        return bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        if (mappers == null) {
            List<DataBinderMapper> all = new ArrayList<>();
            all.add(new com.garlelio.series.DataBinderMapperImpl());
            for (int i = 0; i < all.size(); i++) all.addAll(all.get(i).collectDependencies());
            mappers = all;
        }
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) return (T) binding;
        }
        return null;
    }
}
