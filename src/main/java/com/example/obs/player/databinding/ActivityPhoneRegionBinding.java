package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_phone_region layout: its views.
 */
public class ActivityPhoneRegionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etCountrySearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCountryList;

    public ActivityPhoneRegionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        etCountrySearch = root.findViewById(R.id.et_country_search);
        rvCountryList = root.findViewById(R.id.rv_country_list);
        setRootTag(root);
    }

    @NonNull
    public static ActivityPhoneRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_phone_region, null, false);
    }

    @NonNull
    public static ActivityPhoneRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_phone_region, root, attachToRoot);
    }

    public static ActivityPhoneRegionBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
