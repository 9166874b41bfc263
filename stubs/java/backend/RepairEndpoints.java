/* Part of the stand-in for the maker's backend (BackendServer): the repair server's endpoints. */
package backend;

import static backend.BackendServer.str;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The photo repair server (service.example/api/repair-app/repairTaskRecord/...): presigned upload
 * of a photo (PUT to /repair-files/...), task queue (consumeRepairTask), task pages, accelerate,
 * task by id. A task is queuing for QUEUE_MS, then processing for PROCESS_MS, then completed;
 * accelerating moves it on by the minutes asked. Its result image is the uploaded image passed
 * through a plain stand-in step (a copy: the AI repair itself can't be had). Created tasks are
 * recorded under "repair.tasks", uploads under "repair.uploads".
 */
public final class RepairEndpoints {
    private static final String BASE = "/api/repair-app/repairTaskRecord/";
    private static final String FILES = "/repair-files/";
    static final long QUEUE_MS = 2 * 60_000L;
    static final long PROCESS_MS = 60_000L;
    private static final Gson GSON = new Gson();

    private static final Map<String, byte[]> FILE_STORE = new LinkedHashMap<>();
    private static final List<Task> TASKS = new ArrayList<>();
    private static long clockOffset;

    private static final class Task {
        int id;
        String photoUrl;
        String repairType;
        long createdAt;
        long acceleratedMs;
        int accelerateSum;
        int accelerateMinutes;
    }

    private RepairEndpoints() {
    }

    /** Test-only: let this much time pass for the task queue. */
    public static synchronized void advanceClockForTest(long millis) {
        clockOffset += millis;
    }

    /** Test-only: forget tasks, files and the clock. */
    public static synchronized void resetForTest() {
        FILE_STORE.clear();
        TASKS.clear();
        clockOffset = 0;
    }

    public static void install(BackendServer s) {
        s.route(BASE + "photoPreSignedUrl", call -> presign(s, call));
        s.route(BASE + "app/consumeRepairTask", call -> consume(s, call));
        s.route(BASE + "app/findRepairTaskPage", call -> page(s, call));
        s.route(BASE + "app/repairTaskAccelerate", RepairEndpoints::accelerate);
        s.route(BASE + "app/findRepairTaskById", call -> byId(s, call));
        s.routeRaw(FILES, RepairEndpoints::file);
    }

    private static long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    private static String answer(int code, String msg, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", GSON.toJsonTree(data));
        return GSON.toJson(out);
    }

    private static String sign(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.substring(0, 24);
    }

    private static synchronized String presign(BackendServer s, BackendServer.Call call) throws Exception {
        String dir = call.query.getOrDefault("basePath", "userFile");
        String name = call.query.get("fileName");
        if (name == null || name.isEmpty() || name.contains("/") || dir.contains("/")) {
            return answer(400, "fileName required", null);
        }
        String path = FILES + dir + "/" + name;
        String expires = String.valueOf(now() / 1000 + 900);
        String signature = sign(path + expires);
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("OSSAccessKeyId", "local");
        param.put("Signature", signature);
        param.put("Expires", expires);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("photoUrl", s.url() + path);
        data.put("preSignedParam", param);
        data.put("preSignedUrl", s.url() + path + "?Expires=" + expires + "&Signature=" + signature);
        return answer(200, "ok", data);
    }

    /** PUT stores a file whose presigned query matches; GET gives a stored file back. */
    private static synchronized byte[] file(BackendServer.Call call, byte[] body) throws Exception {
        if ("PUT".equals(call.method)) {
            String expires = call.query.get("Expires");
            if (expires == null || !sign(call.path + expires).equals(call.query.get("Signature"))
                    || Long.parseLong(expires) < now() / 1000 || body.length == 0) {
                return null;
            }
            FILE_STORE.put(call.path, body);
            BackendServer.get().record("repair.uploads", call.path + " " + body.length);
            return new byte[0];
        }
        return FILE_STORE.get(call.path);
    }

    private static synchronized String consume(BackendServer s, BackendServer.Call call) {
        JsonObject in = call.json();
        String photoUrl = str(in, "photoUrl", null);
        String path = photoUrl == null ? null : photoUrl.replaceFirst("^https?://[^/]+", "");
        if (path == null || !FILE_STORE.containsKey(path)) {
            return answer(400, "photo not uploaded", null);
        }
        Task t = new Task();
        t.id = TASKS.size() + 1;
        t.photoUrl = photoUrl;
        t.repairType = str(in, "repairType", "");
        t.createdAt = now();
        TASKS.add(t);
        s.record("repair.tasks", t.id + " " + t.repairType + " " + path);
        return answer(200, "ok", view(s, t));
    }

    private static String status(Task t) {
        long age = now() + t.acceleratedMs - t.createdAt;
        if (age < QUEUE_MS) return "queuing";
        if (age < QUEUE_MS + PROCESS_MS) return "processing";
        return "completed";
    }

    /** The repair step's stand-in: the result is the uploaded image as it is. */
    private static String resultPath(Task t) {
        String photoPath = t.photoUrl.replaceFirst("^https?://[^/]+", "");
        String resultPath = FILES + "result/" + t.id + "_" + photoPath.substring(photoPath.lastIndexOf('/') + 1);
        if (!FILE_STORE.containsKey(resultPath)) {
            FILE_STORE.put(resultPath, FILE_STORE.get(photoPath).clone());
        }
        return resultPath;
    }

    private static Map<String, Object> view(BackendServer s, Task t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String status = status(t);
        String result = "completed".equals(status) ? s.url() + resultPath(t) : "";
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("accelerateSum", t.accelerateSum);
        d.put("accelerateTime", t.accelerateMinutes);
        d.put("coId", 0);
        d.put("createTime", f.format(t.createdAt));
        d.put("photoStorageUrl", t.photoUrl);
        d.put("resultStorageUrl", result);
        d.put("estimateResultTime", f.format(t.createdAt + QUEUE_MS + PROCESS_MS - t.acceleratedMs));
        d.put("nowTime", f.format(now()));
        d.put("examineStatus", 0);
        d.put("id", t.id);
        d.put("isUrgent", t.accelerateSum > 0 ? 1 : 0);
        d.put("ncoId", "");
        d.put("nickName", "");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("param1", "");
        d.put("params", params);
        d.put("photoUrl", t.photoUrl);
        d.put("remark", "");
        d.put("repairType", t.repairType);
        d.put("resultUrl", result);
        d.put("taskStatus", status);
        d.put("uniqueId", t.id);
        d.put("updateBy", "");
        d.put("updateTime", f.format(now()));
        d.put("urgentPrice", 0);
        d.put("repairTaskId", t.id);
        return d;
    }

    /** repairTaskStatus 1: queuing or processing, 2: completed, 3: failed review (none here). */
    private static synchronized String page(BackendServer s, BackendServer.Call call) {
        JsonObject in = call.json();
        String filter = str(in, "repairTaskStatus", null);
        int pageNum = Math.max(1, in.has("pageNum") ? in.get("pageNum").getAsInt() : 1);
        int pageSize = Math.max(1, in.has("pageSize") ? in.get("pageSize").getAsInt() : 10);
        List<Map<String, Object>> match = new ArrayList<>();
        for (int i = TASKS.size() - 1; i >= 0; i--) {
            Task t = TASKS.get(i);
            String st = status(t);
            boolean keep = filter == null
                    || ("1".equals(filter) && !"completed".equals(st))
                    || ("2".equals(filter) && "completed".equals(st));
            if (keep) match.add(view(s, t));
        }
        int from = Math.min(match.size(), (pageNum - 1) * pageSize);
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("msg", "ok");
        out.add("rows", GSON.toJsonTree(match.subList(from, Math.min(match.size(), from + pageSize))));
        out.addProperty("total", match.size());
        return GSON.toJson(out);
    }

    private static Task find(long id) {
        for (Task t : TASKS) {
            if (t.id == id) return t;
        }
        return null;
    }

    private static synchronized String accelerate(BackendServer.Call call) {
        JsonObject in = call.json();
        Task t = in.has("repairTaskId") ? find(in.get("repairTaskId").getAsLong()) : null;
        int minutes = in.has("accelerateTime") ? in.get("accelerateTime").getAsInt() : 0;
        if (t == null || minutes <= 0 || "completed".equals(status(t))) {
            return answer(200, "not accelerated", false);
        }
        t.acceleratedMs += minutes * 60_000L;
        t.accelerateSum++;
        t.accelerateMinutes += minutes;
        return answer(200, "ok", true);
    }

    private static synchronized String byId(BackendServer s, BackendServer.Call call) {
        Task t;
        try {
            t = find(Long.parseLong(call.query.getOrDefault("taskId", "-1")));
        } catch (NumberFormatException e) {
            t = null;
        }
        if (t == null) {
            return answer(404, "no such task", null);
        }
        JsonObject out = JsonParser.parseString(answer(200, "ok", view(s, t))).getAsJsonObject();
        out.addProperty("total", 1);
        return GSON.toJson(out);
    }
}
