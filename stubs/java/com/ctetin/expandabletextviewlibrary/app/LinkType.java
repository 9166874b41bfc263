/* Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, not served): the members this tree calls, same names. */
package com.ctetin.expandabletextviewlibrary.app;

/** Kinds of link an ExpandableTextView reports. */
public enum LinkType {
    LINK_TYPE, MENTION_TYPE, SELF
}
