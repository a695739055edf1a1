package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the layout_red_packet03 layout: its views.
 */
public class LayoutRedPacket03Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView l31;
    @NonNull
    public final android.widget.TextView l32;
    @NonNull
    public final android.widget.TextView b03;

    public LayoutRedPacket03Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        l31 = root.findViewById(R.id.l31);
        l32 = root.findViewById(R.id.l32);
        b03 = root.findViewById(R.id.b03);
        setRootTag(root);
    }

    public static LayoutRedPacket03Binding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
