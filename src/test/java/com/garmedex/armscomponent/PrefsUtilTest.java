package com.garmedex.armscomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.WxUserInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PrefsUtilTest {

    @Test
    public void objectsComeBackAndUnreadableOnesAreNull() {
        PrefsUtil prefs = PrefsUtil.getInstance();
        WxUserInfoResponse user = new WxUserInfoResponse();
        user.openid = "o1";
        user.nickname = "n";
        prefs.putObject("user", user);
        assertEquals("o1", prefs.getObject("user", WxUserInfoResponse.class).openid);

        assertNull(prefs.getObject("missing", WxUserInfoResponse.class));
        prefs.putString("broken", "{not json");
        assertNull(prefs.getObject("broken", WxUserInfoResponse.class));
    }

    @Test
    public void listsAndDefaults() {
        PrefsUtil prefs = PrefsUtil.getInstance();
        assertTrue(prefs.getListString("none").isEmpty());
        prefs.putListString("paths", new ArrayList<>(Arrays.asList("/a", "/b")));
        assertEquals(Arrays.asList("/a", "/b"), prefs.getListString("paths"));
        assertEquals("", prefs.getString("unset"));
        assertEquals(0, prefs.getInt("unset"));
    }
}
