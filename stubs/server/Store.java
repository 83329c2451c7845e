// Backend stand-in: the in-memory store behind StandInServer. Tables of JSON records (field names as the app's beans
// read them) seeded from seed.json beside this file, plus tokens, SMS codes and uploaded images.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {
    static final String PHONE = "^1[3456789]\\d{9}$";
    private static final Pattern REL_DATE = Pattern.compile("^@([+-]\\d+)d( \\d\\d:\\d\\d(:\\d\\d)?)?$");

    /** 表: cities, ads, majors, projects, shops, doctors, members, orders ... (seed.json 中的数组) */
    public final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** seed.json 中的其它值: serviceTel, brochures, rechargeRules, slots, reward */
    public final JsonObject config = new JsonObject();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    final Set<String> images = new HashSet<>();
    private final Random random = new Random();

    public Store(Reader seed) {
        JsonObject root = new JsonParser().parse(seed).getAsJsonObject();
        resolveDates(root);
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0
                    && e.getValue().getAsJsonArray().get(0).isJsonObject()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                tables.put(e.getKey(), rows);
            } else {
                config.add(e.getKey(), e.getValue());
            }
        }
        collectImages(root);
    }

    /** 读 seed.json: 类路径 server/seed.json, 否则当前目录或类所在目录往上的 stubs/server/seed.json */
    public static Store load() throws Exception {
        InputStream in = Store.class.getResourceAsStream("/server/seed.json");
        if (in == null) {
            File f = new File("stubs/server/seed.json");
            File dir = f.exists() ? null : new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            while (!f.exists() && dir != null) {
                f = new File(dir, "stubs/server/seed.json");
                dir = dir.getParentFile();
            }
            in = Files.newInputStream(f.toPath());
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(r);
        }
    }

    // ---- 表 ----

    public List<JsonObject> t(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) tables.put(table, rows = new ArrayList<>());
        return rows;
    }

    public JsonObject get(String table, long id) {
        for (JsonObject o : t(table)) if (num(o, "id") == id && id != 0) return o;
        return null;
    }

    public JsonObject add(String table, JsonObject o) {
        long max = 0;
        for (JsonObject row : t(table)) max = Math.max(max, num(row, "id"));
        o.addProperty("id", max + 1);
        t(table).add(o);
        return o;
    }

    /** 表中 field 等于 value 的记录 */
    public List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) if (String.valueOf(value).equals(str(o, field))) out.add(o);
        return out;
    }

    // ---- 会员, token, 验证码 ----

    public JsonObject memberByPhone(String phone) {
        List<JsonObject> m = where("members", "cellphone", phone);
        return m.isEmpty() ? null : m.get(0);
    }

    public JsonObject memberByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : get("members", id);
    }

    public String issueToken(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, num(member, "id"));
        return token;
    }

    /**
     * The code is printed to standard output and returned to the caller rather than delivered by
     * SMS. A new code for the same phone and codeType replaces the earlier one, and useCode
     * removes a code once it matches.
     */
    public String sendCode(String phone, String codeType) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "#" + codeType, code);
        lastCodes.put(phone, code);
        System.out.println("[stand-in] 短信验证码 " + phone + " (codeType " + codeType + "): " + code);
        return code;
    }

    /** 核对并用掉验证码 */
    public boolean useCode(String phone, String codeType, String code) {
        String key = phone + "#" + codeType;
        if (code == null || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    public String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    // ---- 值 ----

    public static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long num(JsonObject o, String k) {
        return (long) dbl(o, k);
    }

    public static double dbl(JsonObject o, String k) {
        try {
            String s = str(o, k);
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 金额: 120 或 99.5 这样的数字 (bean 的 String 与 Number 字段都能读) */
    public static JsonPrimitive money(double v) {
        return new JsonPrimitive(new BigDecimal(new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()));
    }

    public static String money2(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 键值对组成对象, null 值略去 */
    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    public static JsonElement json(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(json(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** 取部分字段的新对象 (keys 为空时取全部) */
    public static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        if (keys.length == 0) for (Map.Entry<String, JsonElement> e : src.entrySet()) o.add(e.getKey(), e.getValue());
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    public static List<Long> ids(JsonObject o, String k) {
        List<Long> out = new ArrayList<>();
        if (o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsLong());
        return out;
    }

    // ---- 日期 ----

    public static String fmt(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String now() {
        return fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    public static String today() {
        return fmt("yyyy-MM-dd", System.currentTimeMillis());
    }

    /** "yyyy-MM-dd[ HH:mm[:ss]]" 转毫秒, 解析不了为 -1 */
    public static long parse(String s) {
        if (s == null) return -1;
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                if (s.trim().length() == p.length()) return f.parse(s.trim()).getTime();
            } catch (Exception ignored) {
            }
        }
        return -1;
    }

    /** seed.json 里 "@-3d" / "@+1d 10:00" 这样的值换成相对今天的日期 */
    private static void resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                String d = relDate(f.getValue());
                if (d != null) f.setValue(new JsonPrimitive(d));
                else resolveDates(f.getValue());
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                String d = relDate(a.get(i));
                if (d != null) a.set(i, new JsonPrimitive(d));
                else resolveDates(a.get(i));
            }
        }
    }

    private static String relDate(JsonElement e) {
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return null;
        Matcher m = REL_DATE.matcher(e.getAsString());
        if (!m.matches()) return null;
        String day = fmt("yyyy-MM-dd", System.currentTimeMillis() + Long.parseLong(m.group(1).replace("+", "")) * 86400000L);
        return m.group(2) == null ? day : day + m.group(2);
    }

    private void collectImages(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) collectImages(f.getValue());
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) collectImages(x);
        else if (e.isJsonPrimitive() && e.getAsString().matches("[\\w/.-]+\\.(png|jpg|jpeg)")) images.add(e.getAsString());
    }
}
