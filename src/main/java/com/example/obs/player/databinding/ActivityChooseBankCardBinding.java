package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_choose_bank_card layout: its views and its variables.
 */
public class ActivityChooseBankCardBinding extends ViewDataBinding {

    @NonNull
    public final com.example.obs.player.ui.widget.TitleBarView title;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @Nullable
    protected View.OnClickListener mV;

    public ActivityChooseBankCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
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
