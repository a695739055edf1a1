package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_system_permission layout: its views.
 */
public class ActivitySystemPermissionBinding extends ViewDataBinding {

    @NonNull
    public final com.example.obs.player.ui.widget.TitleBarView title;
    @NonNull
    public final android.widget.TextView tvStatusCamera;
    @NonNull
    public final android.widget.TextView tvStatusMic;
    @NonNull
    public final android.widget.TextView tvStatusPhoto;
    @NonNull
    public final android.widget.TextView tvStatusNotification;
    @NonNull
    public final android.widget.TextView tvStatusFloating;

    public ActivitySystemPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        tvStatusCamera = root.findViewById(R.id.tv_status_camera);
        tvStatusMic = root.findViewById(R.id.tv_status_mic);
        tvStatusPhoto = root.findViewById(R.id.tv_status_photo);
        tvStatusNotification = root.findViewById(R.id.tv_status_notification);
        tvStatusFloating = root.findViewById(R.id.tv_status_floating);
        setRootTag(root);
    }
}
