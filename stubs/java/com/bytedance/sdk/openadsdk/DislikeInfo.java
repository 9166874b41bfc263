// Stand-in for the Pangle SDK's DislikeInfo.
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> words = new ArrayList<>();

    DislikeInfo() {
        words.add(new FilterWord("1", "不感兴趣"));
    }

    public List<FilterWord> getFilterWords() {
        return words;
    }
}
