/*
 * Checks the ad container code end to end under Robolectric. The first test parses a two-episode
 * feed, shows the episode dialog and checks its list size and the sheet's corners. It then builds
 * a template view whose text comes from ad_info, and serves a CSS file from the local backend to
 * read it back through the web resource cache. The second test checks that an item whose data is a
 * string with backslash-escaped quotes still parses. find and read are helpers for locating views
 * and draining streams.
 */
package com.baidu.mobads.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.container.nativecpu.drama.view.DramaDialogFragment;
import com.baidu.mobads.container.nativecpu.playlet.feed.EpisodeList;
import com.baidu.mobads.container.nativecpu.playlet.feed.PlayletFeed;
import com.baidu.mobads.container.nativecpu.playlet.drama.DetailRequestHub;
import com.baidu.mobads.container.web.WebResManager;
import com.component.ad.AdViewBuilder;
import com.component.ad.data.ViewEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import backend.BackendServer;
import testsupport.Wait;

/** The ad container code's public calls: a feed parsed, its episodes listed, a web resource cached, a template view built. */
@RunWith(RobolectricTestRunner.class)
public class ShortDramaLayerTest {
    /**
     * Holds two playletSelectionVideo items and showCollect 0; adItems and contentInfo are present
     * but empty.
     */
    private static final String FEED = "{\"baiduid\":\"b1\",\"actionParams\":{\"showCollect\":0},"
            + "\"items\":[{\"type\":\"playletSelectionVideo\",\"data\":{\"title\":\"第一集\",\"id\":\"v1\",\"duration\":90}},"
            + "{\"type\":\"playletSelectionVideo\",\"data\":{\"title\":\"第二集\",\"id\":\"v2\",\"duration\":95}}],"
            + "\"adItems\":[],\"contentInfo\":{}}";

    @Test
    public void feedEpisodesListTemplateAndCachedResource() throws Exception {
        PlayletFeed feed = new PlayletFeed(RuntimeEnvironment.getApplication(), FEED);
        assertEquals(2, feed.getItems().size());
        assertEquals(0, feed.getPlayerConfig().getShowCollect());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaDialogFragment dialog = new DramaDialogFragment();
        dialog.setDramaProvider(new DetailRequestHub(activity));
        dialog.setDramaResult(new EpisodeList(feed.getItems(), 2));
        dialog.show(activity.getFragmentManager(), "episodes");
        // A one-element array, so the lambda, which may capture only effectively final locals, can
        // hand the found list back out.
        RecyclerView[] list = new RecyclerView[1];
        // This Wait.until overload takes two more arguments, 0 and 200. The condition holds only
        // once the list exists, has an adapter, and that adapter holds both episodes.
        assertTrue(Wait.until(() -> (list[0] = find(dialog.getView(), RecyclerView.class)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2, 0, 200));
        // the sheet keeps its rounded top corners once it has a size
        View sheet = ((ViewGroup) dialog.getView()).getChildAt(0);
        sheet.getBackground().setBounds(0, 0, 1080, 1500);
        float[] corners = ((GradientDrawable) sheet.getBackground()).getCornerRadii();
        // getCornerRadii holds x,y pairs clockwise from the top-left corner. Index 0 is therefore
        // the top-left x radius and index 7 the bottom-left y radius, which means the top is
        // rounded and the bottom is square.
        assertTrue(corners[0] > 0 && corners[7] == 0);

        FrameLayout container = new FrameLayout(activity);
        // -1 by -1 is MATCH_PARENT both ways; addContentView adds the container next to the
        // content the activity already has.
        activity.addContentView(container, new ViewGroup.LayoutParams(-1, -1));
        // One text child takes its text from ad_info.desc through @AdInfo/desc, so the first
        // TextView found below must show 短剧推荐.
        AdViewBuilder builder = new AdViewBuilder(new JSONObject("{\"ad_info\":{\"desc\":\"短剧推荐\"},"
                + "\"template\":{\"id\":\"root\",\"type\":\"relative\",\"child_view\":[{\"id\":\"desc\",\"type\":\"text\","
                + "\"src\":\"@AdInfo/desc\"}]}}"))
                .createView(activity, new AdViewBuilder.AdViewListener() {
                    @Override
                    public void onViewReady(ViewEvent e) {
                    }
                });
        builder.attachTo(container, null);
        assertTrue(Wait.until(() -> find(container, TextView.class) != null, 0, 200));
        assertEquals("短剧推荐", find(container, TextView.class).getText().toString());

        BackendServer server = BackendServer.get();
        // Every request under /res/ gets this body, so the cached response must hold exactly this
        // text.
        server.route("/res/", call -> "body{color:red}");
        String css = server.url() + "/res/a.css";
        WebResManager manager = WebResManager.getInstance(activity);
        manager.loadJson("{\"resData\":[{\"page\":\"127.0.0.1\",\"urls\":[\"" + css + "\"]}]}");
        WebResourceResponse[] cached = new WebResourceResponse[1];
        // loadResponse returns null until the file is cached, so the array captures the first
        // non-null response. The page URL passed is on the same local server as the CSS.
        assertTrue(Wait.until(() -> (cached[0] = manager.loadResponse(server.url() + "/page", css)) != null, 0, 200));
        assertEquals("body{color:red}", read(cached[0].getData()));
    }

    @Test
    public void episodeSentAsEscapedDataStringIsParsed() throws Exception {
        // the server's data string still carries backslash-escaped quotes
        JSONObject item = new JSONObject().put("type", "playletSelectionVideo")
                .put("data", "{\\\"title\\\":\\\"第三集\\\",\\\"id\\\":\\\"v3\\\"}");
        String feedJson = "{\"items\":[" + item + "]}";
        PlayletFeed feed = new PlayletFeed(RuntimeEnvironment.getApplication(), feedJson);
        assertEquals(1, feed.getItems().size());
        assertEquals("第三集", feed.getItems().get(0).getVideo().getTitle());
    }

    /**
     * Reads the stream to its end in 256-byte chunks and decodes the bytes as UTF-8; the stream is
     * not closed here.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[256];
        int n;
        while ((n = in.read(b)) != -1) {
            out.write(b, 0, n);
        }
        return out.toString("UTF-8");
    }

    /**
     * Searches depth-first in preorder: it returns root if root matches, otherwise the first match
     * in child order, otherwise null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
