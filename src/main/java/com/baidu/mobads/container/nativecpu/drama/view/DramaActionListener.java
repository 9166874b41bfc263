/*
 * Callbacks for attach and detach, for episode clicks by position (locked or not) and for position
 * changes.
 */
package com.baidu.mobads.container.nativecpu.drama.view;

/**
 * Told what happens in the episode list dialog.
 */
public interface DramaActionListener {
    void onAttached();

    void onEpisodeClicked(int position);

    void onLockedEpisodeClicked(int position);

    void onPositionChanged(int position);

    void onDetached();
}
