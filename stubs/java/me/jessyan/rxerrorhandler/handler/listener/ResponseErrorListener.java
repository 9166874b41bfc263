/* Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler, not served): the members this tree calls, same names. */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/** Told of every error of a stream subscribed with ErrorHandleSubscriber. */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);

    ResponseErrorListener EMPTY = (context, t) -> { };
}
