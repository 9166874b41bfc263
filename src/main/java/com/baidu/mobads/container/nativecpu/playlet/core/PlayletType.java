/*
 * Kinds a playlet item can be: video, ad or content.
 */
package com.baidu.mobads.container.nativecpu.playlet.core;

/**
 * The kind of a playlet item.
 */
public enum PlayletType {
    DRAMA_TYPE_VIDEO, DRAMA_TYPE_AD, DRAMA_TYPE_CONTENT
}
