package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the layout_red_packet05 layout: its views.
 */
public class LayoutRedPacket05Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView l51;
    @NonNull
    public final android.widget.TextView l52;
    @NonNull
    public final android.widget.TextView l53;
    @NonNull
    public final android.widget.TextView l54;
    @NonNull
    public final android.widget.TextView l55;
    @NonNull
    public final android.widget.TextView b05;

    public LayoutRedPacket05Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        l51 = root.findViewById(R.id.l51);
        l52 = root.findViewById(R.id.l52);
        l53 = root.findViewById(R.id.l53);
        l54 = root.findViewById(R.id.l54);
        l55 = root.findViewById(R.id.l55);
        b05 = root.findViewById(R.id.b05);
        setRootTag(root);
    }

    public static LayoutRedPacket05Binding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
