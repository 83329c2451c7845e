// Backend stand-in routes for a member's own things: SMS codes, register, login, passwords and pay password, profile,
// balance and points records, points goods and points orders, coupons, contacts, collections, referral rewards,
// archives, feedback, image uploads, and the company / public-service sign-ups.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static server.CatalogRoutes.found;
import static server.CatalogRoutes.is;
import static server.CatalogRoutes.sort;
import static server.StandInServer.Part;
import static server.StandInServer.Req;
import static server.StandInServer.fail;
import static server.StandInServer.page;
import static server.Store.PHONE;
import static server.Store.dbl;
import static server.Store.num;
import static server.Store.o;
import static server.Store.pick;
import static server.Store.str;

class MemberRoutes {
    private static final String[] CONTACT_FIELDS = {"name", "telephone", "fullAddress", "doorplate", "servicerName", "sex",
            "birthday", "relation", "idCard", "guardianIdCard"};

    static void register(StandInServer s) {
        final Store st = s.store();

        // 账号
        s.route("member/getVerifyCode", r -> {
            String phone = phone(r, "cellphone");
            String type = r.p("codeType") != null ? r.p("codeType") : "1";
            if ("1".equals(type) && st.memberByPhone(phone) != null) throw fail("该手机号已注册");
            if (!"1".equals(type) && st.memberByPhone(phone) == null) throw fail("该手机号未注册");
            st.sendCode(phone, type);
            return null;
        });
        s.route("member/verifyCode", r -> {
            if (!st.useCode(phone(r, "cellphone"), r.p("codeType"), r.p("verifyCode"))) throw fail("验证码错误");
            return null;
        });
        s.route("member/submitRegist", r -> {
            String phone = phone(r, "cellphone");
            if (st.memberByPhone(phone) != null) throw fail("该手机号已注册");
            String pwd = password(r, "password", "密码长度应为6~16位");
            if (!st.useCode(phone, "1", r.p("verifyCode"))) throw fail("验证码错误");
            JsonObject m = st.add("members", o("cellphone", phone, "password", pwd, "nickName", "用户" + phone.substring(7),
                    "balance", 0, "point", 0, "state", 1, "isPush", "1", "isBan", "0",
                    "createDate", Store.now(), "updateDate", Store.now()));
            m.addProperty("inviteCode", "YBK" + (1000 + num(m, "id")));
            return user(st, m, st.issueToken(m));
        });
        s.route("member/login", r -> {
            JsonObject m = st.memberByPhone(phone(r, "cellphone"));
            if (m == null) throw fail("该手机号未注册");
            if (!str(m, "password").equals(r.p("password"))) throw fail("手机号或密码错误");
            m.addProperty("lastLoginTime", Store.now());
            m.addProperty("lastLoginIp", "127.0.0.1");
            return user(st, m, st.issueToken(m));
        });
        s.route("member/forgetPasswordUpdate", r -> {
            JsonObject m = st.memberByPhone(phone(r, "cellphone"));
            if (m == null) throw fail("该手机号未注册");
            String pwd = password(r, "password", "密码长度应为6~16位");
            if (!st.useCode(str(m, "cellphone"), "2", r.p("verifyCode"))) throw fail("验证码错误");
            m.addProperty("password", pwd);
            return null;
        });
        s.route("member/updatePassword", r -> {
            JsonObject m = r.member();
            if (!str(m, "password").equals(r.p("oldPassword"))) throw fail("原密码错误");
            m.addProperty("password", password(r, "password", "新密码长度应为6~16位"));
            return null;
        });
        s.route("member/addInsterest", r -> {
            r.member().addProperty("insterest", r.need("insterest", "请选择你感兴趣的内容"));
            return null;
        });
        s.route("member/findPersonDetail", r -> user(st, r.member(), r.p("token")));
        s.route("doctor/addDoctorDetail", r -> user(st, r.member(), r.p("token")));
        s.route("doctor/updatePersonDetail", r -> {
            JsonObject m = r.member();
            if (r.p("nickName") != null) m.addProperty("nickName", r.p("nickName"));
            if (r.p("headImg") != null) m.addProperty("headImg", r.p("headImg"));
            if (r.p("age") != null) m.addProperty("age", r.i("age", 0));
            if (r.p("sex") != null) m.addProperty("sex", r.i("sex", 0));
            m.addProperty("updateDate", Store.now());
            return user(st, m, r.p("token"));
        });

        // 支付密码
        s.route("member/isExistPassword", r -> o("count", str(r.member(), "payPassword") == null ? "0" : "1"));
        s.route("member/isRightPassword", r -> {
            String pay = str(r.member(), "payPassword");
            if (pay == null) throw fail("请先设置支付密码");
            if (!pay.equals(r.p("password"))) throw fail("支付密码错误");
            return null;
        });
        s.route("member/setRechargePassword", r -> {
            JsonObject m = r.member();
            if (str(m, "payPassword") != null) throw fail("您已设置过支付密码");
            m.addProperty("payPassword", password(r, "password", "支付密码长度应为6~16位"));
            return null;
        });
        s.route("member/updateRechargePassword", r -> {
            r.member().addProperty("payPassword", password(r, "password", "支付密码长度应为6~16位"));
            return null;
        });
        s.route("pay/findCanRecharge", r -> {
            JsonObject m = st.memberByPhone(r.need("phone", "请输入手机号"));
            return o("canRecharge", m == null ? "no" : "yes", "content", str(m, "nickName"));
        });

        // 余额与积分
        s.route("member/getMemberAssets", r -> page(sort(mine(st, "assets", r.member()), "createDate", false), r));
        s.route("point/member/getMemberPointList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : mine(st, "pointRecords", r.member())) if (is(r.p("genre"), x, "genre")) out.add(x);
            return page(sort(out, "createDate", false), r);
        });
        s.route("point/product/getPointProductList", r -> page(st.t("goods"), r));
        s.route("point/order/saveOrder", r -> {
            JsonObject m = r.member();
            JsonObject g = found(st.get("goods", r.id("pointProductId")), "商品不存在");
            JsonObject c = st.get("contacts", r.id("contactsId"));
            if (c == null || num(c, "memberId") != num(m, "id") || "1".equals(str(c, "isDel"))) throw fail("请选择收货地址");
            if (num(m, "point") < num(g, "point")) throw fail("您剩余的积分不足");
            m.addProperty("point", num(m, "point") - num(g, "point"));
            points(st, m, -num(g, "point"), "兑换" + str(g, "title"), null);
            return st.add("pointOrders", o("memberId", m.get("id"), "pointProductId", g.get("id"), "title", g.get("title"),
                    "point", g.get("point"), "cover", g.get("cover"), "name", c.get("name"), "doorplate", c.get("doorplate"),
                    "address", c.get("fullAddress"), "phone", c.get("telephone"), "remark", r.p("remark"), "createDate", Store.now()));
        });
        s.route("point/order/getPointProductOrderList", r -> page(sort(mine(st, "pointOrders", r.member()), "id", false), r));

