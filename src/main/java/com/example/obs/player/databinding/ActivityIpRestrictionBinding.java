package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_ip_restriction layout: its views and its variables.
 */
public class ActivityIpRestrictionBinding extends ViewDataBinding {

    @NonNull
    public final com.example.obs.player.ui.widget.TitleBarView title;
    @NonNull
    public final android.widget.TextView tvIp;
    @NonNull
    public final android.widget.TextView tvCountry;

    @Nullable
    protected String mIp;

    @Nullable
    protected String mCountry;

    public ActivityIpRestrictionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        tvIp = root.findViewById(R.id.tv_ip);
        tvCountry = root.findViewById(R.id.tv_country);
        setRootTag(root);
    }

    public void setIp(@Nullable String ip) {
        mIp = ip;
        tvIp.setText(ip);
    }

    @Nullable
    public String getIp() {
        return mIp;
    }

    public void setCountry(@Nullable String country) {
        mCountry = country;
        tvCountry.setText(country);
    }

    @Nullable
    public String getCountry() {
        return mCountry;
    }
}
