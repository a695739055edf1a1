package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;
import com.example.obs.player.model.SignModel;
import com.example.obs.player.model.UserCenterData;

/**
 * Binding of the fragment_user_center layout: its views and its variables.
 */
public class FragmentUserCenterBinding extends ViewDataBinding {

    @NonNull
    public final com.drake.brv.PageRefreshLayout page;
    @NonNull
    public final android.widget.TextView platformId;
    @NonNull
    public final android.widget.ImageView imageview4;
    @NonNull
    public final android.widget.TextView tvBzU;

    @Nullable
    protected UserCenterData mUser;
    @Nullable
    protected SignModel mSignModel;

    public FragmentUserCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        page = root.findViewById(R.id.page);
        platformId = root.findViewById(R.id.platformId);
        imageview4 = root.findViewById(R.id.imageview4);
        tvBzU = root.findViewById(R.id.tvBzU);
        setRootTag(root);
    }

    public void setUser(@Nullable UserCenterData user) {
        mUser = user;
    }

    @Nullable
    public UserCenterData getUser() {
        return mUser;
    }

    public void setSignModel(@Nullable SignModel signModel) {
        mSignModel = signModel;
    }

    @Nullable
    public SignModel getSignModel() {
        return mSignModel;
    }
}
