// Stand-in for the Pangle SDK's TTFeedAd.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {
}
