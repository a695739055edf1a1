package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the layout_red_packet06 layout: its views.
 */
public class LayoutRedPacket06Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView l61;
    @NonNull
    public final android.widget.TextView l63;
    @NonNull
    public final android.widget.TextView l64;
    @NonNull
    public final android.widget.TextView l65;
    @NonNull
    public final android.widget.ProgressBar l66;
    @NonNull
    public final android.widget.ImageView l67;

    public LayoutRedPacket06Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        l61 = root.findViewById(R.id.l61);
        l63 = root.findViewById(R.id.l63);
        l64 = root.findViewById(R.id.l64);
        l65 = root.findViewById(R.id.l65);
        l66 = root.findViewById(R.id.l66);
        l67 = root.findViewById(R.id.l67);
        setRootTag(root);
    }

    public static LayoutRedPacket06Binding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
