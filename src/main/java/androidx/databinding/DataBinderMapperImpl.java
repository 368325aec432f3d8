/*
 * Maps a root view to its binding by the string tag on that root, ignoring the layout id it is
 * given; only the home and chat tags resolve to a binding.
 */
package androidx.databinding;

import android.view.View;

import com.elrania.dedicatedpress.databinding.ActivityChatBindingImpl;
import com.elrania.dedicatedpress.databinding.ActivityHomeBindingImpl;

/**
 * Normally generated: DataBindingUtil creates it by name to find a layout's binding by its root's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A root whose tag matches neither string, including a root with no tag, gets null rather
        // than an exception.
        Object tag = view.getTag();
        if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
        }
        if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
        }
        return null;
    }

    /**
     * Multi-root lookups and id-to-name queries answer empty here: null, 0 and null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
