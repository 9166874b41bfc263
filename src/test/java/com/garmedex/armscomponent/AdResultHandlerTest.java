/*
 * Tests the ad result handler under Robolectric. startForResult launches the intent with a request
 * code and keeps the callback for that code, and onActivityResult hands that callback the
 * SelectInfo found in the result intent's "selectInfo" extra. A result for another code is
 * ignored, and a second result for the same code reaches no one, so each request is answered once.
 * A result with no intent still calls back, with a SelectInfo whose isSuccess() is false.
 */
package com.garmedex.armscomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garmedex.armscomponent.commonsdk.ad.AdManager;
import com.garmedex.armscomponent.commonsdk.xrouter.bean.SelectInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdResultHandlerTest {

    /** The page's SelectInfo reaches the callback of its own request, once. */
    @Test
    public void resultGoesToTheCallbackOfItsRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.ResultHandler handler = AdManager.getInstance().getResultHandler();
        List<String> got = new ArrayList<>();
        handler.startForResult(activity, new Intent("ad.page"), 36, info -> got.add("36:" + info.isSuccess()));
        // The launch really carries the request code: the shadow records the started intent, and
        // requestCode 36 matches the argument.
        assertEquals(36, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // Code 35 belongs to no pending request, so the callback registered for 36 must stay
        // silent.
        handler.onActivityResult(activity, 35, 37, new Intent());
        assertTrue(got.isEmpty());

        SelectInfo info = new SelectInfo();
        info.setSuccess(true);
        // Result code 37 is neither RESULT_OK nor RESULT_CANCELED, yet the callback still gets
        // true, so delivery depends on the request code and the extra only.
        handler.onActivityResult(activity, 36, 37, new Intent().putExtra("selectInfo", info));
        // A repeated result for 36 finds no request left, so the list still holds a single entry.
        handler.onActivityResult(activity, 36, 37, new Intent().putExtra("selectInfo", info));
        assertEquals(List.of("36:true"), got);

        // No extra (page closed another way): the callback still hears, with no success.
        handler.startForResult(activity, new Intent("ad.page"), 36, i -> got.add("again:" + i.isSuccess()));
        // Null data with result code 0: the new callback for 36 still fires, and reads false as
        // the second entry, while the size check rules out a third.
        handler.onActivityResult(activity, 36, 0, null);
        assertEquals("again:false", got.get(1));
        assertFalse(got.size() > 2);
    }
}
