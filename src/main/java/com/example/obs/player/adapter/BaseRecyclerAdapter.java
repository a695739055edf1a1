package com.example.obs.player.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.example.obs.player.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, one row each.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> dataList = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    /**
     * The text of a language key.
     */
    public String getStringResource(String key) {
        return ResourceUtils.getString(key);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
