package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_setting_password layout: its views and its variables.
 */
public class ActivitySettingPasswordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText newPassword;
    @NonNull
    public final android.widget.CheckBox ivShowNewPassword;
    @NonNull
    public final android.widget.EditText checkPassword;
    @NonNull
    public final android.widget.CheckBox ivShowCheckPassword;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView changePasswordDone;

    @Nullable
    protected View.OnClickListener mV;

    public ActivitySettingPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        newPassword = root.findViewById(R.id.new_password);
        ivShowNewPassword = root.findViewById(R.id.iv_show_new_password);
        checkPassword = root.findViewById(R.id.check_password);
        ivShowCheckPassword = root.findViewById(R.id.iv_show_check_password);
        tvTip = root.findViewById(R.id.tv_tip);
        changePasswordDone = root.findViewById(R.id.change_password_done);
        setRootTag(root);
    }

    /** The listener of the views that open something on a click. */
    public void setV(@Nullable View.OnClickListener v) {
        mV = v;
    }

    @Nullable
    public View.OnClickListener getV() {
        return mV;
    }
}
