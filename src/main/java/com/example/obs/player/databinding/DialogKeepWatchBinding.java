package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the dialog_keep_watch layout: its views.
 */
public class DialogKeepWatchBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.TextView dialogTipTitle;
    @NonNull
    public final android.widget.TextView dialogLeftBt;
    @NonNull
    public final android.view.View lin;
    @NonNull
    public final android.widget.TextView dialogRightBt;

    public DialogKeepWatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        imgClose = root.findViewById(R.id.imgClose);
        dialogTipTitle = root.findViewById(R.id.dialog_tip_title);
        dialogLeftBt = root.findViewById(R.id.dialog_left_bt);
        lin = root.findViewById(R.id.lin);
        dialogRightBt = root.findViewById(R.id.dialog_right_bt);
        setRootTag(root);
    }
}
