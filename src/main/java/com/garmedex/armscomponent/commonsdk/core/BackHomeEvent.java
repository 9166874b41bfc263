/*
 * Holds one int, type, that receivers read to choose their reaction. toString shows it for
 * logging.
 */
package com.garmedex.armscomponent.commonsdk.core;

/** Event bus message: go back to (or refresh) the home screen; type tells why (12: reward video seen). */
public class BackHomeEvent {
    public int type;

    public BackHomeEvent(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "BackHomeEvent{type=" + type + "}";
    }
}
