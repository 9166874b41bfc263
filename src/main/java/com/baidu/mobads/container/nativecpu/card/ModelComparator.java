/*
 * Orders drama items by progress value. Two video items with the same video id are treated as
 * equal whatever their progress.
 */
package com.baidu.mobads.container.nativecpu.card;

import android.text.TextUtils;

import com.baidu.mobads.container.nativecpu.playlet.core.PlayletType;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletVideo;

import java.util.Comparator;

class ModelComparator implements Comparator<PlayletItem> {

    final PlayletDetailController owner;

    ModelComparator(PlayletDetailController owner) {
        this.owner = owner;
    }

    @Override
    public int compare(PlayletItem b1, PlayletItem b2) {
        // 视频 id 相同的两项视为相等
        if (b1.getType() == PlayletType.DRAMA_TYPE_VIDEO && b2.getType() == PlayletType.DRAMA_TYPE_VIDEO) {
            PlayletVideo v1 = b1.getVideo(), v2 = b2.getVideo();
            if (v1 != null && v2 != null && TextUtils.equals(v1.getId(), v2.getId())) {
                return 0;
            }
        }
        // The sign of the float difference gives the result, so a fractional gap such as 0.5 is
        // never truncated to 0. Example: progress 2.5 against 3 yields -1, and 3 against 3 yields
        // 0.
        float diff = b1.getProgress() - b2.getProgress();
        return diff == 0 ? 0 : (diff > 0 ? 1 : -1);
    }
}
