/*
 * Part of the backend replacement (see BackendServer): the star data the horoscope screens fetch
 * (StarService): the twelve signs' fortune list, one sign's readings (today, tomorrow, this week,
 * this month, this year), the best matches of a sign, the recommendations. Everything is computed
 * from the data file stubs/data/star_signs.json by sign and date; every sign's icon is the plain
 * placeholder picture stubs/data/star_icon.png.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class StarEndpoints {
    static final String BASE = "/api/fortune-app/constellation/";

    private StarEndpoints() {
    }

    public static void install(BackendServer s) {
        s.route(BASE + "findFortuneList", call -> fortuneList(data(), LocalDate.now(), s.url()));
        s.route(BASE + "findFortuneInfo", call -> fortuneInfo(data(), call.query.get("name"), LocalDate.now()));
        s.route(BASE + "findPair", call -> pairs(data(), call.query.get("name"), s.url()));
        s.route(BASE + "findRecommendation", call -> recommendations(data(), LocalDate.now()));
        s.routeRaw(BASE + "icon/", (call, body) -> BackendServer.dataBytes("star_icon.png"));
    }

    static JsonObject data() {
        return JsonParser.parseString(BackendServer.data("star_signs.json")).getAsJsonObject();
    }

    static String fortuneList(JsonObject d, LocalDate day, String url) {
        JsonArray list = new JsonArray();
        JsonArray signs = d.getAsJsonArray("signs");
        for (int i = 0; i < signs.size(); i++) {
            JsonObject sign = signs.get(i).getAsJsonObject();
            JsonObject r = reading(d, i, 0, day);
            JsonObject bean = new JsonObject();
            bean.addProperty("name", str(sign, "name"));
            bean.addProperty("summary", str(sign, "summary"));
            bean.addProperty("date", day.toString());
            bean.addProperty("dateTime", str(sign, "dates"));
            for (String k : new String[]{"all", "health", "love", "work", "money", "number"}) bean.add(k, r.get(k));
            bean.add("color", r.get("color"));
            bean.add("QFriend", r.get("qFriend"));
            bean.addProperty("starIcon", url + BASE + "icon/" + i + ".png");
            bean.addProperty("err_code", 0);
            list.add(bean);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.add("data", list);
        return new Gson().toJson(answer);
    }

    /** The readings of one sign, one per period; an unknown sign gets an error code and no data. */
    static String fortuneInfo(JsonObject d, String name, LocalDate day) {
        JsonObject answer = new JsonObject();
        int i = indexOf(d, name);
        if (i < 0) {
            answer.addProperty("errorCode", 1);
            return new Gson().toJson(answer);
        }
        JsonArray list = new JsonArray();
        for (int period = 0; period < d.getAsJsonArray("periods").size(); period++) list.add(reading(d, i, period, day));
        answer.addProperty("errorCode", 0);
        answer.add("data", list);
        return new Gson().toJson(answer);
    }

    /** The best matches of the sign asked for (of every sign when none is named). */
    static String pairs(JsonObject d, String name, String url) {
        JsonArray list = new JsonArray();
        JsonArray signs = d.getAsJsonArray("signs");
        for (int i = 0; i < signs.size(); i++) {
            String sign = str(signs.get(i).getAsJsonObject(), "name");
            if (name != null && !name.equals(sign)) continue;
            List<Integer> best = partners(d, i);
            int man = best.get(0);
            int girl = best.get(1);
            JsonObject bean = new JsonObject();
            bean.addProperty("name", sign);
            bean.addProperty("starIcon", url + BASE + "icon/" + i + ".png");
            bean.addProperty("points", String.valueOf(affinity(d, i, man)));
            bean.addProperty("pairInfo", pairText(d, i, man));
            bean.addProperty("pairMan", nameOf(d, man));
            bean.addProperty("pairManInfo", roleText(d, "man", i, man));
            bean.addProperty("pairGirl", nameOf(d, girl));
            bean.addProperty("pairGirlInfo", roleText(d, "girl", i, girl));
            list.add(bean);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("errorCode", list.size() == 0 ? 1 : 0);
        answer.add("data", list);
        return new Gson().toJson(answer);
    }

    static String recommendations(JsonObject d, LocalDate day) {
        JsonArray list = new JsonArray();
        JsonArray signs = d.getAsJsonArray("signs");
        for (int i = 0; i < signs.size(); i++) {
            JsonObject r = reading(d, i, 0, day);
            JsonObject bean = new JsonObject();
            bean.addProperty("name", nameOf(d, i));
            bean.addProperty("dateTime", day.toString());
            bean.addProperty("info", str(d, "recommendation")
                    .replace("{color}", str(r, "color"))
                    .replace("{number}", str(r, "number"))
                    .replace("{friend}", str(r, "qFriend"))
                    .replace("{overall}", str(r, "title")));
            list.add(bean);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("errorCode", 0);
        answer.add("data", list);
        return new Gson().toJson(answer);
    }

    /**
     * One sign's reading for a period (0 today, 1 tomorrow, 2 this week, 3 this month, 4 this
     * year): scores drawn from the sign and the period's date, texts from the score bands.
     */
    static JsonObject reading(JsonObject d, int sign, int period, LocalDate day) {
        String when;
        if (period == 1) when = day.plusDays(1).toString();
        else if (period == 2) when = day.with(DayOfWeek.MONDAY) + " ~ " + day.with(DayOfWeek.SUNDAY);
        else if (period == 3) when = day.toString().substring(0, 7);
        else if (period == 4) when = String.valueOf(day.getYear());
        else when = day.toString();
        JsonObject s = d.getAsJsonArray("signs").get(sign).getAsJsonObject();
        Random random = new Random((str(s, "name") + "|" + period + "|" + when).hashCode());
        int all = 40 + random.nextInt(60);
        int health = 40 + random.nextInt(60);
        int love = 40 + random.nextInt(60);
        int work = 40 + random.nextInt(60);
        int money = 40 + random.nextInt(60);
        JsonArray colors = s.getAsJsonArray("colors");
        JsonArray numbers = s.getAsJsonArray("numbers");
        List<Integer> friends = partners(d, sign);
        String periodName = d.getAsJsonArray("periods").get(period).getAsString();
        JsonObject r = new JsonObject();
        r.addProperty("name", str(s, "name"));
        r.addProperty("dateTime", when);
        r.addProperty("all", all);
        r.addProperty("health", health);
        r.addProperty("love", love);
        r.addProperty("work", work);
        r.addProperty("money", money);
        r.addProperty("color", colors.get(random.nextInt(colors.size())).getAsString());
        r.addProperty("number", numbers.get(random.nextInt(numbers.size())).getAsInt());
        r.addProperty("qFriend", nameOf(d, friends.get(random.nextInt(3))));
        r.addProperty("starDetail", str(s, "summary"));
        r.addProperty("title", band(d, all).get("overall").getAsString().replace("{period}", periodName));
        r.addProperty("loveluck", band(d, love).get("love").getAsString());
        r.addProperty("workluck", band(d, work).get("work").getAsString());
        r.addProperty("moneyluck", band(d, money).get("money").getAsString());
        r.addProperty("err_code", 0);
        return r;
    }

    /** The other signs, best match first: the elements' affinity, then a small per-pair spread. */
    static List<Integer> partners(JsonObject d, int sign) {
        List<Integer> others = new ArrayList<>();
        for (int i = 0; i < d.getAsJsonArray("signs").size(); i++) if (i != sign) others.add(i);
        others.sort((a, b) -> affinity(d, sign, b) != affinity(d, sign, a)
                ? affinity(d, sign, b) - affinity(d, sign, a) : a - b);
        return others;
    }

    static int affinity(JsonObject d, int a, int b) {
        String pairKey = nameOf(d, Math.min(a, b)) + nameOf(d, Math.max(a, b));
        return d.getAsJsonObject("affinity").get(relation(d, a, b)).getAsInt() + Math.floorMod(pairKey.hashCode(), 9) - 4;
    }

    static String relation(JsonObject d, int a, int b) {
        String ea = element(d, a);
        String eb = element(d, b);
        if (ea.equals(eb)) return "same";
        JsonObject aff = d.getAsJsonObject("affinity");
        if (listed(aff.getAsJsonArray("complements"), ea, eb)) return "complement";
        if (listed(aff.getAsJsonArray("clashes"), ea, eb)) return "clash";
        return "neutral";
    }

    private static boolean listed(JsonArray pairs, String ea, String eb) {
        for (JsonElement p : pairs) {
            JsonArray two = p.getAsJsonArray();
            String x = two.get(0).getAsString();
            String y = two.get(1).getAsString();
            if ((x.equals(ea) && y.equals(eb)) || (x.equals(eb) && y.equals(ea))) return true;
        }
        return false;
    }

    private static String pairText(JsonObject d, int a, int b) {
        JsonObject names = d.getAsJsonObject("elementNames");
        return d.getAsJsonObject("pairTexts").get(relation(d, a, b)).getAsString()
                .replace("{element}", names.get(element(d, a)).getAsString())
                .replace("{other}", names.get(element(d, b)).getAsString());
    }

    private static String roleText(JsonObject d, String role, int a, int b) {
        return d.getAsJsonObject("pairRoles").get(role).getAsString()
                .replace("{sign}", nameOf(d, a))
                .replace("{other}", nameOf(d, b))
                .replace("{trait}", str(d.getAsJsonArray("signs").get(b).getAsJsonObject(), "summary").replaceAll("。$", ""));
    }

    private static JsonObject band(JsonObject d, int score) {
        for (JsonElement b : d.getAsJsonArray("bands")) {
            if (score >= b.getAsJsonObject().get("min").getAsInt()) return b.getAsJsonObject();
        }
        throw new IllegalStateException("no band for " + score);
    }

    private static int indexOf(JsonObject d, String name) {
        JsonArray signs = d.getAsJsonArray("signs");
        for (int i = 0; i < signs.size(); i++) if (str(signs.get(i).getAsJsonObject(), "name").equals(name)) return i;
        return -1;
    }

    private static String element(JsonObject d, int i) {
        return str(d.getAsJsonArray("signs").get(i).getAsJsonObject(), "element");
    }

    private static String nameOf(JsonObject d, int i) {
        return str(d.getAsJsonArray("signs").get(i).getAsJsonObject(), "name");
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }
}
