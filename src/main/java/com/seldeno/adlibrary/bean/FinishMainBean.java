/*
 * Mutable holder for one card: getter and setter pairs with no logic.
 */
package com.seldeno.adlibrary.bean;

/** One card of the clean finish page pointing at another feature. */
public class FinishMainBean {
    /**
     * Nothing here keeps keys unique across cards.
     */
    private String key;
    private String title;
    private String content;
    /**
     * A resource id; 0 until it is set.
     */
    private int iconRes;
    /**
     * Defaults to false. Only setChecked changes it.
     */
    private boolean checked;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getIconRes() { return iconRes; }
    public void setIconRes(int iconRes) { this.iconRes = iconRes; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
