// Stand-in for the outside services this app calls, which are not served here: the
// rubbish-classification API (www.mxnzp.com, /api/rubbish/type), the app's backend (device
// activation, user info, common config) and the public-IP echo. Written from their callers in this
// project; every answer is computed from the request and the data files rubbish.tsv and
// config.properties (resources next to this class).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final List<String[]> RUBBISH = new ArrayList<>();
    private static final Map<String, String> CONFIG = new LinkedHashMap<>();
    private static final Map<String, String> USERS = new ConcurrentHashMap<>(); // token -> userId
    private static final AtomicInteger NEXT_USER_ID = new AtomicInteger(100001);
    private static HttpServer server;
    private static String origin;
    /** The form of the last activation received. */
    public static volatile Map<String, String> lastActivation = Map.of();

    static {
        for (String line : readLines("rubbish.tsv")) {
            if (line.startsWith("#")) continue;
            String[] parts = line.split("\t");
            if (parts.length == 2) RUBBISH.add(new String[]{parts[0].trim(), parts[1].trim()});
        }
        for (String line : readLines("config.properties")) {
            int eq = line.indexOf('=');
            if (eq > 0 && !line.startsWith("#")) CONFIG.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
    }

    private StandInServer() {
    }

    public static synchronized String start() {
        if (server != null) return origin;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not bind", e);
        }
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", StandInServer::handle);
        server.start();
        origin = "http://127.0.0.1:" + server.getAddress().getPort();
        return origin;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(method) && "/".equals(path)) {
            send(ex, 200, "text/plain; charset=utf-8", ex.getRemoteAddress().getAddress().getHostAddress());
        } else if ("GET".equals(method) && "/api/rubbish/type".equals(path)) {
            // Only the name parameter is read; the app_id and app_secret that the mxnzp API
            // requires are ignored, so a request with any or no credentials is answered.
            json(ex, 200, rubbishType(parseForm(ex.getRequestURI().getRawQuery()).get("name")));
        } else if ("POST".equals(method) && "/api/app/active".equals(path)) {
            // The form (deviceId, oaid, channel, any may be empty) picks nothing: each call is a new user.
            lastActivation = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String token = UUID.randomUUID().toString().replace("-", "");
            String userId = String.valueOf(NEXT_USER_ID.getAndIncrement());
            USERS.put(token, userId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", token);
            data.put("userId", userId);
            json(ex, 200, reply(1, "ok", data));
        } else if ("GET".equals(method) && "/api/user/info".equals(path)) {
            String token = ex.getRequestHeaders().getFirst("token");
            String userId = token == null ? null : USERS.get(token);
            if (userId == null) {
                json(ex, 200, reply(401, "token无效", null));
                return;
            }
            // A new device user is not logged in; the billing side answers unpaid, so no membership.
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", userId);
            data.put("token", token);
            data.put("nickName", "");
            data.put("openId", "");
            data.put("isLogin", false);
            data.put("vipType", 0);
            data.put("vipExpire", null);
            json(ex, 200, reply(1, "ok", data));
        } else if ("GET".equals(method) && "/api/config/common".equals(path)) {
            json(ex, 200, reply(1, "ok", CONFIG));
        } else {
            json(ex, 404, reply(404, "not found", null));
        }
    }

    private static Map<String, Object> rubbishType(String name) {
        String query = name == null ? "" : name.trim();
        if (query.isEmpty()) return reply(0, "暂无数据", null);
        Map<String, String> aim = null;
        List<Map<String, String>> recommendList = new ArrayList<>();
        for (String[] item : RUBBISH) {
            if (item[0].equals(query)) {
                aim = goods(item);
            } else if (item[0].contains(query)) {
                recommendList.add(goods(item));
            }
        }
        if (aim == null && recommendList.isEmpty()) return reply(0, "暂无数据", null);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("aim", aim);
        data.put("recommendList", recommendList);
        return reply(1, "数据返回成功！", data);
    }

    private static Map<String, String> goods(String[] item) {
        Map<String, String> goods = new LinkedHashMap<>();
        goods.put("goodsName", item[0]);
        goods.put("goodsType", item[1]);
        return goods;
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> fields = new HashMap<>();
        if (raw == null || raw.isEmpty()) return fields;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private static void send(HttpExchange ex, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static List<String> readLines(String resource) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream(resource), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isBlank()) lines.add(line);
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data file unreadable: " + resource, e);
        }
        return lines;
    }
}
