// Backend stand-in (not the real backend): a small HTTP server on 127.0.0.1 that answers every path the app's Retrofit
// interfaces (model/api) and hand-built upload calls name, under /yibk-app/<path>, with BaseData JSON
// {status, msg, data, page} worked out from the request against an in-memory Store seeded from seed.json beside it.
// status 0 = success, 3 = unknown or missing token, 1 = any other refusal (msg in Chinese).
// It also serves /yibk-app/<img> and /app/<img> (a tiny PNG, or the uploaded bytes) for images the store knows.
//
// Seed members (phone / login password / pay password):
//   13800138000 / 123456   / 654321  张小明: balance 1000, 500 points, 2 contacts, coupons, orders in every state
//   13900139000 / abc12345 / (none)  李晓红: balance 50, 20 points, no contacts; referred by 13800138000; a consultation
//                                     whose chat time is over
//   13700137000 / 888888   / (none)  王大伟: author of seed comments; referred by 13900139000; last assessed 100 days ago
// Start alone: java -cp <classes>:<gson-2.7.jar> server.StandInServer [port]   (default 8084; prints its URL)
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    interface Route {
        JsonElement run(Req r) throws Exception;
    }

    /** 拒绝请求: status 3 = token 无效, 其它非 0 = 业务错误 */
    static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** 上传的文件 */
    static class Part {
        String name, filename;
        byte[] data;
    }

    /** 一次请求: URL 查询串、表单或 multipart 的参数, 以及上传的文件 */
    static class Req {
        final Store store;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        String host;

        Req(Store store) {
            this.store = store;
        }

        /** 参数值 (空串视为没有) */
        String p(String k) {
            List<String> v = params.get(k);
            String s = v == null || v.isEmpty() ? null : v.get(0).trim();
            return s == null || s.isEmpty() || s.equals("null") ? null : s;
        }

        List<String> all(String k) {
            List<String> v = params.get(k);
            return v == null ? new ArrayList<String>() : v;
        }

        int i(String k, int def) {
            try {
                return p(k) == null ? def : (int) Double.parseDouble(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return p(k) == null ? 0 : Double.parseDouble(p(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        long id(String k) {
            return i(k, 0);
        }

        String need(String k, String msg) {
            if (p(k) == null) throw fail(msg);
            return p(k);
        }

        /** token 对应的会员, 没有时 status 3 */
        JsonObject member() {
            JsonObject m = store.memberByToken(p("token"));
            if (m == null) throw new Refusal(3, "登录信息已失效，请重新登录");
            return m;
        }

        String url(String relativePath) {
            return "http://" + host + "/yibk-app/" + relativePath;
        }
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    final Map<String, Route> routes = new HashMap<>();

    private StandInServer(Store store, int port) throws IOException {
        this.store = store;
        CatalogRoutes.register(this);
        MemberRoutes.register(this);
        OrderRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** 在 127.0.0.1:port 上启动 (0 = 任一空闲端口) */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(Store.load(), port);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** 最后一次"发"给该手机号的短信验证码 */
    public String smsCode(String phone) {
        return store.lastCode(phone);
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8084);
        System.out.println("Backend stand-in listening on " + server.url() + " (app base URL " + server.url() + "yibk-app/)");
    }

    void route(String path, Route r) {
        routes.put(path, r);
    }

    static Refusal fail(String msg) {
        return new Refusal(1, msg);
    }

    /** 分页: ListData {list, pageNo, pageSize, totalPage, total}; 没有 pageSize 时一页全给 */
    static JsonObject page(List<? extends JsonElement> items, Req r) {
        return page(items, r, "list");
    }

    static JsonObject page(List<? extends JsonElement> items, Req r, String key) {
        int total = items.size();
        int size = r.i("pageSize", 0) > 0 ? r.i("pageSize", 0) : Math.max(total, 1);
        int no = Math.max(1, r.i("pageNo", 1));
        int from = Math.min((no - 1) * size, total), to = Math.min(no * size, total);
        return Store.o(key, new ArrayList<>(items.subList(from, to)), "pageNo", no, "pageSize", size,
                "totalPage", (total + size - 1) / size, "total", total);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String sub = path.startsWith("yibk-app/") ? path.substring(9) : path.startsWith("app/") ? path.substring(4) : path;
            Route route = routes.get(sub);
            if (route == null) {
                serveImage(ex, sub);
                return;
            }
            Req r = new Req(store);
            r.host = ex.getRequestHeaders().getFirst("Host");
            parseQuery(ex.getRequestURI().getRawQuery(), r);
            parseBody(ex, r);
            JsonObject out = new JsonObject();
            try {
                JsonElement data = route.run(r);
                out.addProperty("status", 0);
                out.addProperty("msg", "操作成功");
                if (data != null) out.add("data", data);
                if (data != null && data.isJsonObject() && data.getAsJsonObject().has("totalPage")) {
                    out.add("page", Store.pick(data.getAsJsonObject(), "pageNo", "pageSize", "totalPage"));
                }
            } catch (Refusal e) {
                out.addProperty("status", e.status);
                out.addProperty("msg", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                out.addProperty("status", 1);
                out.addProperty("msg", "服务器繁忙，请稍后再试");
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveImage(HttpExchange ex, String path) throws IOException {
        byte[] data = store.uploads.get(path);
        if (data == null && store.images.contains(path)) data = PNG;
        if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, data == PNG || path.endsWith(".png") ? "image/png" : "image/jpeg", data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseQuery(String raw, Req r) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!r.params.containsKey(k)) r.params.put(k, new ArrayList<String>());
            r.params.get(k).add(v);
        }
    }

    private static void parseBody(HttpExchange ex, Req r) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r);
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) parseMultipart(body, ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), r);
        }
    }

    /** multipart/form-data: 文本字段进参数, 带 filename 的进文件 */
    private static void parseMultipart(byte[] body, byte[] delim, Req r) {
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= data.length && data[pos + delim.length] != '-') {
            int start = pos + delim.length + 2;
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(data, delim, headEnd + 4);
            if (headEnd < 0 || next < 0) return;
            String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = attr(head, "name");
            part.filename = attr(head, "filename");
            part.data = Arrays.copyOfRange(data, headEnd + 4, next);
            if (part.filename != null) {
                r.files.add(part);
            } else if (part.name != null) {
                if (!r.params.containsKey(part.name)) r.params.put(part.name, new ArrayList<String>());
                r.params.get(part.name).add(new String(part.data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
