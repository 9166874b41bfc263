/*
 * Part of the backend replacement (see BackendServer): the frame's two calls at start, the switch
 * configuration and the activation report. Switch answers come from the settings file
 * stubs/data/switches.json and the defaults the app sends; activations are kept in the server's state.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FrameEndpoints {
    /** Device key (as the app reports it) -> id given on its first activation. */
    private static final Map<String, String> DEVICES = new ConcurrentHashMap<>();

    private FrameEndpoints() {
    }

    public static void install(BackendServer s) {
        s.route("/api/app-service/switch/app/findSwitchConfig", call -> {
            s.record("switch", call.body);
            return switchConfig(call.body);
        });
        s.route("/api/app-service/phone/app/activation", call -> {
            s.record("activation", call.body);
            return activation(call.body);
        });
    }

    static String switchConfig(String body) {
        JsonObject settings = JsonParser.parseString(BackendServer.data("switches.json")).getAsJsonObject();
        JsonObject configured = settings.getAsJsonObject("switches");
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        JsonArray data = new JsonArray();
        JsonArray asked = request.has("switchInfos") ? request.getAsJsonArray("switchInfos") : new JsonArray();
        for (JsonElement e : asked) {
            JsonObject sw = e.getAsJsonObject().deepCopy();
            String code = sw.has("code") ? sw.get("code").getAsString() : "";
            if (configured != null && configured.has(code)) {
                for (Map.Entry<String, JsonElement> f : configured.getAsJsonObject(code).entrySet()) {
                    sw.add(f.getKey(), f.getValue());
                }
            }
            data.add(sw);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        String expand = settings.has("expand") ? settings.get("expand").getAsString() : "";
        if (!expand.isEmpty()) answer.addProperty("expand", expand);
        answer.add("data", data);
        return new Gson().toJson(answer);
    }

    static String activation(String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String device = first(request, "oaid", "androidId", "imei", "deviceId", "mac");
        String id = DEVICES.computeIfAbsent(device, d -> String.valueOf(DEVICES.size() + 1));
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("vip", "0");
        data.addProperty("activationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.addProperty("msg", "activated");
        answer.add("data", data);
        return new Gson().toJson(answer);
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && !o.get(k).isJsonNull() && !o.get(k).getAsString().isEmpty()) return o.get(k).getAsString();
        }
        return "unknown device";
    }
}
