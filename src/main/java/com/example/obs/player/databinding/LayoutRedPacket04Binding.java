package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the layout_red_packet04 layout: its views.
 */
public class LayoutRedPacket04Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView l41;
    @NonNull
    public final android.widget.TextView l42;
    @NonNull
    public final android.widget.TextView l43;
    @NonNull
    public final android.widget.TextView l44;
    @NonNull
    public final android.widget.TextView l45;
    @NonNull
    public final android.widget.TextView b04;

    public LayoutRedPacket04Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        l41 = root.findViewById(R.id.l41);
        l42 = root.findViewById(R.id.l42);
        l43 = root.findViewById(R.id.l43);
        l44 = root.findViewById(R.id.l44);
        l45 = root.findViewById(R.id.l45);
        b04 = root.findViewById(R.id.b04);
        setRootTag(root);
    }

    public static LayoutRedPacket04Binding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
