package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the layout_red_packet08 layout: its views.
 */
public class LayoutRedPacket08Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView l81;
    @NonNull
    public final android.widget.ProgressBar l86;
    @NonNull
    public final android.widget.ImageView l87;
    @NonNull
    public final android.widget.TextView b08;

    public LayoutRedPacket08Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        l81 = root.findViewById(R.id.l81);
        l86 = root.findViewById(R.id.l86);
        l87 = root.findViewById(R.id.l87);
        b08 = root.findViewById(R.id.b08);
        setRootTag(root);
    }

    public static LayoutRedPacket08Binding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
