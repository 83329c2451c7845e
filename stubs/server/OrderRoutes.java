// Backend stand-in routes for orders: booking a project with a technician or at a store (with a coupon), consult and
// love-card orders, lists by type and state, counts, detail, cancel, confirm, comment, paying from the balance or
// offline, and the consultations (paid and free).
// Order states: 0 unpaid, 1 to serve, 2 to record, 3 to comment, 4 done, 8 cancelled. orderType 1 service, 2 consult,
// 3 love card. payType 1 balance, 2 Alipay, 3 WeChat, 4 offline.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.CatalogRoutes.booked;
import static server.CatalogRoutes.found;
import static server.CatalogRoutes.is;
import static server.CatalogRoutes.shopCapacity;
import static server.CatalogRoutes.sort;
import static server.MemberRoutes.asset;
import static server.MemberRoutes.mine;
import static server.StandInServer.Req;
import static server.StandInServer.fail;
import static server.StandInServer.page;
import static server.Store.dbl;
import static server.Store.ids;
import static server.Store.money;
import static server.Store.num;
import static server.Store.o;
import static server.Store.pick;
import static server.Store.str;

class OrderRoutes {
    static void register(StandInServer s) {
        final Store st = s.store();

        s.route("orders/insertNewOrders", r -> {
            JsonObject m = r.member();
            JsonObject c = st.get("contacts", r.id("contactsId"));
            if (c == null || num(c, "memberId") != num(m, "id") || "1".equals(str(c, "isDel"))) throw fail("请选择服务地址");
            JsonObject p = found(st.get("projects", r.id("projectId")), "项目不存在");
            JsonObject d = null, sh = null;
            if ("shop".equals(r.p("type"))) {
                sh = found(st.get("shops", r.id("shopId")), "门店不存在");
                if (!ids(sh, "projectIds").contains(num(p, "id"))) throw fail("该门店不提供此项目");
            } else {
                d = found(st.get("doctors", r.id("doctorId")), "请选择服务技师");
                if (!ids(d, "projectIds").contains(num(p, "id"))) throw fail("该技师不提供此项目");
            }
            long t = Store.parse(r.need("serviceDate", "请选择服务时间"));
            if (t < 0) throw fail("请选择服务时间");
            if (t <= System.currentTimeMillis()) throw fail("所选时间已过，请重新选择");
            String at = Store.fmt("yyyy-MM-dd HH:mm", t);
            if (d != null ? booked(st, "doctorId", num(d, "id"), at) > 0 : booked(st, "shopId", num(sh, "id"), at) >= shopCapacity(st)) {
                throw fail("该时间已约满，请重新选择");
            }
            boolean assess = "assess".equals(r.p("recoveryOrAssess"));
            if (assess && !"1".equals(str(p, "canAssess"))) throw fail("该项目不提供评估");
            double price = dbl(p, assess ? "assessPrice" : "recoveryPrice"), discount = 0;
            JsonObject coupon = null;
            if (r.p("couponId") != null) {
                coupon = st.get("coupons", r.id("couponId"));
                for (JsonObject v : MemberRoutes.coupons(st, str(m, "cellphone"))) {
                    if (num(v, "id") == r.id("couponId") && "0".equals(str(v, "isUsed"))) discount = dbl(v, "money");
                }
                if (discount <= 0) throw fail("该优惠券不可用");
                coupon.addProperty("isUsed", "1");
            }
            List<String> imgs = new ArrayList<>();
            if (r.p("assessReport") != null) {
                for (String id : r.p("assessReport").split(",")) {
                    JsonObject rep = id.trim().matches("\\d+") ? st.get("reports", Long.parseLong(id.trim())) : null;
                    if (rep != null && num(rep, "memberId") == num(m, "id")) imgs.add(r.url(str(rep, "path")));
                }
            }
            double paid = Math.max(0, price - discount);
            JsonObject x = pick(p, "projectName", "projectType", "recoveryStandard", "recoveryPrice", "recoveryUnits",
                    "assessStandard", "assessPrice", "assessUnits", "picture");
            x.add("projectId", p.get("id"));
            x.add("projectPicture", p.get("picture"));
            x.addProperty("doctorId", d == null ? 0 : num(d, "id"));
            x.addProperty("shopId", sh == null ? 0 : num(sh, "id"));
            if (d != null) x.add("doctorName", d.get("name"));
            if (d != null) x.add("doctorHeadImg", d.get("headImg"));
            if (d != null) x.add("canConsult", d.get("canConsult"));
            if (sh != null) x.add("shopName", sh.get("shopName"));
            if (sh != null) x.add("shopPicture", sh.get("picture"));
            for (String[] k : new String[][]{{"contactsName", "name"}, {"contactsFullAddress", "fullAddress"},
                    {"contactsDoorplate", "doorplate"}, {"contactsTelephone", "telephone"}}) x.add(k[0], c.get(k[1]));
            x.add("contactsId", c.get("id"));
            x.add("contacts", pick(c));
            addOrder(st, m, x, "1", price, paid);
            x.addProperty("serviceDate", at);
            x.addProperty("recoveryOrAssess", assess ? "assess" : "recovery");
            x.addProperty("remark", r.p("remark"));
            if (coupon != null) x.add("couponId", coupon.get("id"));
            if (!imgs.isEmpty()) x.addProperty("assessReportIds", r.p("assessReport"));
            if (!imgs.isEmpty()) x.add("assessReportImgs", Store.json(imgs));
            return x;
        });
        s.route("orders/addDoctorOrder", r -> {
            JsonObject m = r.member();
            JsonObject d = found(st.get("doctors", r.id("doctorId")), "技师不存在");
            String type = String.valueOf(r.p("orderType"));
            double amount = r.d("money");
            if ("2".equals(type)) {
                if (!"0".equals(str(d, "canConsult"))) throw fail("该专家暂未开通在线咨询");
                amount = dbl(d, "consultPrice");
            } else if (!"3".equals(type)) {
                throw fail("订单类型有误");
            } else if (amount <= 0) {
                throw fail("请选择爱心卡金额");
            }
            JsonObject x = o("doctorId", d.get("id"), "doctorName", d.get("name"), "doctorHeadImg", d.get("headImg"),
                    "doctorImg", d.get("headImg"), "canConsult", d.get("canConsult"), "shopId", 0, "projectId", 0,
                    "projectName", "2".equals(type) ? "在线咨询" : "爱心卡");
            return addOrder(st, m, x, type, amount, amount);
        });
        s.route("orders/findOrdersList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : mine(st, "orders", r.member())) {
                if (is(r.p("orderType"), x, "orderType") && is(r.p("status"), x, "status")) out.add(view(st, x));
            }
            return page(sort(out, "id", false), r);
        });
        s.route("orders/findOrdersItem", r -> view(st, order(st, r)));
        s.route("ordersCount/findAllUserOrdersCount", r -> {
            int[] n = new int[9];
            int all = 0;
            for (JsonObject x : mine(st, "orders", r.member())) {
                if (!is(r.p("orderType"), x, "orderType")) continue;
                n[(int) num(x, "status")]++;
                all++;
            }
            return o("waitPayCount", "" + n[0], "waitServiceCount", "" + n[1], "waitRecordCount", "" + n[2],
                    "waitCommentCount", "" + n[3], "consultCount", "" + all);
        });
        s.route("orders/cancellationOrders", r -> {
            JsonObject m = r.member();
            JsonObject x = order(st, r);
            String status = str(x, "status");
            String type = r.p("type") != null ? r.p("type") : "0".equals(status) ? "waitPay" : "waitService";
            if (!("waitPay".equals(type) && "0".equals(status)) && !("waitService".equals(type) && "1".equals(status))) {
                throw fail("订单状态已变更，无法取消");
            }
            if ("1".equals(str(x, "payType")) && "1".equals(status)) {
                m.add("balance", money(dbl(m, "balance") + dbl(x, "actuallyPaid")));
                asset(st, m, dbl(x, "actuallyPaid"), "1", "订单取消退款 " + str(x, "number"));
            }
            JsonObject coupon = st.get("coupons", num(x, "couponId"));
            if (coupon != null) coupon.addProperty("isUsed", "0");
            x.addProperty("status", "8");
            x.addProperty("cancelReason", r.p("reason"));
            x.addProperty("cancelContent", r.p("content"));
            notice(st, m, "订单已取消", "您的订单" + str(x, "number") + "已取消。");
            return null;
        });
        // 确认服务完成: 康复项目待录档 (2), 其它待评价 (3)
        s.route("orders/updateOrdersStatus", r -> {
            JsonObject x = order(st, r);
            if (!"1".equals(str(x, "status"))) throw fail("订单状态已变更");
            String type = r.p("projectType") != null ? r.p("projectType") : str(x, "projectType");
            x.addProperty("status", "recovery".equals(type) ? "2" : "3");
            return null;
        });
        s.route("comment/addComment", r -> {
            JsonObject m = r.member();
            JsonObject x = order(st, r);
            if (!"3".equals(str(x, "status"))) throw fail("该订单暂不能评价");
            String content = r.need("content", "请输入评价内容");
            int score = r.i("score", 0);
            if (score < 1 || score > 5) throw fail("请选择服务星级");
            st.add("comments", o("memberId", m.get("id"), "orderId", x.get("id"), "projectId", x.get("projectId"),
                    "doctorId", x.get("doctorId"), "shopId", x.get("shopId"), "content", content, "score", score, "createDate", Store.now()));
            x.addProperty("status", "4");
            x.addProperty("isComment", "1");
            return null;
        });
        s.route("pay/payByBlance", r -> pay(st, r, "1"));
        s.route("pay/payOffLine", r -> pay(st, r, "4"));

        // 咨询
        s.route("consult/findConsultDoctor", r -> {
            JsonObject m = r.member();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : mine(st, "orders", m)) {
                if (!"2".equals(str(x, "orderType")) || "8".equals(str(x, "status"))) continue;
                JsonObject v = pick(x, "id", "status", "payDate", "isComment", "doctorName", "orderDate");
                v.add("orderId", x.get("id"));
                v.add("doctorImg", x.get("doctorHeadImg"));
                v.addProperty("consultPrice", (int) dbl(x, "actuallyPaid"));
                v.addProperty("leftTime", leftTime(x));
                v.addProperty("diffTime", leftTime(x));
                v.addProperty("isFree", "0");
                v.addProperty("noReadMsgNum", "0");
                out.add(v);
            }
            for (JsonObject c : mine(st, "consults", m)) {
                out.add(o("id", c.get("id"), "status", 0, "isFree", "1", "isComment", "0", "doctorName", "免费咨询",
                        "orderDate", c.get("createTime"), "noReadMsgNum", "0", "consultPrice", 0));
            }
            return page(sort(out, "orderDate", false), r);
        });
        // multipart: token, content, consultType, file (已上传图片的相对路径, 逗号分隔)
        s.route("consult/addFreeConsult", r -> {
            JsonObject m = r.member();
            String content = r.need("content", "请描述你的问题..");
            List<String> imgs = new ArrayList<>();
            for (String path : String.valueOf(r.p("file")).split(",")) {
                if (path.trim().isEmpty() || path.equals("null")) continue;
                if (!st.uploads.containsKey(path.trim())) throw fail("图片不存在，请重新上传");
                imgs.add(path.trim());
            }
            return st.add("consults", o("memberId", m.get("id"), "content", content, "consultType", r.p("consultType"),
                    "imgs", imgs, "createTime", Store.now()));
        });
    }

    /** 新订单: 未付款, 编号 YBK+时间+id */
    static JsonObject addOrder(Store st, JsonObject m, JsonObject x, String orderType, double price, double paid) {
        x.add("memberId", m.get("id"));
        x.addProperty("orderType", orderType);
        x.addProperty("status", "0");
        x.add("projectPrice", money(price));
        x.add("actuallyPaid", money(paid));
        x.add("money", money(paid));
        x.addProperty("orderDate", Store.now());
        x.addProperty("isComment", "0");
        x.addProperty("isDel", "0");
        st.add("orders", x);
        x.addProperty("number", "YBK" + Store.fmt("yyyyMMdd", System.currentTimeMillis()) + (10000 + num(x, "id")));
        return x;
    }

    /** token 会员的 orderId 订单 */
    static JsonObject order(Store st, Req r) {
        JsonObject m = r.member();
        JsonObject x = st.get("orders", r.id("orderId"));
        if (x == null || num(x, "memberId") != num(m, "id")) throw fail("订单不存在");
        return x;
    }

    /** 订单 (OrderDetailBean / ProductOrderBean): 带评价和咨询剩余时间 */
    static JsonObject view(Store st, JsonObject x) {
        JsonObject v = pick(x);
        for (JsonObject c : CatalogRoutes.comments(st, "orderId", num(x, "id"))) v.add("comment", c);
        if ("2".equals(str(x, "orderType"))) v.addProperty("leftTime", String.valueOf(leftTime(x)));
        return v;
    }

    /** 咨询订单付款后 24 小时内可聊, 剩余秒数 */
    static long leftTime(JsonObject x) {
        long paid = Store.parse(str(x, "payDate"));
        return paid < 0 ? 0 : Math.max(0, (paid + 86400000L - System.currentTimeMillis()) / 1000);
    }

    static void notice(Store st, JsonObject m, String title, String content) {
        st.add("notices", o("memberId", m.get("id"), "noticeName", title, "content", content, "notice_type", "order",
                "operateDate", Store.now()));
    }

    /** 付款: 按 number 找订单 (没有时找该会员同类型、同技师的最近一张未付款单); payType 1 从余额扣, 4 线下 */
    static JsonObject pay(Store st, Req r, String payType) {
        JsonObject m = r.member();
        JsonObject x = null;
        for (JsonObject o : sort(mine(st, "orders", m), "id", false)) {
            boolean same = r.p("number") != null ? r.p("number").equals(str(o, "number"))
                    : is(r.p("orderType"), o, "orderType") && is(r.p("doctorId"), o, "doctorId") && "0".equals(str(o, "status"));
            if (same) {
                x = o;
                break;
            }
        }
        if (x == null) throw fail("订单不存在");
        if (!"0".equals(str(x, "status"))) throw fail("订单已支付或已取消");
        String type = str(x, "orderType");
        double amount = dbl(x, "actuallyPaid");
        if ("1".equals(payType)) {
            if (dbl(m, "balance") < amount) throw fail("余额不足，请先充值");
            m.add("balance", money(dbl(m, "balance") - amount));
            asset(st, m, amount, "2", "支付订单 " + str(x, "number"));
            MemberRoutes.rewardReferrers(st, m, amount);
        } else if (!"1".equals(type)) {
            throw fail("该订单不支持线下支付");
        }
        x.addProperty("payType", payType);
        x.addProperty("payDate", Store.now());
        x.addProperty("status", "1".equals(type) ? "1" : "2".equals(type) ? "3" : "4");
        notice(st, m, "订单支付成功", "您的订单" + str(x, "number") + "已支付成功。");
        return null;
    }
}
