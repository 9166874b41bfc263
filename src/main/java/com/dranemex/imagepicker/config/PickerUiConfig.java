/*
 * Holds the picker's colours and layout choices and hands out the EditorViewConfig that builds its
 * cells and bars. It is Serializable so it can travel with the picker's state, and its provider
 * type is Serializable too. Only getPickerUiProvider has logic, and it never returns null.
 */
package com.dranemex.imagepicker.config;

import android.graphics.Color;

import com.dranemex.imagepicker.views.editor.EditorViewConfig;

import java.io.Serializable;

/** Colours of the picker and the provider of its cells and bars. */
public class PickerUiConfig implements Serializable {
    /**
     * The theme, status bar and all backgrounds start as plain white or black until a style sets
     * them.
     */
    private int themeColor = Color.WHITE;
    private boolean showStatusBar = true;
    private int statusBarColor = Color.WHITE;
    private int pickerBackgroundColor = Color.WHITE;
    private int previewBackgroundColor = Color.BLACK;
    private int cropBackgroundColor = Color.BLACK;
    private int fullScreenBackgroundColor = Color.BLACK;
    /** 1: the folder list opens from the top; 2: from the bottom. */
    private int folderListOpenDirection = 1;
    private int folderListOpenMaxMargin;
    private EditorViewConfig pickerUiProvider;

    public void setThemeColor(int themeColor) { this.themeColor = themeColor; }
    public int getThemeColor() { return themeColor; }
    public void setShowStatusBar(boolean showStatusBar) { this.showStatusBar = showStatusBar; }
    public void setStatusBarColor(int statusBarColor) { this.statusBarColor = statusBarColor; }
    public void setPickerBackgroundColor(int color) { this.pickerBackgroundColor = color; }
    public int getPickerBackgroundColor() { return pickerBackgroundColor; }
    public void setPreviewBackgroundColor(int color) { this.previewBackgroundColor = color; }
    public int getPreviewBackgroundColor() { return previewBackgroundColor; }
    public void setCropBackgroundColor(int color) { this.cropBackgroundColor = color; }
    public void setFullScreenBackgroundColor(int color) { this.fullScreenBackgroundColor = color; }
    public void setFolderListOpenDirection(int direction) { this.folderListOpenDirection = direction; }
    public void setFolderListOpenMaxMargin(int margin) { this.folderListOpenMaxMargin = margin; }
    /**
     * Only the value 2 means bottom; 1, 0 or any other number opens the list from the top.
     */
    public boolean isShowFromBottom() { return folderListOpenDirection == 2; }

    public void setPickerUiProvider(EditorViewConfig provider) { this.pickerUiProvider = provider; }

    /**
     * Built on first use when no provider is set, then kept, so even after
     * setPickerUiProvider(null) the next call yields a fresh default EditorViewConfig.
     */
    public EditorViewConfig getPickerUiProvider() {
        if (pickerUiProvider == null) pickerUiProvider = new EditorViewConfig();
        return pickerUiProvider;
    }
}
