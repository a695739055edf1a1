package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the dialog_income_type layout: its views.
 */
public class DialogIncomeTypeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btCz;
    @NonNull
    public final android.widget.TextView btTx;
    @NonNull
    public final android.widget.TextView btLw;
    @NonNull
    public final android.widget.TextView btYj;
    @NonNull
    public final android.widget.TextView btZd;
    @NonNull
    public final android.widget.TextView btZj;
    @NonNull
    public final android.widget.TextView btDy;
    @NonNull
    public final android.widget.TextView btQt;
    @NonNull
    public final android.widget.TextView add01;
    @NonNull
    public final android.widget.TextView add02;
    @NonNull
    public final android.widget.TextView add03;
    @NonNull
    public final android.widget.TextView add04;
    @NonNull
    public final android.widget.TextView add05;
    @NonNull
    public final android.widget.TextView add06;
    @NonNull
    public final android.widget.TextView add07;
    @NonNull
    public final android.widget.TextView add08;
    @NonNull
    public final android.widget.TextView add09;
    @NonNull
    public final android.widget.TextView add10;
    @NonNull
    public final android.widget.TextView add11;
    @NonNull
    public final android.widget.TextView reset;
    @NonNull
    public final android.widget.TextView yes;

    public DialogIncomeTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        btCz = root.findViewById(R.id.bt_cz);
        btTx = root.findViewById(R.id.bt_tx);
        btLw = root.findViewById(R.id.bt_lw);
        btYj = root.findViewById(R.id.bt_yj);
        btZd = root.findViewById(R.id.bt_zd);
        btZj = root.findViewById(R.id.bt_zj);
        btDy = root.findViewById(R.id.bt_dy);
        btQt = root.findViewById(R.id.bt_qt);
        add01 = root.findViewById(R.id.add01);
        add02 = root.findViewById(R.id.add02);
        add03 = root.findViewById(R.id.add03);
        add04 = root.findViewById(R.id.add04);
        add05 = root.findViewById(R.id.add05);
        add06 = root.findViewById(R.id.add06);
        add07 = root.findViewById(R.id.add07);
        add08 = root.findViewById(R.id.add08);
        add09 = root.findViewById(R.id.add09);
        add10 = root.findViewById(R.id.add10);
        add11 = root.findViewById(R.id.add11);
        reset = root.findViewById(R.id.reset);
        yes = root.findViewById(R.id.yes);
        setRootTag(root);
    }
}
