package com.example.obs.player.interfaces;

/**
 * A click on a list row, told by its item and its adapter position.
 */
public interface BaseItemOnClickListener<T> {
    void onItemOnClick(T item, int position);
}
