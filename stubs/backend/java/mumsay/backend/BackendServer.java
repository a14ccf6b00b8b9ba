/*
 * Stand-in for the app's backend (stubs/backend), part 2 of 5: the HTTP server. The real server
 * can't be had, so this small replacement on the JDK's HTTP server answers every endpoint that
 * the app calls from the store it keeps (Store, seeded from stubs/backend/seed.json), as
 * /work/tools/CONTRACT.md describes: POST <base>.../<module>/<name>.do with the InputVO JSON
 * {"head":{},"body":{params},"mac":""} (a flat JSON object, a form or a query string also do),
 * answered with {"body":{"code":"000000","message":...,"result":...}}; multipart uploads stored
 * and served back at <base>files/<name> (with placeholders for the seed's pictures, audio and
 * update package); GET <base>audio/tracks for the audio stand-in.
 * Requests are routed on the last path segment, whatever comes before it.
 * Start: BackendServer.start(port) (0 = a free port), or main with the port as args[0]
 * (default 8803). The seed file is -Dmumsay.backend.seed, else stubs/backend/seed.json.
 */
package mumsay.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class BackendServer {

    /** One endpoint: computes the result from the request and the store. */
    interface Api {
        Object call(Req q);
    }

    /** A business error: HTTP 200 with another code than 000000. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer sent as it is, outside the envelope. */
    static final class Raw {
        final String text;
        final String type;

        Raw(String text, String type) {
            this.text = text;
            this.type = type;
        }
    }

    /** One file part of a multipart request. */
    static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    /** The request as the handlers see it: its params (all strings) and uploaded files. */
    static final class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();

        /** The param, or null when absent or empty. */
        String s(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        int i(String k, int def) {
            try {
                return s(k) == null ? def : (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String uid() {
            return s("mmUserId");
        }

        /** A param that the endpoint can't do without. */
        String need(String k) {
            if (s(k) == null) throw new Fail("100000", "缺少参数 " + k);
            return s(k);
        }
    }

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "mumsay-backend");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, byte[]> placeholders = new HashMap<>();
    final Store store;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        String seed = System.getProperty("mumsay.backend.seed", "stubs/backend/seed.json");
        store = new Store(base, Files.readString(Paths.get(seed), StandardCharsets.UTF_8));
        UserApi.register(routes, store);
        ContentApi.register(routes, store);
        CircleApi.register(routes, store);
        WeChatApi.register(routes);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    public String getBaseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The code the sms endpoint last issued to a phone (no SMS is sent), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** Empties one table of the store, e.g. "ads" (for a test of an empty answer). */
    public void clear(String table) {
        synchronized (store) {
            store.t(table).clear();
        }
    }

    /** The rows of one table of the store as JSON, e.g. "feedback" (for a test of what the backend holds). */
    public String table(String table) {
        synchronized (store) {
            return GSON.toJson(store.t(table));
        }
    }

    /** Publishes a new app version, as the operators do, for the version check to find. */
    public void publishVersion(int version, String versionPro) {
        synchronized (store) {
            store.version.addProperty("version", version);
            store.version.addProperty("versionPro", versionPro);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8803);
        System.out.println("mumsay backend stand-in at " + s.getBaseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                file(ex, URLDecoder.decode(path.substring(7), StandardCharsets.UTF_8));
                return;
            }
            Req q = parse(ex);
            String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.do$", "");
            Object result;
            String code = "000000";
            String message = "成功";
            try {
                Api api = routes.get(name);
                if (api == null) throw new Fail("999404", "接口不存在: " + name);
                synchronized (store) {
                    result = api.call(q);
                }
            } catch (Fail f) {
                result = null;
                code = f.code;
                message = f.getMessage();
            }
            if (result instanceof Raw) {
                send(ex, 200, ((Raw) result).type, ((Raw) result).text.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject body = new JsonObject();
            body.addProperty("code", code);
            body.addProperty("message", message);
            if (result != null) body.add("result", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
            JsonObject out = new JsonObject();
            out.add("body", body);
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** Serves an uploaded file, or a generated placeholder for the seed's pictures and audio. */
    private void file(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (store) {
            data = store.files.get(name);
            if (data == null) data = placeholders.computeIfAbsent(name, BackendServer::placeholder);
        }
        if (data == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String n = name.toLowerCase();
        send(ex, 200, n.endsWith(".png") ? "image/png" : n.endsWith(".wav") ? "audio/wav"
                : n.endsWith(".html") ? "text/html; charset=utf-8"
                : n.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg", data);
    }

    /**
     * A solid picture in a colour taken from the name, a second of silence for a .wav, a bare page
     * for a .html, an empty zip archive for an .apk (the version check's update package).
     */
    private static byte[] placeholder(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".apk")) {
            return new byte[] {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (n.endsWith(".wav")) {
                int len = 8000;
                out.write("RIFF".getBytes(StandardCharsets.US_ASCII));
                le(out, 36 + len, 4);
                out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
                le(out, 16, 4); le(out, 1, 2); le(out, 1, 2); le(out, 8000, 4); le(out, 8000, 4); le(out, 1, 2); le(out, 8, 2);
                out.write("data".getBytes(StandardCharsets.US_ASCII));
                le(out, len, 4);
                for (int i = 0; i < len; i++) out.write(128);
                return out.toByteArray();
            }
            if (n.endsWith(".html")) {
                return ("<html><head><meta charset=\"utf-8\"></head><body><h1>" + name.replace("<", "")
                        + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            }
            boolean png = n.endsWith(".png");
            if (!png && !n.endsWith(".jpg") && !n.endsWith(".jpeg")) return null;
            int h = name.hashCode();
            int rgb = 0x404040 | (h & 0xBFBFBF); // mid tones, so that light and dark text both read
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 120; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, rgb);
            ImageIO.write(img, png ? "png" : "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xFF);
    }

    // ---- request parsing ----

    private static Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        form(q, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/")) {
            multipart(q, body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            return q;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            JsonObject params = o.has("body") && o.get("body").isJsonObject() ? o.getAsJsonObject("body") : o;
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) q.p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            form(q, text);
        }
        return q;
    }

    private static void form(Req q, String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            q.p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(Req q, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                q.files.add(new Part(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), data));
            } else {
                q.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
