package com.baidu.mobads.container.web;

import android.webkit.WebChromeClient;

/**
 * The page callback of a preloaded landing page (the defaults).
 */
class PreloadPageCallback extends WebChromeClient {
}
