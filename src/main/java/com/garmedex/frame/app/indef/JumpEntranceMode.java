/*
 * Annotation type holding three implicitly static final int codes, 1 to 3.
 */
package com.garmedex.frame.app.indef;

public @interface JumpEntranceMode {
    int ICON_INSERT = 1;
    int PROTOCOL_INSERT = 2;
    int LEAD_FRAGMENT_ENTRANCE = 3;
}
