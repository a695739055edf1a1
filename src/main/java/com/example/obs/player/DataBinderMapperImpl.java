package com.example.obs.player;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.databinding.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Names the binding class of each of the app's data-binding layouts. A layout is known by the tag
 * on its root: "layout/<name>_0", or "layout-land/<name>_0" for its landscape variant.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private interface Binder {
        ViewDataBinding bind(DataBindingComponent component, View view);
    }

    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    private static final Map<String, Binder> BINDERS = new HashMap<>();

    static {
        // bindings
    }

    private static void put(String tag, int layoutId, Binder binder) {
        LAYOUT_IDS.put(tag, layoutId);
        BINDERS.put(tag, binder);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (!LAYOUT_IDS.containsValue(layoutId)) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        Integer tagLayoutId = LAYOUT_IDS.get(tag);
        if (tagLayoutId == null || tagLayoutId != layoutId) {
            throw new IllegalArgumentException("The tag for layout "
                    + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
        }
        return BINDERS.get(tag).bind(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        for (Field field : BR.class.getFields()) {
            try {
                if (field.getInt(null) == localId) {
                    return field.getName();
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return null;
    }
}
