package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the item_exchanged_record layout: its views.
 */
public class ItemExchangedRecordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textView38;
    @NonNull
    public final android.widget.TextView textView39;
    @NonNull
    public final android.widget.TextView textView40;
    @NonNull
    public final android.widget.TextView textView41;

    public ItemExchangedRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        textView38 = root.findViewById(R.id.textView38);
        textView39 = root.findViewById(R.id.text_view39);
        textView40 = root.findViewById(R.id.text_view40);
        textView41 = root.findViewById(R.id.text_view41);
        setRootTag(root);
    }
}
