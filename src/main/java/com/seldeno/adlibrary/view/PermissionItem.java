/*
 * Holds one permission's display text, filled in by field name.
 */
package com.seldeno.adlibrary.view;

/**
 * One permission of an app ad as the remote permission table gives it (parsed with Gson).
 */
public class PermissionItem {
    public String text;
}
