package com.example.obs.player.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * An adapter of one binding layout: each row is handed to onConvert with its binding.
 */
public abstract class BaseQuickBindingAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, BaseBindingViewHolder<B>> {

    public BaseQuickBindingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected BaseBindingViewHolder<B> createBaseViewHolder(View view) {
        return new BaseBindingViewHolder<>(view);
    }

    @Override
    protected void convert(BaseBindingViewHolder<B> helper, T item) {
        onConvert(helper, item, helper.getBinding());
    }

    protected abstract void onConvert(BaseBindingViewHolder<B> helper, T item, B binding);
}
