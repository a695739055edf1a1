package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;
import com.example.obs.player.model.IntoRoomRefactor;

/**
 * Binding of the dialog_remind_follow layout: its views and its variable, the room whose anchor
 * it names.
 */
public class DialogRemindFollowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnFollow;
    @NonNull
    public final android.widget.TextView tvAnchorName;

    @Nullable
    protected IntoRoomRefactor mInfo;

    public DialogRemindFollowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        btnFollow = root.findViewById(R.id.btn_follow);
        tvAnchorName = root.findViewById(R.id.tv_anchor_name);
        setRootTag(root);
    }

    public void setInfo(@Nullable IntoRoomRefactor info) {
        mInfo = info;
        tvAnchorName.setText(info == null ? null : info.getAnchorNickName());
    }

    @Nullable
    public IntoRoomRefactor getInfo() {
        return mInfo;
    }
}
