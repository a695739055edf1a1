package com.example.obs.player.interfaces;

/**
 * A click on a list row, told by its adapter position.
 */
public interface ItemOnClickListener {
    void onItemClick(int position);
}
