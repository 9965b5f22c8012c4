package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * STAND-IN for every server the app calls (none can be reached here): one small HTTP/HTTPS server
 * on this machine's loopback, ports 443, 80 and 8081, that tells the hosts apart by the Host
 * header. The system property jdk.net.hosts.file (stubs/server/hosts) points the app's host names
 * at it and javax.net.ssl.trustStore trusts its self-made certificate (target/stand-in.p12).
 * Answers are computed from the request and from stubs/server/data.json; writes are kept in
 * {@link #writes} (also served as JSON at /__writes). The licence servers always refuse.
 */
public class StandInServer {
    public static final String YOUTUBE_KEY = "stand-in-key";
    /** "host path body" of every write, in arrival order. */
    public static final List<String> writes = Collections.synchronizedList(new ArrayList<>());

    private static boolean sStarted;
    private static JsonObject sData;

    /** Starts the server once per class loader; the data file and key store come from settings. */
    public static synchronized void start() throws Exception {
        if (sStarted) {
            return;
        }
        try (InputStreamReader in = new InputStreamReader(
                new FileInputStream(System.getProperty("stand-in.data", "stubs/server/data.json")), StandardCharsets.UTF_8)) {
            sData = new Gson().fromJson(in, JsonObject.class);
        }
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer server : new HttpServer[]{https,
                HttpServer.create(new InetSocketAddress(loopback, 80), 0),
                HttpServer.create(new InetSocketAddress(loopback, 8081), 0)}) {
            server.createContext("/", StandInServer::handle);
            server.start();
        }
        sStarted = true;
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "stand-in").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "target/stand-in.p12"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            if (!exchange.getRequestMethod().equals("GET")) {
                writes.add(host + " " + path + " " + new String(body, StandardCharsets.UTF_8));
            }
            Object[] answer = answer(host, path, query);
            byte[] bytes = answer[1] instanceof byte[] ? (byte[]) answer[1]
                    : new Gson().toJson(answer[1]).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", answer[1] instanceof byte[]
                    ? "application/octet-stream" : "application/json; charset=utf-8");
            // Files go out chunked, with no length, as download servers often send them.
            exchange.sendResponseHeaders((Integer) answer[0], bytes.length == 0 ? -1
                    : answer[1] instanceof byte[] ? 0 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static Object[] ok(Object body) {
        return new Object[]{200, body};
    }

    /** {code, data} as the app's Result; data null means not found. */
    private static Object[] result(String code, Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("data", data);
        return ok(result);
    }

    /** {Code, Data, Message} as the app's ResultData. */
    private static Object[] resultData(String code, Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("Code", code);
        result.put("Data", data);
        result.put("Message", code);
        return ok(result);
    }

    private static Object[] answer(String host, String path, Map<String, String> q) {
        switch (host + path) {
            case "backend.example/action/geocoding": {
                JsonObject place = find("places", q.get("addr"));
                if (place == null) return result("ERR_NOT_FOUND", null);
                Map<String, Object> latLng = new LinkedHashMap<>();
                latLng.put("lat", place.get("lat"));
                latLng.put("lng", place.get("lng"));
                latLng.put("poiName", place.get("name"));
                return result("OK", latLng);
            }
            case "voice.example/geocoding/nearby": {
                JsonObject place = find("places", q.get("keyword"));
                if (place == null) return new Object[]{404, Collections.singletonMap("error", "not found")};
                Map<String, Object> near = new LinkedHashMap<>();
                near.put("latitude", place.get("lat"));
                near.put("longitude", place.get("lng"));
                near.put("name", place.get("name"));
                return ok(near);
            }
            case "backend.example/action/weather": {
                JsonObject weather = find("weather", q.get("keyword"));
                return result(weather == null ? "ERR_NOT_FOUND" : "OK", weather);
            }
            case "backend.example/action/vtvgo":
                return url(find("tv", q.get("keyword")), "url");
            case "backend.example/action/vov":
                return url(find("radio", q.get("keyword")), "url");
            case "backend.example/action/zingmp3": {
                JsonObject song = find("songs", q.get("keyword"));
                return song == null ? result("ERR_NOT_FOUND", null)
                        : result("OK", Collections.singletonMap("url", "zingmp3://song/" + song.get("id").getAsString()));
            }
            case "backend.example/action/youtube": {
                JsonObject video = find("videos", q.get("keyword"));
                return video == null ? result("ERR_NOT_FOUND", null) : result("OK",
                        Collections.singletonMap("url", "https://www.youtube.com/watch?v=" + video.get("id").getAsString()));
            }
            case "backend.example/action/refreshtoken":
                return result("ERR_INVALID_TOKEN", null);
            case "backend.example/api/v1/penalty/":
                return ok(sData.get("penalties"));
            case "penalty-api.example/api/v1/penalty/search": {
                JsonArray found = new JsonArray();
                for (JsonElement penalty : sData.getAsJsonArray("penalties")) {
                    if (matches(penalty.getAsJsonObject(), q.get("keyword"))) found.add(penalty);
                }
                return ok(found);
            }
            case "voice-backend.example/youtube/search_video": {
                // The assistant server knows only the videos it has collected; YouTube knows all.
                JsonObject video = find("videos", q.get("keyword"));
                return video == null || !video.get("collected").getAsBoolean()
                        ? new Object[]{404, Collections.singletonMap("error", "not found")}
                        : ok(Collections.singletonMap("video_id", video.get("id")));
            }
            case "voice-backend.example/youtube/get_key":
                return ok(Collections.singletonMap("api_key", YOUTUBE_KEY));
            case "www.googleapis.com/youtube/v3/search": {
                if (!YOUTUBE_KEY.equals(q.get("key"))) {
                    // A bad key gets 403 and a plain error string here; YouTube answers 400 with
                    // an error object.
                    return new Object[]{403, Collections.singletonMap("error", "invalid key")};
                }
                // At most one item, holding only id.videoId; YouTube's search returns up to five
                // by default, with kind and snippet.
                JsonArray items = new JsonArray();
                JsonObject video = find("videos", q.get("q"));
                if (video != null) {
                    JsonObject id = new JsonObject();
                    id.add("videoId", video.get("id"));
                    JsonObject item = new JsonObject();
                    item.add("id", id);
                    items.add(item);
                }
                return ok(Collections.singletonMap("items", items));
            }
            case "activate.example/api/Analytics/activation/check":
                return result("ERR_NOT_ACTIVATED", false);
            case "fleet.example/api/GetTokenByImei":
                return resultData("ERR_DATA_NOT_EXISTED", null);
            case "api.example/v2/s2-key/GetKeyByImei": {
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("responseCode", "009");
                error.put("description", "Device not found");
                return ok(Collections.singletonMap("error", error));
            }
            case "fleet.example/api/devices/version":
            case "geodata.example/api/task/updatewaypoints":
                return resultData("OK", true);
            case "records.example/assistant/log":
            case "voice-backend.example/youtube/collect":
            case "api.example/v1/log/Create":
            case "tracking-api.example/v1/sdk/Tracking":
                return ok(Collections.singletonMap("status", "ok"));
        }
        if (path.equals("/__writes")) {
            return ok(new ArrayList<>(writes));
        }
        if (host.equals("fines.example") && path.startsWith("/checkviolet/")) {
            String plate = path.substring("/checkviolet/".length()).toUpperCase(Locale.ROOT);
            for (JsonElement record : sData.getAsJsonArray("plates")) {
                if (record.getAsJsonObject().get("plate").getAsString().equals(plate)) return ok(record);
            }
            Map<String, Object> clean = new LinkedHashMap<>();
            clean.put("plate", plate);
            clean.put("speech", "Biển số " + plate + " không có lỗi vi phạm");
            return ok(clean);
        }
        if (host.equals("fleet.example") && path.startsWith("/files/")) {
            JsonElement file = sData.getAsJsonObject("files").get(path.substring("/files/".length()));
            if (file != null) return ok(file.getAsString().getBytes(StandardCharsets.UTF_8));
        }
        return new Object[]{404, Collections.singletonMap("error", "no such call: " + host + path)};
    }

    private static Object[] url(JsonObject channel, String field) {
        return channel == null ? result("ERR_NOT_FOUND", null)
                : result("OK", Collections.singletonMap("url", channel.get(field).getAsString()));
    }

    /** The first entry of a data list whose name or keywords the spoken keyword mentions. */
    private static JsonObject find(String list, String keyword) {
        for (JsonElement entry : sData.getAsJsonArray(list)) {
            if (matches(entry.getAsJsonObject(), keyword)) return entry.getAsJsonObject();
        }
        return null;
    }

    private static boolean matches(JsonObject entry, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return false;
        String spoken = keyword.toLowerCase(Locale.ROOT);
        List<String> names = new ArrayList<>();
        names.add(entry.get("name").getAsString().toLowerCase(Locale.ROOT));
        if (entry.has("keywords")) {
            for (JsonElement k : entry.getAsJsonArray("keywords")) names.add(k.getAsString());
        }
        for (String name : names) {
            if (spoken.contains(name) || name.contains(spoken)) return true;
        }
        return false;
    }
}
