/*
 * Stand-in for the maker's backend (switches, ad config, pay, repair tasks, star data), which can't
 * be had: one small local HTTP server with state. Each part adds its endpoints in its own
 * backend.<Part>Endpoints class (installAll). Answers come from the data files in stubs/data and
 * from what was posted before, never fixed in code. The app reaches it through the setting
 * BASE_URL_PROPERTY (see README).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {
    /** System property that points the app's API hosts at this server (its url()). */
    public static final String BASE_URL_PROPERTY = "backend.url";
    /** Folder of the data files; default stubs/data under the working directory. */
    public static final String DATA_DIR_PROPERTY = "backend.data";

    private static BackendServer running;

    private final HttpServer server;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, List<String>> records = new ConcurrentHashMap<>();

    /** One endpoint that takes and gives bytes (uploaded and downloaded files); null answers 404. */
    public interface RawHandler {
        byte[] handle(Call call, byte[] body) throws Exception;
    }

    private final Map<String, RawHandler> rawRoutes = new ConcurrentHashMap<>();

    /** One endpoint: answers a call with a JSON text. */
    public interface Handler {
        String handle(Call call) throws Exception;
    }

    /** One request as the endpoint sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;

        Call(String method, String path, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** The body read as an urlencoded form. */
        public Map<String, String> form() {
            return parse(body);
        }

        /** The body read as a JSON object; empty when there is none or it is not one. */
        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    /** A field of a JSON object as text, or def when it is missing or null. */
    static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** The running server, started on the first call, with every part's endpoints. */
    public static synchronized BackendServer get() {
        if (running == null) {
            try {
                running = new BackendServer(Integer.getInteger("backend.port", 0));
            } catch (IOException e) {
                throw new IllegalStateException("backend replacement could not start", e);
            }
            running.installAll();
        }
        // Robolectric gives each graphics mode its own class loader, so each has its own server:
        // the app's requests go to the one of the test that asks for it
        System.setProperty(BASE_URL_PROPERTY, running.url());
        return running;
    }

    private void installAll() {
        FrameEndpoints.install(this);
        RepairEndpoints.install(this);
        VipEndpoints.install(this);
        AdEndpoints.install(this);
        StarEndpoints.install(this);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void route(String pathPrefix, Handler handler) {
        routes.put(pathPrefix, handler);
    }

    public void routeRaw(String pathPrefix, RawHandler handler) {
        rawRoutes.put(pathPrefix, handler);
    }

    public void record(String topic, String item) {
        records.computeIfAbsent(topic, t -> Collections.synchronizedList(new ArrayList<>())).add(item);
    }

    public List<String> recorded(String topic) {
        List<String> items = records.get(topic);
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    /** The text of the data file stubs/data/<name>. */
    public static String data(String name) {
        return new String(dataBytes(name), StandardCharsets.UTF_8);
    }

    /** The bytes of the data file stubs/data/<name>. */
    public static byte[] dataBytes(String name) {
        Path dir = Paths.get(System.getProperty(DATA_DIR_PROPERTY, "stubs/data"));
        try {
            return Files.readAllBytes(dir.resolve(name));
        } catch (IOException e) {
            throw new IllegalStateException("no data file " + name + " in " + dir.toAbsolutePath(), e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        for (Map.Entry<String, RawHandler> raw : rawRoutes.entrySet()) {
            if (!path.startsWith(raw.getKey())) continue;
            byte[] out;
            try (InputStream in = exchange.getRequestBody()) {
                out = raw.getValue().handle(new Call(exchange.getRequestMethod(), path,
                        parse(exchange.getRequestURI().getRawQuery()), null), in.readAllBytes());
            } catch (Exception e) {
                out = null;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            if ("HEAD".equals(exchange.getRequestMethod()) && out != null) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                if (out != null) os.write(out);
            }
            return;
        }
        String best = null;
        for (String prefix : routes.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
        }
        int status = 200;
        String answer;
        if (best == null) {
            status = 404;
            answer = "{\"code\":404,\"msg\":\"no endpoint " + path + "\"}";
        } else {
            try (InputStream in = exchange.getRequestBody()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                answer = routes.get(best).handle(new Call(exchange.getRequestMethod(), path,
                        parse(exchange.getRequestURI().getRawQuery()), body));
            } catch (Exception e) {
                status = 500;
                answer = "{\"code\":500,\"msg\":\"" + e + "\"}";
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parse(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return values;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }
}
