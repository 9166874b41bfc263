// Stand-in for the Pangle SDK's TTNativeAd: a placeholder image ad.
package com.bytedance.sdk.openadsdk;

import java.util.Collections;
import java.util.List;
import standin.AdStandIn;

public class TTNativeAd {
    public String getTitle() {
        return AdStandIn.PANGLE.title;
    }

    public String getDescription() {
        return "";
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(640, 320, ""));
    }
}
