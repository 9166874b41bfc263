/*
 * Adds no behaviour to AdRequestContext; only its type sets it apart from other request contexts.
 */
package com.baidu.mobads.container.nativecpu.playlet.drama;

import android.content.Context;

import com.baidu.mobads.container.adrequest.AdRequestContext;

/**
 * The request context of a playlet's detail page, which its episode list and dialogs share.
 */
public class DetailRequestHub extends AdRequestContext {
    public DetailRequestHub(Context context) {
        super(context);
    }
}
