/*
 * Turns an ad's JSON template into Android views. createView builds from the template root and
 * tells the listener; build makes one view per node and recurses into a relative node's children;
 * params turns a child's size, margins and sibling rules into RelativeLayout params. Node names
 * map to view ids through the ids map, which lives as long as the factory. A rule can therefore
 * name a sibling built later, and a reused factory gives the same name the same id.
 */
package com.component.ad;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.container.util.ScreenUtils;
import com.baidu.mobads.container.util.image.ImageLoader;
import com.component.ad.data.AdData;
import com.component.ad.data.ViewEvent;
import com.component.ad.style.model.StyleAttributes;
import com.component.ad.widget.LottieView;
import com.component.graphics.AdConfig;
import com.component.graphics.GraphicsUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the view tree of an ad's template: "relative" nodes are RelativeLayouts holding their
 * child_view nodes, "text" nodes TextViews, "image" nodes ImageViews, "video" nodes a black frame,
 * "lottie" nodes a LottieView. A node's "src" gives its text or image ("@AdInfo/<key>" reads the
 * ad), "background" its look, w/h (dp, -1 fill, -2 wrap) or w_rate/h_rate 1 its size, margins,
 * below/above/left/right its place against a sibling, and "click" (other than "no") a click that
 * reaches the ad's callbacks.
 */
class ViewFactory {
    private final AdConfig config;
    private final Map<String, Integer> ids = new HashMap<>();
    private AdViewBuilder.AdViewListener listener;

    ViewFactory(AdConfig config) {
        this.config = config;
    }

    ViewFactory setListener(AdViewBuilder.AdViewListener listener) {
        this.listener = listener;
        return this;
    }

    View createView(Context context, AdData data) {
        // The listener hears "root_ready" once the whole tree exists, before the caller adds it
        // anywhere.
        View root = build(context, data, data.getTemplate());
        if (listener != null) {
            listener.onViewReady(new ViewEvent(root, "root_ready", data));
        }
        return root;
    }

    private View build(Context ctx, AdData data, JSONObject node) {
        // A missing type, or any type but the four named ones, builds a RelativeLayout.
        String type = node.optString("type", "relative");
        View view;
        switch (type) {
            case "text":
                TextView tv = new TextView(ctx);
                tv.setText(data.resolve(node.optString("src", "")));
                JSONObject text = node.optJSONObject("text");
                if (text != null) {
                    // Size is read as dp, not sp, so it ignores the user's font scale.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) text.optDouble("size", 14));
                    tv.setMaxLines(text.optInt("line_num", Integer.MAX_VALUE));
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    try {
                        // An unparseable colour string makes parseColor throw, and the throw is
                        // swallowed so one bad node does not abort the whole build.
                        tv.setTextColor(Color.parseColor(text.optString("color", "#000000")));
                    } catch (IllegalArgumentException ignored) {
                        // keeps the default colour
                    }
                }
                view = tv;
                break;
            case "image":
                ImageView iv = new ImageView(ctx);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance(ctx).displayImage(iv, data.resolve(node.optString("src", "")));
                view = iv;
                break;
            case "video":
                FrameLayout video = new FrameLayout(ctx);
                video.setBackgroundColor(Color.BLACK);
                view = video;
                break;
            case "lottie":
                // The lottie view gets only this node wrapped as AdData, so its lottie_json comes
                // from the node, not from the ad's fields.
                view = new LottieView(ctx, new AdData(node));
                break;
            default:
                RelativeLayout group = new RelativeLayout(ctx);
                JSONArray children = node.optJSONArray("child_view");
                if (children != null) {
                    for (int i = 0; i < children.length(); i++) {
                        JSONObject child = children.optJSONObject(i);
                        if (child != null) {
                            View c = build(ctx, data, child);
                            // Each child's params come from the child node itself, so the root's
                            // own size and margins are never read.
                            group.addView(c, params(ctx, child));
                        }
                    }
                }
                view = group;
                break;
        }
        // A node without an id uses the empty name, so all nodes without an id in one factory
        // share a single view id.
        view.setId(idOf(node.optString("id")));
        view.setTag(node.optString("id"));
        JSONObject bg = node.optJSONObject("background");
        if (bg != null) {
            view.setBackground(GraphicsUtils.createDrawable(ctx, new StyleAttributes(bg)));
        }
        String click = node.optString("click", "no");
        if (!"no".equals(click)) {
            // The click value becomes the event name: "click": "ad_click" dispatches an "ad_click"
            // ViewEvent to every callback on the AdData.
            view.setOnClickListener(v -> data.dispatch(new ViewEvent(v, click, data)));
        }
        return view;
    }

    private RelativeLayout.LayoutParams params(Context ctx, JSONObject node) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size(ctx, node, "w"), size(ctx, node, "h"));
        JSONArray m = node.optJSONArray("margins");
        // Margins are used only as a four-number array in setMargins order (left, top, right,
        // bottom); any other length is ignored.
        if (m != null && m.length() == 4) {
            lp.setMargins(ScreenUtils.dp2px(ctx, (float) m.optDouble(0)), ScreenUtils.dp2px(ctx, (float) m.optDouble(1)),
                    ScreenUtils.dp2px(ctx, (float) m.optDouble(2)), ScreenUtils.dp2px(ctx, (float) m.optDouble(3)));
        }
        // Each key says where the sibling is: "left": "x" places this view to the left of x.
        rule(lp, node, "below", RelativeLayout.BELOW);
        rule(lp, node, "above", RelativeLayout.ABOVE);
        rule(lp, node, "left", RelativeLayout.LEFT_OF);
        rule(lp, node, "right", RelativeLayout.RIGHT_OF);
        return lp;
    }

    private int size(Context ctx, JSONObject node, String key) {
        // A rate of 1 or more fills the parent whatever w or h says, and smaller rates are
        // ignored. Otherwise any negative size passes through unchanged (-1 is MATCH_PARENT, -2
        // WRAP_CONTENT), a missing size wraps, and 0 or more is converted from dp.
        if (node.optDouble(key + "_rate", 0) >= 1) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        int v = node.optInt(key, -2);
        return v < 0 ? v : ScreenUtils.dp2px(ctx, v);
    }

    private void rule(RelativeLayout.LayoutParams lp, JSONObject node, String key, int verb) {
        String other = node.optString(key, "");
        if (!other.isEmpty()) {
            lp.addRule(verb, idOf(other));
        }
    }

    private int idOf(String name) {
        Integer id = ids.get(name);
        if (id == null) {
            // Ids come from the AdConfig when there is one, else from View.generateViewId.
            id = config != null ? config.generateId() : View.generateViewId();
            ids.put(name, id);
        }
        return id;
    }
}
