package com.share.xiangshare.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

// Part of the backend replacement (stand-in for the app's REST backend; see Backend).
/**
 * Points shop (/user/...): goods with specs and stock, favourites, the cart, orders paid in points,
 * addresses with the region list, and the points log. Catalogue in shop.json. The user is the one
 * the request names (userId, or condition.userId), else the token's.
 */
public class ShopRoutes {

    public static void register(Backend b) {
        // GetGoodInfo {goodsId, userId}: the good, its specs and sub-goods, collected or not
        b.route("POST", "/user/userOrder/queryGoodsDetail", req -> {
            JsonObject g = good(b, req.intParam("goodsId", 0));
            if (g == null) return Response.status(404, "商品不存在");
            User u = user(b, req);
            JsonObject d = new JsonObject();
            d.add("sellingPrice", g.get("sellingPrice"));
            d.addProperty("isCollect", u != null && u.favouriteGoods.contains(g.get("goodsId").getAsInt()) ? 1 : 0);
            d.add("goodsDescDetail", g.get("goodsDescDetail"));
            JsonArray images = new JsonArray();
            for (JsonElement url : g.getAsJsonArray("images")) {
                JsonObject i = new JsonObject();
                i.add("url", url);
                images.add(i);
            }
            d.add("images", images);
            JsonArray headers = new JsonArray();
            for (JsonElement name : g.getAsJsonArray("headers")) {
                JsonObject h = new JsonObject();
                h.add("name", name);
                headers.add(h);
            }
            d.add("subGoodsHeader", headers);
            d.add("goodsSpec", g.get("specs"));
            JsonArray subs = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("subGoods")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                JsonArray specs = new JsonArray();
                for (String id : s.get("attrId").getAsString().split(",")) specs.add(spec(g, id));
                s.add("goodsSpec", specs);
                subs.add(s);
            }
            d.add("subGoods", subs);
            return Response.code(d);
        });
        // AddGoodShouCang {goodsId, userId, status 0 = collect, 1 = cancel}
        b.route("POST", "/user/userCollect/saveUserCollect", req -> {
            User u = user(b, req);
            if (u == null) return Response.status(401, "请先登录");
            JsonObject g = good(b, req.intParam("goodsId", 0));
            if (g == null) return Response.code(1, "商品不存在", null);
            Integer id = g.get("goodsId").getAsInt();
            u.favouriteGoods.remove(id);
            if (req.intParam("status", 0) == 0) u.favouriteGoods.add(0, id);
            return Response.code(null);
        });
        // GetGoodShouCangList {page, pageSize, condition{userId}}: newest first
        b.route("POST", "/user/userCollect/userCollectList", req -> {
            User u = user(b, req);
            if (u == null) return Response.status(401, "请先登录");
            JsonArray list = new JsonArray();
            for (int id : u.favouriteGoods) {
                JsonObject g = good(b, id), row = new JsonObject(), vo = new JsonObject();
                row.addProperty("goodsId", id);
                for (String k : new String[]{"name", "goodsDesc", "sellingPrice", "imageUrl"}) vo.add(k, g.get(k));
                row.add("goodsVo", vo);
                list.add(row);
            }
            return Response.code(page(list, req));
        });
        // AddToCar {goodsId, userId, count, specInfo, skuId}: the same sub-good adds to its row
        b.route("POST", "/user/userShoppingCart/saveUserCart", req -> {
            User u = user(b, req);
            if (u == null) return Response.status(401, "请先登录");
            JsonObject g = good(b, req.intParam("goodsId", 0));
            JsonObject s = g == null ? null : sub(g, req.intParam("skuId", 0));
            if (s == null) return Response.code(1, "该规格商品不存在", null);
            int count = req.intParam("count", 0);
            JsonObject row = null;
            for (JsonObject r : u.cart) if (r.get("skuId").getAsInt() == s.get("skuId").getAsInt()) row = r;
            int total = count + (row == null ? 0 : row.get("count").getAsInt());
            if (count < 1 || total > stock(s)) return Response.code(1, "库存不足", null);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", b.nextId("cart"));
                row.add("goodsId", g.get("goodsId"));
                row.add("skuId", s.get("skuId"));
                u.cart.add(0, row);
            }
            row.addProperty("count", total);
            return Response.code(null);
        });
        // GetCarList {page, pageSize, condition{userId}}: newest first, with the sub-good's price and image
        b.route("POST", "/user/userShoppingCart/queryUserCart", req -> {
            User u = user(b, req);
            if (u == null) return Response.status(401, "请先登录");
            JsonArray list = new JsonArray();
            for (JsonObject r : u.cart) {
                JsonObject g = good(b, r.get("goodsId").getAsInt()), s = sub(g, r.get("skuId").getAsInt());
                JsonObject row = r.deepCopy();
                row.add("goodsName", g.get("name"));
                row.addProperty("specInfo", specText(g, s));
                row.add("goodsImgUrl", s.get("imageUrl"));
                row.add("sellingPrice", s.get("sellingPrice"));
                list.add(row);
            }
            return Response.code(page(list, req));
        });
        // DeLCarList {cartIds}: the token's user's rows
        b.route("POST", "/user/userShoppingCart/deleteUserCart", req -> {
            if (req.user == null) return Response.status(401, "请先登录");
            List<Integer> ids = ids(req.json.getAsJsonArray("cartIds"));
            req.user.cart.removeIf(r -> ids.contains(r.get("id").getAsInt()));
            return Response.code(null);
        });
        // BuyGood {addrId, count, goodsId, skuId, userId}: count x the sub-good's price in points
        b.route("POST", "/user/userOrder/directCreateUserOrder", req -> {
            User u = user(b, req);
            if (u == null) return Response.status(401, "请先登录");
            JsonObject g = good(b, req.intParam("goodsId", 0));
            JsonObject s = g == null ? null : sub(g, req.intParam("skuId", 0));
            if (s == null) return Response.status(400, "该规格商品不存在");
            JsonObject row = new JsonObject();
            row.add("goodsId", g.get("goodsId"));
            row.add("skuId", s.get("skuId"));
            row.addProperty("count", req.intParam("count", 0));
            return order(b, u, req.intParam("addrId", 0), "兑换" + g.get("name").getAsString(), Arrays.asList(row));
        });
        // BuyGoodByCarOrder {addrId, userId, shoppingCartIdList}: the chosen rows, which leave the cart
        b.route("POST", "/user/userOrder/createUserOrder", req -> {
            User u = user(b, req);
            if (u == null) return Response.status(401, "请先登录");
            List<Integer> ids = ids(req.json.getAsJsonArray("shoppingCartIdList"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : u.cart) if (ids.contains(r.get("id").getAsInt())) rows.add(r);
            if (rows.isEmpty() || rows.size() != ids.size()) return Response.status(400, "购物车商品不存在");
            Response res = order(b, u, req.intParam("addrId", 0), "兑换购物车商品", rows);
            if (res.http == 200) u.cart.removeAll(rows);
            return res;
        });
        // GetOderList / GetOderListAll {page, pageSize, condition{userId[, status]}}: newest first
        b.route("POST", "/user/userOrder/queryUserOrder", req -> {
            User u = user(b, req);
            if (u == null) return Response.status(401, "请先登录");
            JsonObject c = req.json.has("condition") ? req.json.getAsJsonObject("condition") : new JsonObject();
            JsonArray list = new JsonArray();
            for (int i = u.orders.size() - 1; i >= 0; i--) {
                JsonObject o = u.orders.get(i);
                if (!c.has("status") || c.get("status").getAsInt() == o.get("status").getAsInt()) list.add(o);
            }
            return Response.code(page(list, req));
        });
        // GetJIfenList {page, pageSize, condition{userId}}: the points log, newest first
        b.route("POST", "/user/userIntegralLog/queryUserIntegralLog", req -> {
            User u = user(b, req);
            if (u == null) return Response.status(401, "请先登录");
            JsonArray list = new JsonArray();
            for (int i = u.pointsLog.size() - 1; i >= 0; i--) list.add(u.pointsLog.get(i));
            return Response.code(page(list, req));
        });
        // GetMyAddress {userId}
        b.route("POST", "/user/queryUserAddress", req -> {
            User u = user(b, req);
            if (u == null) return Response.status(401, "请先登录");
            JsonArray list = new JsonArray();
            for (JsonObject a : u.addresses) list.add(a);
            return Response.code(list);
        });
        // AddAddress / ChangeAddressInfo (ReqAddAdressBean; the change names the address by id)
        b.route("POST", "/user/saveUserAddress", req -> saveAddress(b, req, null));
        b.route("POST", "/user/updateUserAddress", req -> {
            User u = user(b, req);
            if (u == null) return Response.status(401, "请先登录");
            for (JsonObject a : u.addresses) {
                if (a.get("id").getAsInt() == req.intParam("id", 0)) return saveAddress(b, req, a);
            }
            return Response.status(400, "地址不存在");
        });
        // GetProvice: the flat region list (level 1 province, 2 city, 3 district; pcode = parent)
        b.route("POST", "/user/userArea/queryAreaList", req -> Response.code(b.data("shop").get("areas")));
    }

    /** Adds points to (or, negative, takes them from) the user and logs them for the points history. */
    public static void points(User u, String name, int amount) {
        u.point += amount;
        JsonObject log = new JsonObject();
        log.addProperty("integralName", name);
        log.addProperty("integral", Math.abs(amount));
        log.addProperty("inOrOut", amount >= 0 ? "in" : "out");
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        log.addProperty("createDate", utc.format(new Date()));
        u.pointsLog.add(log);
    }

    /** An order of cart-like rows {goodsId, skuId, count}: checks address, stock and points, then takes them. */
    private static Response order(Backend b, User u, int addrId, String name, List<JsonObject> rows) {
        if (address(u, addrId) == null) return Response.status(400, "请先选择收货地址");
        int total = 0;
        JsonArray items = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject g = good(b, r.get("goodsId").getAsInt()), s = sub(g, r.get("skuId").getAsInt());
            int count = r.get("count").getAsInt();
            if (count < 1 || count > stock(s)) return Response.status(400, "库存不足");
            total += count * s.get("sellingPrice").getAsInt();
            JsonObject item = new JsonObject();
            item.add("goodsName", g.get("name"));
            item.add("goodsImgUrl", s.get("imageUrl"));
            item.addProperty("specStr", specText(g, s));
            item.add("sellingPrice", s.get("sellingPrice"));
            item.addProperty("count", count);
            items.add(item);
        }
        if (u.point < total) return Response.status(400, "积分不足");
        for (JsonObject r : rows) {
            JsonObject s = sub(good(b, r.get("goodsId").getAsInt()), r.get("skuId").getAsInt());
            s.addProperty("soldQty", s.get("soldQty").getAsInt() + r.get("count").getAsInt());
        }
        points(u, name, -total);
        int id = b.nextId("order");
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        time.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        JsonObject o = new JsonObject();
        o.addProperty("orderSn", String.format("XS%tY%<tm%<td%06d", new Date(), id));
        o.addProperty("totalIntegral", total);
        o.addProperty("status", 10);
        o.addProperty("createTime", time.format(new Date()));
        o.addProperty("addrId", addrId);
        o.add("cartVoList", items);
        u.orders.add(o);
        return Response.code(o.get("orderSn"));
    }

    private static Response saveAddress(Backend b, Request req, JsonObject a) {
        User u = user(b, req);
        if (u == null) return Response.status(401, "请先登录");
        String name = req.param("userName"), phone = req.param("addressPhone"), detail = req.param("address");
        if (empty(name) || empty(phone) || empty(detail)) return Response.status(400, "请填写收货信息");
        JsonObject prov = area(b, req.param("provinceId"), "0"), city = area(b, req.param("cityId"), req.param("provinceId"));
        JsonObject dist = area(b, req.param("districtId"), req.param("cityId"));
        if (prov == null || city == null || dist == null) return Response.status(400, "请选择省份地区");
        boolean moren = Boolean.parseBoolean(req.param("tacitlyApprove"));
        if (moren) for (JsonObject o : u.addresses) {
            o.addProperty("tacitlyApprove", false);
            o.addProperty("tacitlyName", "");
        }
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", b.nextId("address"));
            u.addresses.add(a);
        }
        a.addProperty("userName", name);
        a.addProperty("phone", phone);
        a.addProperty("addressPhone", phone);
        a.addProperty("address", detail);
        for (Object[] p : new Object[][]{{"province", prov}, {"city", city}, {"district", dist}}) {
            JsonObject r = (JsonObject) p[1];
            a.addProperty(p[0] + "Id", r.get("code").getAsInt());
            a.add(p[0] + "Name", r.get("dname"));
        }
        a.addProperty("tacitlyApprove", moren);
        a.addProperty("tacitlyName", moren ? "默认" : "");
        return Response.code(null);
    }

    /** The user the request names by userId or condition.userId; else the token's. */
    private static User user(Backend b, Request req) {
        String id = req.param("userId");
        if (id == null && req.json.has("condition")) {
            JsonElement c = req.json.getAsJsonObject("condition").get("userId");
            id = c == null ? null : c.getAsString();
        }
        return id == null ? req.user : b.users.get(Integer.parseInt(id));
    }

    private static JsonObject good(Backend b, int id) {
        for (JsonElement g : b.data("shop").getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("goodsId").getAsInt() == id) return g.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject sub(JsonObject g, int skuId) {
        for (JsonElement s : g.getAsJsonArray("subGoods")) {
            if (s.getAsJsonObject().get("skuId").getAsInt() == skuId) return s.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject spec(JsonObject g, String attrId) {
        for (JsonElement s : g.getAsJsonArray("specs")) {
            if (s.getAsJsonObject().get("attrId").getAsString().equals(attrId)) return s.getAsJsonObject();
        }
        return null;
    }

    /** The sub-good's spec values, e.g. "红色,350ml". */
    private static String specText(JsonObject g, JsonObject s) {
        List<String> values = new ArrayList<>();
        for (String id : s.get("attrId").getAsString().split(",")) values.add(spec(g, id).get("attrValue").getAsString());
        return String.join(",", values);
    }

    /** What can still be bought: stock less sold. */
    private static int stock(JsonObject s) {
        return s.get("qty").getAsInt() - s.get("soldQty").getAsInt();
    }

    private static JsonObject address(User u, int id) {
        for (JsonObject a : u.addresses) if (a.get("id").getAsInt() == id) return a;
        return null;
    }

    /** The region of a code whose parent is pcode, or null. */
    private static JsonObject area(Backend b, String code, String pcode) {
        for (JsonElement e : b.data("shop").getAsJsonArray("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("code").getAsString().equals(code) && a.get("pcode").getAsString().equals(pcode)) return a;
        }
        return null;
    }

    private static List<Integer> ids(JsonArray a) {
        List<Integer> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsInt());
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** {list} holding page `page` (from 1) of `pageSize` rows. */
    private static JsonObject page(JsonArray all, Request req) {
        int size = req.intParam("pageSize", 10), from = (req.intParam("page", 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }
}
