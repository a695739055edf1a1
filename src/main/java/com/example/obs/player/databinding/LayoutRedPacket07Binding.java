package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the layout_red_packet07 layout: its views.
 */
public class LayoutRedPacket07Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView l71;
    @NonNull
    public final android.widget.TextView l73;
    @NonNull
    public final android.widget.TextView l74;
    @NonNull
    public final android.widget.TextView l75;
    @NonNull
    public final android.widget.ProgressBar l76;
    @NonNull
    public final android.widget.ImageView l77;

    public LayoutRedPacket07Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        l71 = root.findViewById(R.id.l71);
        l73 = root.findViewById(R.id.l73);
        l74 = root.findViewById(R.id.l74);
        l75 = root.findViewById(R.id.l75);
        l76 = root.findViewById(R.id.l76);
        l77 = root.findViewById(R.id.l77);
        setRootTag(root);
    }

    public static LayoutRedPacket07Binding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
