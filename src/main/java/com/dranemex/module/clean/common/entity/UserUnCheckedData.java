/*
 * The list is null until setList is called; getList hands out that same list, not a copy.
 */
package com.dranemex.module.clean.common.entity;

import java.util.ArrayList;

/** The garbage paths the user unticked, kept between scans. */
public class UserUnCheckedData {
    private ArrayList<String> list;

    public ArrayList<String> getList() { return list; }
    public void setList(ArrayList<String> list) { this.list = list; }
}
