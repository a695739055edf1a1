package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the lmp_group_item2 layout: its views.
 */
public class LmpGroupItem2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout lllImgroup;
    @NonNull
    public final android.widget.ImageView productImage;
    @NonNull
    public final android.widget.ImageView productImage2;
    @NonNull
    public final android.widget.TextView odds;

    public LmpGroupItem2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        lllImgroup = root.findViewById(R.id.lll_imgroup);
        productImage = root.findViewById(R.id.product_image);
        productImage2 = root.findViewById(R.id.product_image2);
        odds = root.findViewById(R.id.odds);
        setRootTag(root);
    }
}
