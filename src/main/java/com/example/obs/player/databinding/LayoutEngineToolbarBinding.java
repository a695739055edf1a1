package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the layout_engine_toolbar binding: the views of the layout that have an id or a
 * binding. LayoutEngineToolbarBindingImpl passes them to the constructor in this
 * order and does the binding.
 */
public abstract class LayoutEngineToolbarBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView actionLeft;
    @NonNull
    public final android.widget.TextView actionRight;
    @NonNull
    public final android.widget.TextView actionTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionbar;

    protected LayoutEngineToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView actionLeft
            , android.widget.TextView actionRight
            , android.widget.TextView actionTitle
            , androidx.constraintlayout.widget.ConstraintLayout actionbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLeft = actionLeft;
        this.actionRight = actionRight;
        this.actionTitle = actionTitle;
        this.actionbar = actionbar;
    }
}
