package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_choose_digital_wallet layout: its views and its variables.
 */
public class ActivityChooseDigitalWalletBinding extends ViewDataBinding {

    @NonNull
    public final com.drake.statelayout.StateLayout state;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @Nullable
    protected View.OnClickListener mV;

    public ActivityChooseDigitalWalletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        state = root.findViewById(R.id.state);
        rv = root.findViewById(R.id.rv);
        setRootTag(root);
    }

    /** The listener of the views that open something on a click. */
    public void setV(@Nullable View.OnClickListener v) {
        mV = v;
    }

    @Nullable
    public View.OnClickListener getV() {
        return mV;
    }
}
