package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the activity_web_view layout: its views.
 */
public class ActivityWebViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.webkit.WebView webView;

    public ActivityWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        back = root.findViewById(R.id.back);
        title = root.findViewById(R.id.title);
        webView = root.findViewById(R.id.web_view);
        setRootTag(root);
    }
}
