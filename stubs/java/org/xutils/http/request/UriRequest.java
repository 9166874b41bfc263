/* Stand-in for xUtils3 (org.xutils:xutils, not served): the members this tree calls, same names. */
package org.xutils.http.request;

/** A request handed to a ResponseParser (no member is called by this tree). */
public abstract class UriRequest {
}
