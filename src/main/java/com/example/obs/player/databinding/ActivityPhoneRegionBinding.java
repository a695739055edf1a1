package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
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
}
