// Backend stand-in routes for what the app browses: cities, ads, notices, project types, projects, stores, technicians,
// their comments, time slots, search, articles, FAQ, brochures, service tel and the self-test senses.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static server.StandInServer.Req;
import static server.StandInServer.fail;
import static server.StandInServer.page;
import static server.Store.dbl;
import static server.Store.fmt;
import static server.Store.ids;
import static server.Store.num;
import static server.Store.o;
import static server.Store.pick;
import static server.Store.str;

class CatalogRoutes {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    static void register(StandInServer s) {
        final Store st = s.store();
        s.route("advertise/findCity", r -> page(st.t("cities"), r));
        s.route("advertise/findByPosition", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.where("ads", "adPosition", r.p("position") != null ? r.p("position") : "home")) {
                JsonObject v = pick(a);
                if (str(a, "linkSrc") != null) v.addProperty("linkSrc", str(a, "linkSrc").replace("{server}", "http://" + r.host + "/"));
                v.addProperty("adImg", r.url(str(a, "adImg"))); // 首页轮播直接加载: 给完整地址
                out.add(v);
            }
            return page(out, r);
        });
        // type 2: 平台全部订单数 (不含已取消)
        s.route("advertise/findSumOrders", r -> {
            int n = 0;
            for (JsonObject x : st.t("orders")) if (!"8".equals(str(x, "status"))) n++;
            return o("sum", String.valueOf(n));
        });
        s.route("advertise/getSystemNotice", r -> {
            long me = num(r.member(), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : st.t("notices")) if (num(n, "memberId") == 0 || num(n, "memberId") == me) out.add(n);
            return page(sort(out, "operateDate", false), r);
        });
        s.route("advertise/rechargeRule", r -> o("count", st.config.getAsJsonArray("rechargeRules").size(),
                "list", st.config.getAsJsonArray("rechargeRules")));
        s.route("setting/serviceTel", r -> o("id", 1, "serviceTel", st.config.get("serviceTel")));
        s.route("setting/faqList", r -> page(st.t("faqs"), r));
        s.route("setting/faqDetail", r -> found(st.get("faqs", r.id("id")), "问题不存在"));
        s.route("setting/findBrochureByType", r -> {
            JsonElement text = st.config.getAsJsonObject("brochures").get(String.valueOf(r.p("type")));
            if (text == null) throw fail("暂无相关内容");
            return o("content", text);
        });
        s.route("common/findSensesName", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : st.where("senses", "sensesId", r.need("senseId", "请选择部位"))) out.add(pick(x, "id", "sensesId", "name", "createTime"));
            return page(out, r);
        });
        s.route("common/findSensesDetail", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : r.need("ids", "请选择症状").split(",")) {
                JsonObject x = id.trim().matches("\\d+") ? st.get("senses", Long.parseLong(id.trim())) : null;
                if (x != null) out.add(x);
            }
            return page(out, r);
        });

        // 资讯
        s.route("information/getList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.t("articles")) {
                if (!is(r.p("infoType"), a, "infoType")) continue;
                JsonObject v = pick(a, "id", "title", "intro", "img", "content", "createTime", "infoType");
                v.addProperty("counts", String.valueOf(st.where("articleComments", "infoId", num(a, "id")).size()));
                out.add(v);
            }
            return page(sort(out, "createTime", false), r);
        });
        s.route("information/findInformationDetail", r -> {
            JsonObject a = found(st.get("articles", r.id("id")), "资讯不存在");
            List<JsonObject> cs = new ArrayList<>();
            for (JsonObject c : st.where("articleComments", "infoId", num(a, "id"))) {
                JsonObject m = st.get("members", num(c, "memberId"));
                JsonObject v = pick(c, "id", "infoId", "content", "memberId", "createTime", "commentType");
                v.addProperty("isShow", 1);
                v.addProperty("nickName", str(m, "nickName"));
                v.addProperty("img", str(m, "headImg"));
                cs.add(v);
            }
            JsonObject d = page(sort(cs, "createTime", false), r, "comment");
            for (String k : new String[]{"id", "title", "intro", "img", "content", "createTime", "infoType", "updateTime"}) {
                if (a.has(k)) d.add(k, a.get(k));
            }
            d.addProperty("type", str(a, "infoType"));
            d.addProperty("isShow", 1);
            d.addProperty("counts", cs.size());
            return d;
        });
        s.route("information/addInfoComment", r -> {
            JsonObject m = r.member();
            JsonObject a = found(st.get("articles", r.id("infoId")), "资讯不存在");
            return st.add("articleComments", o("infoId", a.get("id"), "memberId", m.get("id"), "commentType", r.p("infoType"),
                    "content", r.need("content", "请输入评论内容"), "createTime", Store.now()));
        });

        // 项目、门店、技师
        s.route("common/findProjectName", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st.t("majors")) {
                if (!is(r.p("type"), m, "kind")) continue;
                List<JsonObject> ps = new ArrayList<>();
                for (JsonObject p : st.where("projects", "majorId", num(m, "id"))) {
                    JsonObject v = project(st, p);
                    v.add("projectId", p.get("id")); // 咨询专家的分类筛选读 projectId
                    ps.add(v);
                }
                out.add(o("id", m.get("id"), "majorName", m.get("majorName"), "projectList", ps));
            }
            return page(out, r);
        });
        s.route("appoint/findKFProjectList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.t("projects")) {
                if (is(r.p("projectType"), p, "projectType") && is(r.p("majorId"), p, "majorId") && isProject(p, r.p("projectId"))
                        && inRange(dbl(p, "recoveryPrice"), r)) out.add(project(st, p));
            }
            return page(sortBy(out, r.p("groupType"), "id", "chooseCount", "goodRate", "recoveryPrice"), r);
        });
        s.route("search/searchProject", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.t("projects")) {
                if (is(r.p("pType"), p, "projectType") && has(r.p("keyWord"), p, "projectName", "intro")) out.add(project(st, p));
            }
            return page(out, r);
        });
        s.route("appoint/findKFProjectById", r -> {
            JsonObject p = project(st, found(st.get("projects", r.id("projectId")), "项目不存在"));
            List<JsonObject> cs = comments(st, "projectId", r.id("projectId"));
            p.add("commentList", Store.json(cs.subList(0, Math.min(2, cs.size()))));
            return p;
        });
        s.route("comment/getCommentList", r -> {
            String type = String.valueOf(r.p("type"));
            String field = type.equals("2") || type.equals("doctor") ? "doctorId" : type.equals("3") || type.equals("shop") ? "shopId" : "projectId";
            List<JsonObject> cs = comments(st, field, r.id("id"));
            JsonObject d = page(cs, r, "commentList");
            d.addProperty("counts", cs.size());
            d.addProperty("goodRate", goodRate(cs));
            return d;
        });
        s.route("shop/shopList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sh : st.t("shops")) {
                if (!is(r.p("sType"), sh, "shopType") || !is(r.p("city"), sh, "city") || !offersAny(st, sh, r)) continue;
                if (r.p("timeFrame") != null && !String.valueOf(str(sh, "timeFrame")).contains(r.p("timeFrame"))) continue;
                if (r.p("date") != null && !hasFreeSlot(st, "shopId", num(sh, "id"), r.p("date"), r.p("timeFrame"), shopCapacity(st))) continue;
                out.add(shop(st, sh, r));
            }
            String g = String.valueOf(r.p("groupType"));
            if (g.equals("1") || g.equals("2")) sort(out, "rate", g.equals("2"));
            if (g.equals("3") || g.equals("4")) sort(out, "distance", g.equals("3"));
            return page(out, r);
        });
        s.route("search/searchShop", r -> {
            String type = r.p("sType") != null ? r.p("sType") : r.p("pType");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sh : st.t("shops")) {
                if (is(type, sh, "shopType") && is(r.p("city"), sh, "city") && has(r.p("keyWord"), sh, "shopName", "shopAddress", "intro")) {
                    out.add(shop(st, sh, r));
                }
            }
            return page(out, r);
        });
        s.route("shop/shopItem", r -> {
            JsonObject sh = found(st.get("shops", r.id("shopId")), "门店不存在");
            JsonObject d = pick(sh, "id", "shopName", "intro", "shopAddress", "picture", "telephone");
            List<String> imgs = new ArrayList<>(); // 门店轮播直接加载: 给完整地址
            for (JsonElement i : sh.getAsJsonArray("imgs")) imgs.add(r.url(i.getAsString()));
            d.add("imgs", Store.json(imgs));
            List<JsonObject> ps = new ArrayList<>();
            for (long id : ids(sh, "projectIds")) ps.add(project(st, st.get("projects", id)));
            d.add("shopProject", Store.json(ps));
            return d;
        });
        s.route("appoint/findShopProject", r -> {
            JsonObject sh = found(st.get("shops", r.id("shopId")), "门店不存在");
            List<JsonObject> ps = new ArrayList<>();
            for (long id : ids(sh, "projectIds")) {
                JsonObject p = st.get("projects", id);
                if (is(r.p("type"), p, "projectType")) ps.add(project(st, p));
            }
            return page(ps, r);
        });
        s.route("appoint/findDoctorProject", r -> {
            JsonObject d = found(st.get("doctors", r.id("doctorId")), "技师不存在");
            List<JsonObject> ps = new ArrayList<>();
            for (long id : ids(d, "projectIds")) {
                JsonObject p = st.get("projects", id);
                if (!is(r.p("type"), p, "projectType")) continue;
                JsonObject v = pick(p, "id", "projectName", "projectType", "recoveryStandard", "recoveryPrice", "recoveryUnits",
                        "assessStandard", "assessPrice", "assessUnits", "picture", "intro", "canAssess");
                v.addProperty("canRecovery", "1");
                ps.add(v);
            }
            return page(ps, r);
        });
        StandInServer.Route doctorById = r -> doctorDetail(st, found(st.get("doctors", r.id("doctorId")), "技师不存在"));
        s.route("recovery/getDoctorById", doctorById);
        s.route("appoint/findKFDoctorById", doctorById);
        s.route("appoint/findKFDoctorList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : st.t("doctors")) {
                if (!is(r.p("dType"), d, "doctorType") || !is(r.p("city"), d, "city") || !is(r.p("sex"), d, "sex") || !offersAny(st, d, r)) continue;
                if (r.p("date") != null && !hasFreeSlot(st, "doctorId", num(d, "id"), r.p("date"), r.p("timeFrame"), 1)) continue;
                out.add(technician(st, d, r));
            }
            return page(sortBy(out, r.p("groupType"), "id", "distance", "counts", "rate"), r);
        });
        s.route("search/searchDoctor", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : st.t("doctors")) {
                if (is(r.p("pType"), d, "doctorType") && is(r.p("city"), d, "city") && has(r.p("keyWord"), d, "name", "intro")) {
                    JsonObject v = technician(st, d, r);
                    v.addProperty("headImg", r.url(str(d, "headImg"))); // 搜索结果直接加载: 给完整地址
                    out.add(v);
                }
            }
            return page(out, r);
        });
        s.route("recovery/getDoctorList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : st.t("doctors")) {
                if (!is(r.p("doctorType"), d, "doctorType") || !is(r.p("city"), d, "city") || !is(r.p("sex"), d, "sex")) continue;
                if (r.p("projectId") != null && !ids(d, "projectIds").contains(r.id("projectId"))) continue;
                String kw = r.p("keyword") != null ? r.p("keyword") : r.p("doctorName");
                if (!has(kw, d, "name", "intro") || !inRange(dbl(d, "consultPrice"), r, "priceLow", "priceHigh")) continue;
                JsonObject v = doctorDetail(st, d);
                out.add(o("id", d.get("id"), "doctorName", d.get("name"), "headImg", d.get("headImg"), "intro", d.get("intro"),
                        "experience", d.get("experience"), "doctorType", d.get("doctorType"), "sex", d.get("sex"),
                        "price", d.get("consultPrice"), "canConsult", d.get("canConsult"), "times", str(v, "consultCounts"),
                        "rate", rate(st, "doctorId", d), "collCounts", str(v, "collCounts"), "commentCounts", str(v, "commentCount"),
                        "counts", String.valueOf(serviceCount(st, "doctorId", num(d, "id"))), "state", "1"));
            }
            if (r.p("price") != null) sort(out, "price", "asc".equals(r.p("price")));
            if (r.p("times") != null) sort(out, "times", "asc".equals(r.p("times")));
            if (r.p("evaluate") != null) sort(out, "rate", "asc".equals(r.p("evaluate")));
            return page(out, r);
        });

        // 预约时间
        s.route("timeManage/projectVisitingTime", r -> {
            JsonObject p = found(st.get("projects", r.id("projectId")), "项目不存在");
            return timetable(st, r, "projectId", num(p, "id"), doctorsFor(st, p, r.p("city")).size(), null);
        });
        s.route("timeManage/doctorVisitingTime", r -> timetable(st, r, "doctorId", num(found(st.get("doctors", r.id("doctorId")), "技师不存在"), "id"), 1, null));
        s.route("timeManage/shopVisitingTime", r -> {
            JsonObject sh = found(st.get("shops", r.id("shopId")), "门店不存在");
            return timetable(st, r, "shopId", num(sh, "id"), shopCapacity(st), str(sh, "timeFrame"));
        });
        s.route("timeManage/chooseServiceDoctor", r -> {
            JsonObject p = found(st.get("projects", r.id("projectId")), "项目不存在");
            String at = r.need("year", "请选择日期") + "-" + r.need("date", "请选择日期") + " " + r.need("time", "请选择时间");
            List<JsonObject> out = new ArrayList<>();
            if (Store.parse(at) > System.currentTimeMillis()) {
                for (JsonObject d : doctorsFor(st, p, r.p("city"))) {
                    if (booked(st, "doctorId", num(d, "id"), at) > 0) continue;
                    JsonObject v = technician(st, d, r);
                    v.addProperty("date", at);
                    v.addProperty("timeFrame", r.p("timeFrame"));
                    out.add(v);
                }
            }
            return page(out, r);
        });
    }

    // ---- 视图 ----

    static JsonObject found(JsonObject o, String msg) {
        if (o == null) throw fail(msg);
        return o;
    }

    /** Project: 项目字段加上选择人数、好评率和评价数 */
    static JsonObject project(Store st, JsonObject p) {
        JsonObject v = pick(p);
        v.remove("majorId");
        v.addProperty("major", str(p, "majorId"));
        v.addProperty("chooseCount", num(p, "chooseCount") + serviceCount(st, "projectId", num(p, "id")));
        List<JsonObject> cs = comments(st, "projectId", num(p, "id"));
        v.addProperty("goodRate", goodRate(cs));
        v.addProperty("counts", String.valueOf(cs.size()));
        return v;
    }

    /** Outlet: 门店字段, 距离, 项目价格区间, 好评率 (rate) */
    static JsonObject shop(Store st, JsonObject sh, Req r) {
        JsonObject v = pick(sh, "id", "shopName", "picture", "intro", "telephone", "shopAddress", "shopType", "longitude",
                "latitude", "createTime", "timeFrame", "imgs");
        double lo = Double.MAX_VALUE, hi = 0;
        for (long id : ids(sh, "projectIds")) {
            double price = dbl(st.get("projects", id), "recoveryPrice");
            lo = Math.min(lo, price);
            hi = Math.max(hi, price);
        }
        v.add("startPrice", Store.money(hi == 0 ? 0 : lo));
        v.add("endPrice", Store.money(hi));
        v.addProperty("distance", distance(sh, r));
        v.addProperty("rate", rate(st, "shopId", sh));
        return v;
    }

    /** Technician: 技师字段, 距离, 服务次数, 好评率 */
    static JsonObject technician(Store st, JsonObject d, Req r) {
        JsonObject v = pick(d, "id", "name", "headImg", "sex", "experience", "intro", "doctorType", "city");
        v.addProperty("distance", distance(d, r));
        v.addProperty("counts", String.valueOf(serviceCount(st, "doctorId", num(d, "id"))));
        v.addProperty("rate", rate(st, "doctorId", d));
        v.addProperty("comment", rate(st, "doctorId", d) + "%");
        return v;
    }

    /** ServerDetailBean */
    static JsonObject doctorDetail(Store st, JsonObject d) {
        long id = num(d, "id");
        int give = 0, consult = 0;
        for (JsonObject x : st.where("orders", "doctorId", id)) {
            if ("3".equals(str(x, "orderType")) && "4".equals(str(x, "status"))) give++;
            if ("2".equals(str(x, "orderType")) && ("3".equals(str(x, "status")) || "4".equals(str(x, "status")))) consult++;
        }
        int coll = 0;
        for (JsonObject c : st.where("collects", "collType", "doctor")) if (num(c, "collId") == id) coll++;
        JsonObject v = pick(d, "id", "name", "headImg", "intro", "experience", "canConsult", "consultPrice", "qualification");
        v.addProperty("giveCounts", give);
        v.addProperty("consultCounts", consult);
        v.addProperty("collCounts", coll);
        v.addProperty("commentCount", comments(st, "doctorId", id).size());
        return v;
    }

    /** 评价 (ProdcutCommentBean / UserCommentBean), 新的在前 */
    static List<JsonObject> comments(Store st, String field, long id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("comments", field, id)) {
            JsonObject m = st.get("members", num(c, "memberId"));
            JsonObject d = st.get("doctors", num(c, "doctorId"));
            JsonObject v = pick(c);
            v.addProperty("nickName", str(m, "nickName"));
            v.addProperty("headImg", str(m, "headImg"));
            v.addProperty("projectName", str(st.get("projects", num(c, "projectId")), "projectName"));
            v.addProperty("doctorName", str(d, "name"));
            v.addProperty("shopName", str(st.get("shops", num(c, "shopId")), "shopName"));
            v.addProperty("doctorOrShop", d != null ? "doctor" : "shop");
            out.add(v);
        }
        return sort(out, "createDate", false);
    }

    /** 好评率 (4 星及以上所占百分比), 如 "98.00" */
    static String goodRate(List<JsonObject> cs) {
        int good = 0;
        for (JsonObject c : cs) if (num(c, "score") >= 4) good++;
        return String.format("%.2f", cs.isEmpty() ? 0 : good * 100.0 / cs.size());
    }

    static String rate(Store st, String field, JsonObject o) {
        return goodRate(comments(st, field, num(o, "id")));
    }

    /** 已付款的服务单数 */
    static int serviceCount(Store st, String field, long id) {
        int n = 0;
        for (JsonObject x : st.where("orders", field, id)) if ("1".equals(str(x, "orderType")) && "1234".contains(str(x, "status"))) n++;
        return n;
    }

    static String distance(JsonObject place, Req r) {
        try {
            double lat1 = Double.parseDouble(r.p("latitude")), lng1 = Double.parseDouble(r.p("longitude"));
            double lat2 = dbl(place, "latitude"), lng2 = dbl(place, "longitude");
            if (Math.abs(lat1) < 1e-6 || Math.abs(lng1) < 1e-6 || lat2 == 0) return null;
            double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                    * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
            return String.format("%.2f", 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
        } catch (Exception e) {
            return null;
        }
    }

    // ---- 时间段 ----

    static int shopCapacity(Store st) {
        return st.config.getAsJsonObject("slots").get("shopCapacity").getAsInt();
    }

    /** 提供该项目的技师 (city 为空时不限城市) */
    static List<JsonObject> doctorsFor(Store st, JsonObject p, String city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : st.t("doctors")) {
            if (ids(d, "projectIds").contains(num(p, "id")) && (city == null || city.equals(str(d, "city")))) out.add(d);
        }
        return out;
    }

    /** 某时刻 (yyyy-MM-dd HH:mm) 已被未付款或待服务订单占用的数量 */
    static int booked(Store st, String field, long id, String at) {
        int n = 0;
        for (JsonObject x : st.where("orders", "serviceDate", at)) {
            if (("0".equals(str(x, "status")) || "1".equals(str(x, "status"))) && (field == null || num(x, field) == id)) n++;
        }
        return n;
    }

    /** serviceDate: 今天起 7 天; time: 所选那天 (year + date) 的各时段, 已过、约满或不在营业时段 (open) 的 isChoose 为 "false" */
    static JsonObject timetable(Store st, Req r, String field, long id, int capacity, String open) {
        long now = System.currentTimeMillis();
        List<JsonObject> dates = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            c.setTimeInMillis(now + i * 86400000L);
            dates.add(o("id", i + 1, "year", fmt("yyyy", c.getTimeInMillis()), "date", fmt("MM-dd", c.getTimeInMillis()),
                    "week", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1], "day", i == 0 ? "今天" : i == 1 ? "明天" : ""));
        }
        String day = (r.p("year") != null ? r.p("year") : fmt("yyyy", now)) + "-" + (r.p("date") != null ? r.p("date") : fmt("MM-dd", now));
        List<JsonObject> times = slots(st, day, null, field, id, capacity);
        for (JsonObject t : times) if (open != null && !open.contains(str(t, "timeFrame"))) t.addProperty("isChoose", "false");
        return o("serviceDate", dates, "time", times);
    }

    static List<JsonObject> slots(Store st, String day, String frame, String field, long id, int capacity) {
        JsonObject cfg = st.config.getAsJsonObject("slots");
        List<JsonObject> out = new ArrayList<>();
        for (String f : new String[]{"forenoon", "afternoon", "evening"}) {
            if (frame != null && !frame.equals(f)) continue;
            for (JsonElement t : cfg.getAsJsonArray(f)) {
                String at = day + " " + t.getAsString();
                boolean free = Store.parse(at) > System.currentTimeMillis() && booked(st, field, id, at) < capacity;
                out.add(o("id", out.size() + 1, "year", day.substring(0, 4), "date", day.substring(5), "time", t,
                        "timeFrame", f, "isChoose", String.valueOf(free)));
            }
        }
        return out;
    }

    static boolean hasFreeSlot(Store st, String field, long id, String day, String frame, int capacity) {
        if (Store.parse(day) < 0) return true;
        for (JsonObject t : slots(st, day, frame, field, id, capacity)) if ("true".equals(str(t, "isChoose"))) return true;
        return false;
    }

    // ---- 筛选与排序 ----

    /** filter 为空, 或等于记录的 field */
    static boolean is(String filter, JsonObject o, String field) {
        return filter == null || filter.equals(str(o, field));
    }

    /** 关键字为空, 或出现在某个字段里 */
    static boolean has(String kw, JsonObject o, String... fields) {
        if (kw == null) return true;
        for (String f : fields) if (str(o, f) != null && str(o, f).contains(kw)) return true;
        return false;
    }

    static boolean isProject(JsonObject p, String idOrName) {
        return idOrName == null || idOrName.equals(str(p, "id")) || idOrName.equals(str(p, "projectName"));
    }

    static boolean inRange(double v, Req r) {
        return inRange(v, r, "startPrice", "endPrice");
    }

    static boolean inRange(double v, Req r, String lo, String hi) {
        return (r.p(lo) == null || v >= r.i(lo, 0)) && (r.p(hi) == null || v <= r.i(hi, Integer.MAX_VALUE));
    }

    /** 门店/技师提供的项目里有符合 majorId、projectId(名称或 id) 和价格区间的 */
    static boolean offersAny(Store st, JsonObject owner, Req r) {
        if (r.p("majorId") == null && r.p("projectId") == null && r.p("startPrice") == null && r.p("endPrice") == null) return true;
        for (long id : ids(owner, "projectIds")) {
            JsonObject p = st.get("projects", id);
            if (is(r.p("majorId"), p, "majorId") && isProject(p, r.p("projectId")) && inRange(dbl(p, "recoveryPrice"), r)) return true;
        }
        return false;
    }

    static List<JsonObject> sort(List<JsonObject> l, final String key, final boolean asc) {
        Collections.sort(l, (a, b) -> {
            String x = str(a, key), y = str(b, key);
            int c = x != null && y != null && x.matches("-?[\\d.]+") && y.matches("-?[\\d.]+")
                    ? Double.compare(dbl(a, key), dbl(b, key)) : String.valueOf(x).compareTo(String.valueOf(y));
            return asc ? c : -c;
        });
        return l;
    }

    /** groupType: 1 默认; 2/3、4/5、6/7 依次按三个字段升序/降序 */
    static List<JsonObject> sortBy(List<JsonObject> l, String groupType, String first, String k1, String k2, String k3) {
        int g = groupType == null || !groupType.matches("[1-7]") ? 1 : Integer.parseInt(groupType);
        String[] keys = {first, k1, k1, k2, k2, k3, k3};
        return sort(l, keys[g - 1], g == 1 || g % 2 == 0);
    }
}
