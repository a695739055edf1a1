package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the dialog_common layout: its views.
 */
public class DialogCommonBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivTip;
    @NonNull
    public final android.widget.TextView dialogTipTitle;
    @NonNull
    public final android.widget.TextView dialogLeftBt;
    @NonNull
    public final android.view.View lin;
    @NonNull
    public final android.widget.TextView dialogRightBt;

    public DialogCommonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivTip = root.findViewById(R.id.iv_tip);
        dialogTipTitle = root.findViewById(R.id.dialog_tip_title);
        dialogLeftBt = root.findViewById(R.id.dialog_left_bt);
        lin = root.findViewById(R.id.lin);
        dialogRightBt = root.findViewById(R.id.dialog_right_bt);
        setRootTag(root);
    }
}
