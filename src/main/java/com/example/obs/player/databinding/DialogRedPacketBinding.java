package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the dialog_red_packet layout: its views and its variables.
 */
public class DialogRedPacketBinding extends ViewDataBinding {

    @NonNull
    public final LayoutRedPacket03Binding include03;
    @NonNull
    public final LayoutRedPacket04Binding include04;
    @NonNull
    public final LayoutRedPacket05Binding include05;
    @NonNull
    public final LayoutRedPacket06Binding include06;
    @NonNull
    public final LayoutRedPacket07Binding include07;
    @NonNull
    public final LayoutRedPacket08Binding include08;

    protected int mIndex;

    public DialogRedPacketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        include03 = LayoutRedPacket03Binding.bind(root.findViewById(R.id.include03));
        include04 = LayoutRedPacket04Binding.bind(root.findViewById(R.id.include04));
        include05 = LayoutRedPacket05Binding.bind(root.findViewById(R.id.include05));
        include06 = LayoutRedPacket06Binding.bind(root.findViewById(R.id.include06));
        include07 = LayoutRedPacket07Binding.bind(root.findViewById(R.id.include07));
        include08 = LayoutRedPacket08Binding.bind(root.findViewById(R.id.include08));
        setRootTag(root);
    }

    /** Shows the included layout whose number is index, and hides the others. */
    public void setIndex(int index) {
        mIndex = index;
        include03.getRoot().setVisibility(index == 3 ? View.VISIBLE : View.GONE);
        include04.getRoot().setVisibility(index == 4 ? View.VISIBLE : View.GONE);
        include05.getRoot().setVisibility(index == 5 ? View.VISIBLE : View.GONE);
        include06.getRoot().setVisibility(index == 6 ? View.VISIBLE : View.GONE);
        include07.getRoot().setVisibility(index == 7 ? View.VISIBLE : View.GONE);
        include08.getRoot().setVisibility(index == 8 ? View.VISIBLE : View.GONE);
    }

    public int getIndex() {
        return mIndex;
    }
}
