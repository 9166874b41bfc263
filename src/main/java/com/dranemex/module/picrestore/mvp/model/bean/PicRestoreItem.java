/*
 * Holds a name and a count, exposed through getters only.
 */
package com.dranemex.module.picrestore.mvp.model.bean;

public class PicRestoreItem {

    private String name;
    /**
     * Defaults to 0 because nothing in this class assigns it.
     */
    private int    count;

    public String getName( ) {
        return name;
    }

    public int getCount( ) {
        return count;
    }
}
