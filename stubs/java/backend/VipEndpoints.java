/* Part of the stand-in for the maker's backend (BackendServer): the pay server's endpoints. */
package backend;

import static backend.BackendServer.str;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The pay server's endpoints (api.vippay.example/api/pay-app/...). Products come from
 * stubs/data/vip_products.json; every order is recorded (topic "vip.orders"); an order is never
 * paid here, VIP info answers not-VIP until a test calls setVipForTest / setConsumeCountForTest;
 * exchange codes are always refused (recorded under "vip.exchange").
 */
public final class VipEndpoints {
    private static final String BASE = "/api/pay-app/";
    private static final Gson GSON = new Gson();
    private static final AtomicLong ORDER_SEQ = new AtomicLong(1000);

    private static volatile boolean vip;
    private static final Map<String, int[]> CONSUME = new HashMap<>();
    private static volatile Long couponUntil;

    private VipEndpoints() {
    }

    /** Test-only: the account is VIP (vip "1", forever) from now on, or not. */
    public static synchronized void setVipForTest(boolean isVip) {
        vip = isVip;
    }

    /** Test-only: the pay-per-use account of functionName has these uses left / bought. */
    public static synchronized void setConsumeCountForTest(String functionName, int left, int bought) {
        CONSUME.put(String.valueOf(functionName), new int[]{left, bought});
    }

    /** Test-only: forget the test settings and the issued coupon. */
    public static synchronized void resetForTest() {
        vip = false;
        CONSUME.clear();
        couponUntil = null;
    }

    public static void install(BackendServer s) {
        s.route(BASE + "vipProduct/app/list", VipEndpoints::productList);
        s.route(BASE + "vipRecord/buyVip", VipEndpoints::buyVip);
        s.route(BASE + "couponUser/app/sceneCoupon", VipEndpoints::sceneCoupon);
        s.route(BASE + "consumeVip/app/findConsumeVip", VipEndpoints::findConsumeVip);
        s.route(BASE + "phone/app/findInfo", VipEndpoints::findInfo);
        s.route(BASE + "exchangeRecord/app/userExchange", call -> exchange(s, call));
    }

    private static JsonObject data() {
        return JsonParser.parseString(BackendServer.data("vip_products.json")).getAsJsonObject();
    }

    private static String productList(BackendServer.Call call) {
        String type = str(call.json(), "productType", "1");
        JsonArray list = new JsonArray();
        for (JsonElement p : data().getAsJsonArray("products")) {
            if (type.equals(str(p.getAsJsonObject(), "productType", ""))) {
                list.add(p);
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", list);
        out.addProperty("total", list.size());
        return GSON.toJson(out);
    }

    private static JsonObject product(String id) {
        for (JsonElement p : data().getAsJsonArray("products")) {
            if (id != null && id.equals(str(p.getAsJsonObject(), "id", null))) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private static String buyVip(BackendServer.Call call) {
        JsonObject in = call.json();
        String productId = str(in, "productId", null);
        String payType = str(in, "payType", "1");
        JsonObject out = new JsonObject();
        if (product(productId) == null) {
            out.addProperty("code", "404");
            out.addProperty("msg", "套餐不存在");
            return GSON.toJson(out);
        }
        String orderNo = "VO" + ORDER_SEQ.incrementAndGet();
        BackendServer.get().record("vip.orders", orderNo + " " + productId + " payType=" + payType + " unpaid");
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", orderNo);
        d.addProperty("payType", payType);
        d.addProperty("renewType", "1");
        d.addProperty("aliPay", "app_id=local&out_trade_no=" + orderNo + "&product=" + productId);
        d.addProperty("appid", "wx_local");
        d.addProperty("partnerid", "local");
        d.addProperty("prepayid", "prepay_" + orderNo);
        d.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("sign", "unsigned");
        out.addProperty("code", "200");
        out.addProperty("msg", "ok");
        out.add("data", d);
        return GSON.toJson(out);
    }

    private static synchronized String sceneCoupon(BackendServer.Call call) {
        JsonObject c = data().getAsJsonObject("sceneCoupon");
        if (couponUntil == null) {
            couponUntil = System.currentTimeMillis() + c.get("validMinutes").getAsLong() * 60_000L;
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", "coupon1");
        d.addProperty("couponPrice", str(c, "couponPrice", "0"));
        d.addProperty("cName", str(c, "cName", ""));
        d.addProperty("cType", str(c, "cType", "1"));
        d.addProperty("descrption", str(c, "descrption", ""));
        d.addProperty("failureTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(couponUntil));
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.add("data", couponUntil > System.currentTimeMillis() ? d : null);
        return GSON.toJson(out);
    }

    private static synchronized String findConsumeVip(BackendServer.Call call) {
        String fn = str(call.json(), "functionName", "null");
        int[] n = CONSUME.getOrDefault(fn, new int[]{0, 0});
        JsonObject d = new JsonObject();
        d.addProperty("id", "local");
        d.addProperty("vip", n[0] > 0 ? "1" : "0");
        d.addProperty("functionName", fn);
        d.addProperty("vipNum", n[0]);
        d.addProperty("vipAllNum", n[1]);
        JsonObject out = new JsonObject();
        out.addProperty("code", "200");
        out.add("data", d);
        return GSON.toJson(out);
    }

    private static synchronized String findInfo(BackendServer.Call call) {
        JsonObject d = new JsonObject();
        d.addProperty("id", "local");
        d.addProperty("nickName", "");
        d.addProperty("vip", vip ? "1" : "0");
        if (vip) d.addProperty("vipTime", "2099-12-31 23:59:59");
        d.addProperty("advertIsAppear", 0);
        d.addProperty("advertAppearType", 0);
        d.addProperty("vipNum", 0);
        d.addProperty("sideFunction", vip ? 1 : 0);
        JsonObject out = new JsonObject();
        out.addProperty("code", "200");
        out.add("data", d);
        return GSON.toJson(out);
    }

    private static String exchange(BackendServer s, BackendServer.Call call) {
        s.record("vip.exchange", str(call.json(), "exchangeCode", str(call.json(), "code", "")) + " refused");
        JsonObject out = new JsonObject();
        out.addProperty("code", 400);
        out.addProperty("msg", "兑换码无效");
        return GSON.toJson(out);
    }
}
