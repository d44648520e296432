// Stand-in of the shop's API server: its in-memory state, seeded from shop-data.json (商城接口替身：内存中的数据).
package com.velrozo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 种子数据载入后的内存状态，以及查找、取值、算钱的小工具；各接口在 ShopApi。
 * 错误以 ApiError(错误码, 中文提示) 抛出：4001 参数错误，4004 不存在，4009 状态不允许。
 */
abstract class ShopState {
    static final String DATA = "com/velrozo/stub/shop-data.json";
    static final int PAGE_SIZE_STORE = 6;

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final String base;//http://127.0.0.1:端口
    JsonObject data;
    JsonArray cart;
    JsonArray orders;
    JsonObject lastConfirm;//最近一次确认订单：address_id、items
    int nextId;//新订单 id
    int nextCartId;//新购物车 id

    ShopState(String base) {
        this.base = base;
        reset();
    }

    /** 重新载入种子数据 */
    synchronized void reset() {
        String text = readData().replace("\"@/", "\"" + base + "/");
        data = JsonParser.parseString(text).getAsJsonObject();
        cart = data.getAsJsonArray("cart");
        orders = new JsonArray();
        lastConfirm = null;
        nextId = 1007;
        nextCartId = 5004;
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject seed = e.getAsJsonObject();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement it : seed.getAsJsonArray("items")) {
                JsonArray a = it.getAsJsonArray();
                JsonObject g = goods(a.get(0).getAsString());
                items.add(line(g, spec(g, a.get(1).getAsString()), a.get(2).getAsInt()));
            }
            JsonObject order = newOrder(seed.get("order_id").getAsString(), items, address(str(seed, "address_id")), str(seed, "remarks"), str(seed, "create_time"));
            order.addProperty("order_status", num(seed, "order_status"));
            order.addProperty("refund_status", num(seed, "refund_status"));
            order.addProperty("refund_type", num(seed, "refund_type"));
            if (seed.has("logistics")) order.add("logistics", seed.get("logistics"));
        }
    }

    static String readData() {
        try (InputStream in = ShopState.class.getClassLoader().getResourceAsStream(DATA)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new String(Files.readAllBytes(new File("stubs/server/" + DATA).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("找不到种子数据 " + DATA, e);
        }
    }

    JsonObject newOrder(String id, List<JsonObject> items, JsonObject address, String remark, String time) {
        JsonObject shop = find(data.getAsJsonArray("shops"), "shop_id", str(items.get(0), "shop_id"), "店铺不存在");
        JsonObject o = money(items);
        o.addProperty("order_id", id);
        o.addProperty("order_no", "VZ" + time.replaceAll("\\D", "").substring(0, 8) + id);
        o.addProperty("shop_id", str(shop, "shop_id"));
        o.addProperty("shop_name", str(shop, "shop_name"));
        o.addProperty("order_status", 0);
        o.addProperty("refund_status", 0);
        o.addProperty("refund_type", 0);
        o.addProperty("receiver_name", str(address, "consigner"));
        o.addProperty("receiver_mobile", str(address, "mobile"));
        o.addProperty("receiver_pro", str(address, "province"));
        o.addProperty("receiver_city", str(address, "city"));
        o.addProperty("receiver_district", str(address, "district"));
        o.addProperty("receiver_address", str(address, "town") + str(address, "address"));
        JsonArray info = new JsonArray();
        items.forEach(info::add);
        o.add("info", info);
        o.addProperty("pay_money", str(o, "order_money"));
        o.addProperty("remarks", remark);
        o.addProperty("create_time", time);
        orders.add(o);
        return o;
    }

    //一个店铺的商品金额、运费(商品金额满 free_from 包邮，否则 fee)与合计
    JsonObject money(List<JsonObject> items) {
        BigDecimal goodsMoney = BigDecimal.ZERO;
        for (JsonObject item : items) goodsMoney = goodsMoney.add(money(item, "price").multiply(BigDecimal.valueOf(num(item, "num"))));
        JsonObject shipping = data.getAsJsonObject("shipping");
        BigDecimal fee = goodsMoney.compareTo(money(shipping, "free_from")) >= 0 ? BigDecimal.ZERO : money(shipping, "fee");
        JsonObject r = new JsonObject();
        r.addProperty("goods_money", goodsMoney.setScale(2, RoundingMode.HALF_UP).toPlainString());
        r.addProperty("shipping_money", fee.setScale(2, RoundingMode.HALF_UP).toPlainString());
        r.addProperty("order_money", goodsMoney.add(fee).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return r;
    }

    // ---------------- 查找与取值 ----------------

    JsonObject user() {
        return data.getAsJsonObject("user");
    }

    JsonObject goods(String id) {
        return find(data.getAsJsonArray("goods"), "goods_id", id, "商品不存在");
    }

    JsonObject order(Map<String, String> p) {
        return find(orders, "order_id", req(p, "order_id", "订单id不能为空"), "订单不存在");
    }

    //地址：给了 id 就找这个地址，没给就用默认地址(可能没有)
    JsonObject address(String id) {
        for (JsonElement e : data.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (id.isEmpty() ? num(a, "is_default") == 1 : id.equals(str(a, "id"))) return a;
        }
        if (id.isEmpty()) return null;
        throw new ApiError(4004, "收货地址不存在");
    }

    //商品的规格：有规格的商品必须选规格，没有规格的商品不能带规格
    JsonObject spec(JsonObject g, String specId) {
        List<JsonObject> specs = specs(g);
        if (specs.isEmpty() && specId.isEmpty()) return null;
        if (specId.isEmpty()) throw new ApiError(4001, "请选择商品规格");
        for (JsonObject sp : specs) if (specId.equals(str(sp, "id"))) return sp;
        throw new ApiError(4004, "商品规格不存在");
    }

    static List<JsonObject> specs(JsonObject g) {
        List<JsonObject> list = new ArrayList<>();
        if (g.has("specs")) g.getAsJsonArray("specs").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    static int stock(JsonObject g, JsonObject sp) {
        if (sp != null) return num(sp, "stock");
        if (!g.has("specs")) return num(g, "stock");
        return specs(g).stream().mapToInt(x -> num(x, "stock")).sum();
    }

    static void checkStock(JsonObject g, JsonObject sp, int count) {
        if (num(g, "status") == 0) throw new ApiError(4009, "商品已售罄");
        if (stock(g, sp) == 0) throw new ApiError(4009, sp == null ? "商品没有库存了" : "这个规格没有库存了");
        if (count > stock(g, sp)) throw new ApiError(4009, "库存不足，只剩" + stock(g, sp) + str(g, "unit"));
    }

    static BigDecimal price(JsonObject g, JsonObject sp) {
        return money(sp != null ? sp : g, "price");
    }

    static String picture(JsonObject g, JsonObject sp) {
        JsonObject imgs = g.getAsJsonObject("spec_imgs");
        if (sp != null && imgs != null) {
            for (JsonElement v : sp.getAsJsonArray("v")) if (imgs.has(v.getAsString())) return str(imgs, v.getAsString());
        }
        return firstImage(g);
    }

    static String firstImage(JsonObject g) {
        JsonArray images = g.getAsJsonArray("images");
        return images.size() == 0 ? "" : images.get(0).getAsString();
    }

    //规格文案，如 颜色：白色；尺码：M
    static String specText(JsonObject g, JsonObject sp) {
        if (sp == null) return "";
        List<String> parts = new ArrayList<>();
        JsonArray names = g.getAsJsonArray("spec_names"), values = sp.getAsJsonArray("v");
        for (int i = 0; i < values.size(); i++) parts.add(names.get(i).getAsString() + "：" + values.get(i).getAsString());
        return String.join("；", parts);
    }

    //订单里的一件商品(GoodsListBean)
    static JsonObject line(JsonObject g, JsonObject sp, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("goods_id", str(g, "goods_id"));
        o.addProperty("spec_id", sp == null ? "" : str(sp, "id"));
        o.addProperty("shop_id", str(g, "shop_id"));
        o.addProperty("goods_picture", picture(g, sp));
        o.addProperty("goods_name", str(g, "goods_name"));
        o.addProperty("spec", specText(g, sp));
        o.addProperty("price", price(g, sp).toPlainString());
        o.addProperty("num", count);
        return o;
    }

    static Map<String, List<JsonObject>> byShop(List<JsonObject> items) {
        Map<String, List<JsonObject>> map = new LinkedHashMap<>();
        for (JsonObject item : items) map.computeIfAbsent(str(item, "shop_id"), k -> new ArrayList<>()).add(item);
        return map;
    }

    static String ids(List<JsonObject> lines) {
        List<String> ids = new ArrayList<>();
        lines.forEach(c -> ids.add(str(c, "id")));
        return String.join(",", ids);
    }

    static JsonObject find(JsonArray array, String key, String value, String notFound) {
        for (JsonElement e : array) if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        throw new ApiError(4004, notFound);
    }

    static JsonObject ok(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("rsp_code", 1);
        r.addProperty("rsp_msg", message);
        return r;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        String v = str(o, key);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    static BigDecimal money(JsonObject o, String key) {
        return new BigDecimal(str(o, key));
    }

    static String param(Map<String, String> p, String key) {
        return p.getOrDefault(key, "").trim();
    }

    static String req(Map<String, String> p, String key, String message) {
        if (param(p, key).isEmpty()) throw new ApiError(4001, message);
        return param(p, key);
    }

    static int num(Map<String, String> p, String key, int def) {
        try {
            return param(p, key).isEmpty() ? def : Integer.parseInt(param(p, key));
        } catch (NumberFormatException e) {
            throw new ApiError(4001, "参数不正确：" + key);
        }
    }

    static int quantity(Map<String, String> p, String key) {
        int count = num(p, key, 1);
        if (count < 1) throw new ApiError(4001, "购买数量不能小于1");
        return count;
    }
}
