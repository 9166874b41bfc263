/*
 * Walks the ad container code through four printed steps under Robolectric with native graphics.
 * First a short-drama feed is parsed into episode items and a player config. Those items and that
 * config then go to the episode dialog. Next a JSON template becomes an ad view in a 144 dp
 * container. Last, two web files listed in a resource config are fetched from the local backend
 * replacement and read back from the cache. One activity hosts the dialog, the ad view and the
 * cache, and main starts the same run through StartApp.
 */
package com.baidu.mobads.container;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import backend.AdEndpoints;
import backend.BackendServer;
import com.baidu.mobads.container.nativecpu.drama.view.DramaDialogFragment;
import com.baidu.mobads.container.nativecpu.playlet.drama.DetailRequestHub;
import com.baidu.mobads.container.nativecpu.playlet.feed.EpisodeList;
import com.baidu.mobads.container.nativecpu.playlet.feed.PlayletFeed;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;
import com.baidu.mobads.container.util.ScreenUtils;
import com.baidu.mobads.container.web.WebResManager;
import com.component.ad.AdViewBuilder;
import com.component.ad.data.ViewEvent;
import com.garmedex.frame.Screens;
import com.garmedex.frame.StartApp;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import testsupport.Wait;

/**
 * Example (README): the ad SDK's part with the ad container code, run under Robolectric: a short-drama feed parsed
 * into episodes, the episode dialog over them, a template ad view, and two web files fetched from the
 * backend replacement and served from the cache. Prints each step; pictures go to target/screens.
 * Not a test: surefire runs only *Test classes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShortDramaExample {
    /**
     * Three entries of one series whose numOfEpisode runs from 1 to 3. The dialog step waits for
     * the text 第3集, and actionParams supplies the autoplay and collect values that are printed
     * from the player config.
     */
    private static final String FEED = """
            {"actionParams": {"autoplayNextEpisode": 0, "showCollect": 1},
             "items": [
              {"type": "playletSelectionVideo", "data": {"id": "v1", "title": "总裁在上", "duration": 95, "numOfEpisode": 1}},
              {"type": "playletSelectionVideo", "data": {"id": "v2", "title": "总裁在上", "duration": 102, "numOfEpisode": 2}},
              {"type": "playletSelectionVideo", "data": {"id": "v3", "title": "总裁在上", "duration": 88, "numOfEpisode": 3}}]}""";
    private static final String AD = """
            {"ad_info": {"title": "总裁在上", "desc": "霸道甜宠短剧，全集免费看", "button": "立即观看"},
             "template": {"id": "root", "background": {"color": "#FFF4E5", "radius": [12, 12, 12, 12, 12, 12, 12, 12]},
              "child_view": [
              {"id": "cover", "type": "video", "w": 90, "h": 120, "margins": [12, 12, 12, 12]},
              {"id": "title", "type": "text", "src": "@AdInfo/title", "right": "cover", "margins": [0, 16, 12, 0],
               "text": {"size": 18, "color": "#1F1F1F"}},
              {"id": "desc", "type": "text", "src": "@AdInfo/desc", "right": "cover", "below": "title",
               "margins": [0, 8, 12, 0], "text": {"size": 13, "color": "#666666", "line_num": 2}},
              {"id": "button", "type": "text", "src": "@AdInfo/button", "click": "button_click", "right": "cover",
               "below": "desc", "margins": [0, 12, 12, 12], "background": {"color": "#FF5A3C", "radius": [16, 16, 16, 16, 16, 16, 16, 16]},
               "text": {"size": 15, "color": "#FFFFFF"}}]}}""";

    public static void main(String[] args) {
        StartApp.run(ShortDramaExample.class);
    }

    @Test
    public void run() throws Exception {
        // Prints the base URL of the local server that step four later builds its page and file
        // URLs from.
        System.out.println("backend replacement: " + BackendServer.get().url());
        PlayletFeed feed = new PlayletFeed(RuntimeEnvironment.getApplication(), FEED);
        System.out.println("1. feed: " + feed.getItems().size() + " episodes, autoplay next "
                + feed.getPlayerConfig().getAutoplayNext() + ", show collect " + feed.getPlayerConfig().getShowCollect());
        for (PlayletItem item : feed.getItems()) {
            System.out.println("   " + item.getType() + " " + item.getVideo().getId() + " " + item.getVideo().getTitle()
                    + ", " + item.getVideo().getDuration() + " s, last index " + item.getVideo().getLastIndex());
        }

        // setup() drives the activity through create, start and resume, so it can show a dialog
        // fragment and take content views.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaDialogFragment dialog = new DramaDialogFragment();
        dialog.setDramaProvider(new DetailRequestHub(activity));
        dialog.setSortConfig(feed.getPlayerConfig());
        // The episode list is built from the parsed items with a count equal to their size, which
        // is 3 here.
        dialog.setDramaResult(new EpisodeList(feed.getItems(), feed.getItems().size()));
        dialog.setEpisodeIndex(1);
        // All setters run before show, so the dialog already has its provider, sort config,
        // episodes and index when it builds its view.
        dialog.show(activity.getFragmentManager(), "episodes");
        // Waits until the dialog's texts include 第3集, so the printout and the picture are taken
        // after the episode rows are bound.
        Wait.until(() -> Screens.allTexts(dialog.getView()).toString().contains("第3集"));
        System.out.println("2. episode dialog: " + Screens.allTexts(dialog.getView()));
        // Captures the dialog's whole window through its decor view, not only the fragment's view.
        save(dialog.getDialog().getWindow().getDecorView(), "drama_dialog");
        // Dismissed before the ad step, so the dialog does not lie over the activity content that
        // is pictured next.
        dialog.dismiss();

        FrameLayout container = new FrameLayout(activity);
        // Width -1 is MATCH_PARENT and the height is 144 dp converted to pixels, which gives the
        // template a fixed band.
        activity.setContentView(container, new ViewGroup.LayoutParams(-1, ScreenUtils.dp2px(activity, 144)));
        AdViewBuilder ad = new AdViewBuilder(new JSONObject(AD))
                .addCallback(e -> System.out.println("   ad callback: " + e.getName()))
                .createView(activity, new AdViewBuilder.AdViewListener() {
                    @Override
                    public void onViewReady(ViewEvent e) {
                        System.out.println("3. template view ready: " + e.getName());
                    }
                });
        ad.attachTo(container, null);
        // Runs the looper for half a second, so the template view has been built and reported
        // ready before its texts are read.
        Wait.idle(500);
        System.out.println("   ad view: " + Screens.allTexts(ad.getView()));
        // Clicks the button child, found by its text; the callback added above prints whatever
        // event the click raises.
        Screens.find(ad.getView(), "立即观看").performClick();
        save(ad.getView(), "drama_ad_view");

        BackendServer server = BackendServer.get();
        String page = server.url() + "/drama/index.html";
        String[] files = {server.url() + AdEndpoints.WEB_RES + "drama.css", server.url() + AdEndpoints.WEB_RES + "drama.js"};
        WebResManager web = WebResManager.getInstance(activity);
        web.loadJson("{\"resData\":[{\"page\":\"127.0.0.1\",\"urls\":[\"" + files[0] + "\",\"" + files[1] + "\"]}]}");
        // Fetching happens in the background, so this waits until both files come back from the
        // cache instead of reading them at once.
        Wait.until(() -> web.loadResponse(page, files[0]) != null && web.loadResponse(page, files[1]) != null);
        for (String url : files) {
            WebResourceResponse cached = web.loadResponse(page, url);
            // The body is trimmed and its line breaks flattened, so each file prints on one line.
            System.out.println("4. from the cache: " + url + " (" + cached.getMimeType() + ")\n   "
                    + new String(cached.getData().readAllBytes(), StandardCharsets.UTF_8).trim().replace("\n", " "));
        }
    }

    private static void save(View view, String name) throws Exception {
        // A relative path, so the picture lands under target/screens in the working directory.
        File png = new File("target/screens/" + name + ".png");
        Screens.savePicture(view, png);
        System.out.println("   picture: " + png.getPath());
    }
}