        // 优惠券
        s.route("coupon/findDiscountCoupon", r -> page(coupons(st, r.need("phone", "请先登录")), r));
        s.route("coupon/findCouponCount", r -> {
            int n = 0;
            for (JsonObject c : coupons(st, r.need("phone", "请先登录"))) if ("0".equals(str(c, "isUsed"))) n++;
            return o("couponCount", String.valueOf(n));
        });

        // 常用联系人 (参数 isDefault "0" 表示设为默认; 列表里默认的 isDefault 为 "1")
        s.route("contacts/getContactsList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : mine(st, "contacts", r.member())) if (!"1".equals(str(c, "isDel"))) out.add(c);
            return page(sort(out, "isDefault", false), r);
        });
        s.route("contacts/addContacts", r -> {
            JsonObject m = r.member();
            r.need("name", "请填写联系人");
            phone(r, "telephone");
            r.need("fullAddress", "请输入详细地址");
            JsonObject c = st.add("contacts", o("memberId", m.get("id"), "isDel", "0", "isDefault", "0"));
            return saveContact(st, m, c, r);
        });
        s.route("contacts/updateContacts", r -> {
            JsonObject m = r.member();
            return saveContact(st, m, contact(st, m, r), r);
        });
        s.route("contacts/delContacts", r -> {
            JsonObject m = r.member();
            JsonObject c = contact(st, m, r);
            c.addProperty("isDel", "1");
            if ("1".equals(str(c, "isDefault"))) {
                c.addProperty("isDefault", "0");
                for (JsonObject x : mine(st, "contacts", m)) {
                    if (!"1".equals(str(x, "isDel"))) {
                        x.addProperty("isDefault", "1");
                        break;
                    }
                }
            }
            return null;
        });

        // 收藏: collType article/project/shop/doctor; type 0 收藏, 1 取消
        s.route("collect/isCollected", r -> o("effective", collect(st, r.member(), r) != null ? "0" : "1"));
        s.route("collect/addCollect", r -> {
            JsonObject m = r.member();
            String table = collTable(r.p("collType"));
            if (table == null || st.get(table, r.id("collId")) == null) throw fail("收藏的内容不存在");
            JsonObject c = collect(st, m, r);
            if ("1".equals(r.p("type"))) {
                if (c != null) st.t("collects").remove(c);
            } else if (c == null) {
                st.add("collects", o("memberId", m.get("id"), "collType", r.p("collType"), "collId", r.id("collId"), "createTime", Store.now()));
            }
            return null;
        });
        s.route("collect/findCollectDoctor", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : collected(st, r.member(), "doctor")) {
                JsonObject v = CatalogRoutes.technician(st, d, r);
                out.add(o("id", d.get("id"), "doctorName", d.get("name"), "title", d.get("title"), "headImg", d.get("headImg"),
                        "intro", d.get("intro"), "experience", d.get("experience"), "rate", v.get("rate"), "comment", v.get("rate"),
                        "counts", v.get("counts"), "times", v.get("counts"), "distances", v.get("distance")));
            }
            return page(out, r);
        });
        s.route("collect/findCollectShop", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : collected(st, r.member(), "shop")) {
                JsonObject v = pick(x, "id", "shopName", "picture", "shopAddress", "telephone", "shopType");
                v.add("date", x.get("collectTime"));
                out.add(v);
            }
            return page(out, r);
        });
        s.route("collect/findCollectProject", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : collected(st, r.member(), "project")) {
                JsonObject v = CatalogRoutes.project(st, p);
                v.addProperty("choice", num(v, "chooseCount") + "人选择");
                out.add(v);
            }
            return page(out, r);
        });
        s.route("collect/findCollectInformation", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : collected(st, r.member(), "article")) {
                JsonObject v = pick(a, "id", "img", "title", "content", "createTime", "infoType");
                v.addProperty("counts", String.valueOf(st.where("articleComments", "infoId", num(a, "id")).size()));
                out.add(v);
            }
            return page(out, r);
        });

        // 推荐有奖
        s.route("share/recommentRewards", r -> {
            JsonObject m = r.member();
            int[] sum = rewards(st, m, num(m, "id"));
            List<JsonObject> friends = st.where("members", "referrerId", num(m, "id"));
            return o("content", st.config.getAsJsonObject("reward").get("rules"), "rate1",
                    st.config.getAsJsonObject("reward").getAsJsonArray("rates").get(0), "recommended", m.get("inviteCode"),
                    "sumPoint1", sum[0], "sumPoint2", sum[1], "sumPoint3", sum[2], "allFriendCounts", friends.size(),
                    "allFriendPointCounts", sum[0] + sum[1] + sum[2]);
        });
        s.route("share/recommentRewardsDetail", r -> {
            JsonObject m = r.member();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st.where("members", "referrerId", num(m, "id"))) {
                int[] sum = rewards(st, m, num(f, "id"));
                String phone = str(f, "cellphone");
                out.add(o("recommended", phone.substring(0, 3) + "****" + phone.substring(7), "sumPoint1", sum[0],
                        "sumPoint2", sum[1], "sumPoint3", sum[2]));
            }
            return page(out, r);
        });
        s.route("share/encrypt", r -> o("ciphertext", Base64.getUrlEncoder().withoutPadding()
                .encodeToString(("ybk:" + r.need("content", "缺少分享内容")).getBytes(StandardCharsets.UTF_8))));

        // 评估与档案
        s.route("appoint/assessDetect", r -> {
            JsonObject m = r.member();
            long last = -1;
            for (JsonObject x : mine(st, "orders", m)) {
                if ("assess".equals(str(x, "recoveryOrAssess")) && "1234".contains(str(x, "status"))) {
                    last = Math.max(last, Store.parse(str(x, "serviceDate")));
                }
            }
            long days = last < 0 ? 0 : (System.currentTimeMillis() - last) / 86400000L;
            int limit = st.config.get("assessDays").getAsInt();
            return o("is_popup", days > limit ? "yes" : "no", "type", days + "天");
        });
        s.route("archives/findMyArchives", r -> {
            List<JsonObject> out = new ArrayList<>();
            long from = Store.parse(r.p("start")), to = Store.parse(r.p("end"));
            for (JsonObject a : mine(st, "archives", r.member())) {
                long day = Store.parse(String.valueOf(str(a, "createTime")).substring(0, 10));
                if (!CatalogRoutes.has(r.p("keyword"), a, "name", "number", "doctorName") || (from >= 0 && day < from) || (to >= 0 && day > to)) continue;
                JsonObject v = pick(a, "name", "number", "gender", "birthday", "age", "doctorName", "createTime");
                v.add("archivesId", a.get("id"));
                out.add(v);
            }
            return out.isEmpty() ? null : page(sort(out, "createTime", false), r); // 没有档案时不带 data
        });
        s.route("archives/findMyArchivesDetail", r -> {
            JsonObject a = st.get("archives", r.id("id"));
            if (a == null || num(a, "memberId") != num(r.member(), "id")) throw fail("档案不存在");
            return a;
        });

        // 反馈、企业预约、公益报名
        s.route("setting/addFeedback", r -> st.add("feedbacks", o("memberId", r.member().get("id"),
                "content", r.need("content", "请输入意见"), "createTime", Store.now())));
        s.route("common/addCompanyInfo", r -> {
            long at = Store.parse(r.need("scheduleTime", "请选择预约时间"));
            if (at < 0 || at - Store.parse(Store.today()) < 86400000L) throw fail("必须提前一天预约,请重新选择时间");
            String[][] need = {{"people", "人数不能为空"}, {"companyName", "公司名称不能为空"}, {"city", "城市名称不能为空"},
                    {"address", "公司地址不能为空"}, {"contacts", "联系人不能为空"}, {"phone", "联系电话不能为空"},
                    {"post", "职位不能为空"}, {"memo", "备注不能为空"}};
            JsonObject c = o("createTime", Store.now());
            for (String[] n : need) c.addProperty(n[0], r.need(n[0], n[1]));
            phone(r, "phone");
            c.addProperty("scheduleTime", r.p("scheduleTime"));
            return st.add("companies", c);
        });
        s.route("common/addConsumerInfo", r -> {
            JsonObject c = o("name", r.need("name", "请输入姓名"), "age", r.p("age"), "phone", phone(r, "phone"),
                    "address", r.need("address", "请输入地址"), "memo", r.p("memo"), "createTime", Store.now());
            if (r.i("age", 0) <= 0) throw fail("请输入正确的年龄");
            return st.add("consumers", c);
        });

        // 图片上传 (multipart: token, dir, file)
        s.route("upload/uploadImg", r -> {
            JsonObject m = r.member();
            if (r.files.isEmpty()) throw fail("请选择图片");
            return saveImage(st, r, r.files.get(0), m);
        });
        s.route("upload/uploadImgList", r -> {
            JsonObject m = r.member();
            if (r.files.isEmpty()) throw fail("请选择图片");
            List<JsonObject> out = new ArrayList<>();
            for (Part f : r.files) out.add(saveImage(st, r, f, m));
            return page(out, r);
        });
        s.route("common/addCommonUpload", r -> {
            JsonObject m = r.member();
            StringBuilder ids = new StringBuilder();
            for (String path : r.all("files")) {
                if (!st.uploads.containsKey(path)) throw fail("图片不存在，请重新上传");
                JsonObject rep = st.add("reports", o("memberId", m.get("id"), "dir", r.p("dir"), "path", path));
                ids.append(ids.length() > 0 ? "," : "").append(str(rep, "id"));
            }
            if (ids.length() == 0) throw fail("请选择图片");
            return o("reportIds", ids.toString());
        });
    }

    // ---- 帮助 ----

    /** User: 会员字段 (不含密码), 余额两位小数, 可用优惠券数, token */
    static JsonObject user(Store st, JsonObject m, String token) {
        JsonObject v = pick(m);
        for (String k : new String[]{"password", "payPassword", "referrerId"}) v.remove(k);
        v.addProperty("balance", Store.money2(dbl(m, "balance")));
        int n = 0;
        for (JsonObject c : coupons(st, str(m, "cellphone"))) if ("0".equals(str(c, "isUsed"))) n++;
        v.addProperty("couponCount", n);
        v.addProperty("rongToken", "stand-in-rong-" + str(m, "id"));
        v.addProperty("token", token);
        return v;
    }

    static String phone(Req r, String k) {
        String phone = r.need(k, "请输入手机号");
        if (!phone.matches(PHONE)) throw fail("手机号格式不正确");
        return phone;
    }

    static String password(Req r, String k, String msg) {
        String pwd = r.p(k);
        if (pwd == null || pwd.length() < 6 || pwd.length() > 16) throw fail(msg);
        return pwd;
    }

    static List<JsonObject> mine(Store st, String table, JsonObject m) {
        return st.where(table, "memberId", num(m, "id"));
    }

    /** 某手机号的优惠券; 已用或已过期的 isUsed 为 "1", 可用的在前 */
    static List<JsonObject> coupons(Store st, String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("coupons", "phone", phone)) {
            JsonObject v = pick(c);
            boolean expired = Store.parse(str(c, "endDate")) + 86400000L <= System.currentTimeMillis();
            v.addProperty("isUsed", "1".equals(str(c, "isUsed")) || expired ? "1" : "0");
            out.add(v);
        }
        return sort(out, "isUsed", true);
    }

    /** 积分记录; genre 1 获得, 2 使用 */
    static void points(Store st, JsonObject m, long change, String remark, Long friendId) {
        st.add("pointRecords", o("memberId", m.get("id"), "changePoint", (change > 0 ? "+" : "") + change,
                "genre", change > 0 ? "1" : "2", "remark", remark, "friendId", friendId, "createDate", Store.now()));
    }

    /** 余额记录; genre 1 收入, 2 支出 */
    static void asset(Store st, JsonObject m, double amount, String genre, String remark) {
        st.add("assets", o("memberId", m.get("id"), "memberType", "1", "balance", Store.money2(amount), "genre", genre,
                "changeType", genre, "remark", remark, "createDate", Store.now(), "updateDate", Store.now()));
    }

    /** 会员付款后给上面三级推荐人按比例奖励积分 */
    static void rewardReferrers(Store st, JsonObject payer, double amount) {
        JsonObject cur = payer;
        for (int level = 0; level < 3; level++) {
            cur = st.get("members", num(cur, "referrerId"));
            if (cur == null) return;
            long pts = (long) Math.floor(amount * st.config.getAsJsonObject("reward").getAsJsonArray("rates").get(level).getAsDouble());
            if (pts <= 0) continue;
            cur.addProperty("point", num(cur, "point") + pts);
            points(st, cur, pts, "推荐好友消费奖励", num(payer, "id"));
        }
    }

    /** m 的推荐积分按好友层级 1/2/3 分开; from 不是 m 时只算经直接好友 from 得到的 */
    static int[] rewards(Store st, JsonObject m, long from) {
        int[] sum = new int[3];
        for (JsonObject x : mine(st, "pointRecords", m)) {
            JsonObject f = st.get("members", num(x, "friendId"));
            for (int level = 0; f != null && level < 3; level++) {
                if (num(f, "referrerId") == num(m, "id")) {
                    if (from == num(m, "id") || from == num(f, "id")) sum[level] += (int) dbl(x, "changePoint");
                    break;
                }
                f = st.get("members", num(f, "referrerId"));
            }
        }
        return sum;
    }

    /** 参数 id 所指的、该会员未删除的联系人 */
    static JsonObject contact(Store st, JsonObject m, Req r) {
        JsonObject c = st.get("contacts", r.id("id"));
        if (c == null || num(c, "memberId") != num(m, "id") || "1".equals(str(c, "isDel"))) throw fail("联系人不存在");
        return c;
    }

    static JsonObject saveContact(Store st, JsonObject m, JsonObject c, Req r) {
        for (String f : CONTACT_FIELDS) if (r.p(f) != null) c.addProperty(f, r.p(f));
        List<JsonObject> all = mine(st, "contacts", m);
        boolean first = true;
        for (JsonObject x : all) if (x != c && !"1".equals(str(x, "isDel"))) first = false;
        if ("0".equals(r.p("isDefault")) || first) {
            for (JsonObject x : all) x.addProperty("isDefault", "0");
            c.addProperty("isDefault", "1");
        } else if ("1".equals(r.p("isDefault"))) {
            c.addProperty("isDefault", "0");
        }
        return c;
    }

    static String collTable(String collType) {
        return "article".equals(collType) ? "articles" : "project".equals(collType) ? "projects"
                : "shop".equals(collType) ? "shops" : "doctor".equals(collType) ? "doctors" : null;
    }

    static JsonObject collect(Store st, JsonObject m, Req r) {
        for (JsonObject c : mine(st, "collects", m)) {
            if (String.valueOf(r.p("collType")).equals(str(c, "collType")) && num(c, "collId") == r.id("collId")) return c;
        }
        return null;
    }

    /** 收藏的对象, 新收藏的在前; 带 collectTime */
    static List<JsonObject> collected(Store st, JsonObject m, String collType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : sort(mine(st, "collects", m), "createTime", false)) {
            JsonObject x = collType.equals(str(c, "collType")) ? st.get(collTable(collType), num(c, "collId")) : null;
            if (x == null) continue;
            x = pick(x);
            x.add("collectTime", c.get("createTime"));
            out.add(x);
        }
        return out;
    }

    static JsonObject saveImage(Store st, Req r, Part f, JsonObject m) {
        String dir = r.p("dir") != null && r.p("dir").matches("\\w+") ? r.p("dir") : "img";
        String ext = f.filename.matches(".*\\.(png|jpg|jpeg)$") ? f.filename.substring(f.filename.lastIndexOf('.')) : ".jpg";
        String path = "upload/" + dir + "/" + num(m, "id") + "_" + (st.uploads.size() + 1) + ext;
        st.uploads.put(path, f.data);
        return o("url", r.url(path), "relativePath", path);
    }
}
