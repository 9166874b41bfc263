/*
 * The backend replacement's ad endpoints (part "ads"): the ad config of each ad code, read from the
 * data file stubs/data/ad_config.json (a code not in the file has no config: data null), the ad
 * and function reports, recorded under the topics below, the plain files that ad web pages load
 * (WEB_RES + name: the file stubs/data/web/<name>, 404 when there is none), and the picture of a
 * filled image ad (stubs/data/ad_picture.png, a plain placeholder, one solid colour).
 */
package backend;

import static backend.BackendServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdEndpoints {
    public static final String CONFIG_REQUESTS = "ad_config_request";
    public static final String AD_REPORTS = "ad_report";
    public static final String FUNCTION_REPORTS = "function_report";
    public static final String USER_EVENTS = "user_event";
    public static final String INFUSION_REPORTS = "infusion_report";
    public static final String ACCOUNT_LOOKUPS = "third_account";
    public static final String WEB_RES = "/web-res/";
    /** Path of the image ad's picture, 640x320 as the GDT stand-in's image ad declares. */
    public static final String AD_PICTURE = "/ad/placeholder.png";

    private static final Map<String, JsonObject> configs = new ConcurrentHashMap<>();

    private AdEndpoints() {
    }

    public static void install(BackendServer s) {
        JsonObject file = JsonParser.parseString(BackendServer.data("ad_config.json")).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : file.getAsJsonObject("configs").entrySet()) {
            JsonObject detail = e.getValue().getAsJsonObject();
            detail.addProperty("advertSeatCode", e.getKey());
            configs.put(e.getKey(), detail);
        }
        s.route("/api/app/advertSwitch/app/findAdvertInfo", call -> {
            String code = str(call.json(), "advertCode", null);
            s.record(CONFIG_REQUESTS, code);
            JsonObject answer = ok();
            JsonObject detail = code == null ? null : configs.get(code);
            answer.add("data", detail == null ? null : detail.deepCopy());
            return answer.toString();
        });
        s.route("/api/attr/advertStatistic/reportAdvertInfo", call -> recorded(s, AD_REPORTS, call));
        s.route("/api/attr/behaviorRecord/reportBehavior", call -> recorded(s, FUNCTION_REPORTS, call));
        s.route("/api/attr/behaviorRecord/reportUserEvent", call -> recorded(s, USER_EVENTS, call));
        s.route("/api/app/infusionRecord/reportInfusionRecord", call -> recorded(s, INFUSION_REPORTS, call));
        s.route("/api/app/phone/app/findThirdAccount", call -> recorded(s, ACCOUNT_LOOKUPS, call));
        s.routeRaw(WEB_RES, (call, body) -> BackendServer.dataBytes("web/"
                + call.path.substring(WEB_RES.length()).replace("/", "")));
        s.routeRaw(AD_PICTURE, (call, body) -> BackendServer.dataBytes("ad_picture.png"));
    }

    private static String recorded(BackendServer s, String topic, BackendServer.Call call) {
        s.record(topic, call.body);
        return ok().toString();
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        return o;
    }
}
