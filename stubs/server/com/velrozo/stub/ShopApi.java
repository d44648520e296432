// Stand-in of the shop's API server: what each path answers, computed from the request and the state (商城接口替身：各接口).
package com.velrozo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 每个路径的应答都由请求参数与当前状态算出
 */
class ShopApi extends ShopState {

    ShopApi(String base) {
        super(base);
    }

    synchronized JsonObject handle(String path, Map<String, String> p) {
        switch (path) {
            case "goods/list": return goodsList(p);
            case "shop/info": return shopInfo(p);
            case "goods/details": return goodsDetails(p);
            case "search/hot_key": return hotKeys(p);
            case "cart/add": return cartAdd(p);
            case "cart/list": return cartList();
            case "cart/adjust_num": return cartAdjust(p);
            case "cart/del": return cartDel(p);
            case "cart/submit": return cartSubmit(p);
            case "order/confirm": return confirm(p);
            case "order/pay": return pay(p);
            case "order/detail": return orderDetail(p);
            case "order/logistics": return logistics(p);
            case "order/alibb/pay": return payOrder(p);
            case "order/cancel":
            case "order/alibb/cancel": return changeStatus(p, 0, -1, "只有待付款的订单可以取消", "订单已取消");
            case "order/alibb/receive": return changeStatus(p, 2, 3, "只有已发货的订单可以确认收货", "已确认收货");
            case "order/alibb/del": return deleteOrder(p);
            case "order/refund/apply": return applyRefund(p);
            case "h5/config": {
                JsonObject r = ok("");
                r.addProperty("h5_host", base + "/h5");
                r.addProperty("xid", str(user(), "xid"));
                return r;
            }
            default: throw new ApiError(4004, "接口不存在：" + path);
        }
    }

    // ---------------- 商品与店铺 ----------------

    private JsonObject goodsList(Map<String, String> p) {
        String key = param(p, "search_key").toLowerCase(), type = param(p, "type_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "goods_name").toLowerCase().contains(key) && (type.isEmpty() || type.equals(str(g, "category_id")))) list.add(g);
        }
        String sort = param(p, "sort_type").isEmpty() ? "5" : param(p, "sort_type");
        Comparator<JsonObject> bySales = Comparator.comparingInt(g -> num(g, "sales"));
        Comparator<JsonObject> byPrice = Comparator.comparing(g -> money(g, "price"));
        switch (sort) {
            case "5": break;
            case "2": list.sort(bySales); break;
            case "2d": list.sort(bySales.reversed()); break;
            case "3": list.sort(byPrice); break;
            case "3d": list.sort(byPrice.reversed()); break;
            default: throw new ApiError(4001, "排序方式不正确");
        }
        return page(list, num(p, "page", 1), num(p, "page_size", 10), "data");
    }

    private JsonObject shopInfo(Map<String, String> p) {
        JsonObject shop = find(data.getAsJsonArray("shops"), "shop_id", req(p, "shop_id", "店铺id不能为空"), "店铺不存在");
        String key = param(p, "search_key").toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "shop_id").equals(str(shop, "shop_id")) && str(g, "goods_name").toLowerCase().contains(key)) list.add(g);
        }
        JsonObject r = page(list, num(p, "page", 1), PAGE_SIZE_STORE, "list");
        r.add("shop", shop);
        return r;
    }

    //一页商品，空页也是成功，rsp_msg 为“暂无数据”
    private JsonObject page(List<JsonObject> list, int page, int size, String field) {
        if (page < 1 || size < 1) throw new ApiError(4001, "分页参数不正确");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) {
            JsonObject g = list.get(i), item = new JsonObject();
            item.addProperty("goods_id", str(g, "goods_id"));
            item.addProperty("goods_name", str(g, "goods_name"));
            item.addProperty("image", firstImage(g));
            item.addProperty("post_coupon_price", str(g, "price"));
            item.addProperty("original_price", str(g, "original_price"));
            item.addProperty("sales", str(g, "sales"));
            item.addProperty("commission", str(g, "commission"));
            items.add(item);
        }
        JsonObject r = ok(items.size() == 0 ? "暂无数据" : "");
        r.add(field, items);
        return r;
    }

    private JsonObject goodsDetails(Map<String, String> p) {
        JsonObject g = goods(req(p, "goods_id", "商品id不能为空"));
        JsonObject shop = find(data.getAsJsonArray("shops"), "shop_id", str(g, "shop_id"), "店铺不存在");
        JsonObject r = ok("");
        r.addProperty("subject", str(g, "goods_name"));
        r.addProperty("referencePrice", str(g, "original_price"));
        r.addProperty("salePrice", str(g, "price"));
        r.addProperty("soldOut", str(g, "sales"));
        r.add("offer_tags", g.get("tags"));
        r.addProperty("unit", str(g, "unit"));
        r.addProperty("commission", str(g, "commission"));
        r.addProperty("goods_img", firstImage(g));
        r.add("images", g.get("images"));
        r.add("descriptionArray", g.get("desc_pics"));
        r.addProperty("status", num(g, "status"));
        r.addProperty("amountOnSale", stock(g, null));
        r.addProperty("live_goods_type", num(g, "live_goods_type"));
        JsonArray skus = new JsonArray();
        for (JsonObject sp : specs(g)) {
            JsonObject sku = new JsonObject();
            sku.addProperty("specId", str(sp, "id"));
            sku.addProperty("salePrice", str(sp, "price"));
            sku.addProperty("amountOnSale", num(sp, "stock"));
            JsonArray attrs = new JsonArray();
            JsonArray names = g.getAsJsonArray("spec_names"), values = sp.getAsJsonArray("v");
            for (int i = 0; i < values.size(); i++) {
                JsonObject a = new JsonObject();
                a.add("attributeName", names.get(i));
                a.add("attributeValue", values.get(i));
                JsonObject imgs = g.getAsJsonObject("spec_imgs");
                if (imgs != null && imgs.has(values.get(i).getAsString())) a.add("skuImageUrl", imgs.get(values.get(i).getAsString()));
                attrs.add(a);
            }
            sku.add("attributes", attrs);
            skus.add(sku);
        }
        r.add("skuInfos", skus);
        r.addProperty("shop_id", str(shop, "shop_id"));
        r.addProperty("shop_name", str(shop, "shop_name"));
        r.addProperty("shop_logo", str(shop, "shop_logo"));
        return r;
    }

    private JsonObject hotKeys(Map<String, String> p) {
        JsonArray list = new JsonArray();
        if ("1".equals(param(p, "type"))) {
            for (JsonElement k : data.getAsJsonArray("hot_keys")) {
                JsonObject o = new JsonObject();
                o.add("keyword", k);
                list.add(o);
            }
        }
        JsonObject r = ok(list.size() == 0 ? "暂无数据" : "");
        r.add("data", list);
        return r;
    }

    /** 搜索联想词（淘宝 suggest 的格式）：名字含 q 的商品，[名字, 销量] */
    synchronized JsonObject suggest(String q) {
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!q.isEmpty() && result.size() < 10 && str(g, "goods_name").toLowerCase().contains(q.toLowerCase())) {
                JsonArray kw = new JsonArray();
                kw.add(str(g, "goods_name"));
                kw.add(str(g, "sales"));
                result.add(kw);
            }
        }
        JsonObject r = new JsonObject();
        r.add("result", result);
        return r;
    }

    // ---------------- 购物车 ----------------

    private JsonObject cartAdd(Map<String, String> p) {
        JsonObject g = goods(req(p, "goods_id", "商品id不能为空"));
        JsonObject sp = spec(g, param(p, "spec_id"));
        int quantity = quantity(p, "quantity");
        JsonObject line = null;
        for (JsonElement e : cart) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "goods_id").equals(str(g, "goods_id")) && str(c, "spec_id").equals(sp == null ? "" : str(sp, "id"))) line = c;
        }
        int total = quantity + (line == null ? 0 : num(line, "buy_num"));
        checkStock(g, sp, total);
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", String.valueOf(nextCartId++));
            line.addProperty("goods_id", str(g, "goods_id"));
            line.addProperty("spec_id", sp == null ? "" : str(sp, "id"));
            line.addProperty("anchor_id", param(p, "anchor_id"));
            line.addProperty("source", num(p, "from_type", 0));
            cart.add(line);
        }
        line.addProperty("buy_num", total);
        return ok("已加入购物车");
    }

    private JsonObject cartList() {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : cart) {
            JsonObject c = e.getAsJsonObject(), g = goods(str(c, "goods_id")), sp = spec(g, str(c, "spec_id"));
            JsonObject group = groups.computeIfAbsent(str(g, "shop_id"), id -> {
                JsonObject o = new JsonObject();
                o.addProperty("shop_id", id);
                o.addProperty("group_name", str(find(data.getAsJsonArray("shops"), "shop_id", id, "店铺不存在"), "shop_name"));
                o.add("goods_list", new JsonArray());
                return o;
            });
            JsonObject item = new JsonObject();
            item.addProperty("id", str(c, "id"));
            item.addProperty("goods_id", str(g, "goods_id"));
            item.addProperty("goods_img", picture(g, sp));
            item.addProperty("goods_name", str(g, "goods_name"));
            item.addProperty("sku_name", specText(g, sp));
            item.addProperty("unit_price", price(g, sp).toPlainString());
            item.addProperty("buy_num", num(c, "buy_num"));
            item.addProperty("live_goods_type", num(g, "live_goods_type"));
            item.addProperty("anchor_id", str(c, "anchor_id"));
            item.addProperty("source", num(c, "source"));
            group.getAsJsonArray("goods_list").add(item);
        }
        JsonArray shopList = new JsonArray();
        groups.values().forEach(shopList::add);
        JsonObject r = ok(shopList.size() == 0 ? "购物车空空如也" : "");
        r.add("shopList", shopList);
        return r;
    }

    private JsonObject cartAdjust(Map<String, String> p) {
        JsonObject c = find(cart, "id", req(p, "cart_id", "购物车id不能为空"), "购物车里没有这件商品");
        int count = quantity(p, "num");
        JsonObject g = goods(str(c, "goods_id"));
        checkStock(g, spec(g, str(c, "spec_id")), count);
        c.addProperty("buy_num", count);
        return ok("");
    }

    private JsonObject cartDel(Map<String, String> p) {
        for (JsonObject c : cartLines(p)) cart.remove(c);
        return ok("删除成功");
    }

    private JsonObject cartSubmit(Map<String, String> p) {
        Map<Integer, List<JsonObject>> byType = new LinkedHashMap<>();
        for (JsonObject c : cartLines(p)) {
            byType.computeIfAbsent(num(goods(str(c, "goods_id")), "live_goods_type"), t -> new ArrayList<>()).add(c);
        }
        JsonObject r = ok("");
        if (byType.size() == 1) {
            Map.Entry<Integer, List<JsonObject>> only = byType.entrySet().iterator().next();
            r.addProperty("submit_status", 1);
            r.addProperty("cart_ids", ids(only.getValue()));
            r.addProperty("live_goods_type", only.getKey());
            return r;
        }
        JsonArray list = new JsonArray();
        byType.entrySet().stream().sorted(Map.Entry.comparingByKey()).forEach(t -> {
            int count = 0;
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonObject c : t.getValue()) {
                JsonObject g = goods(str(c, "goods_id"));
                count += num(c, "buy_num");
                amount = amount.add(price(g, spec(g, str(c, "spec_id"))).multiply(BigDecimal.valueOf(num(c, "buy_num"))));
            }
            JsonObject info = new JsonObject();
            info.addProperty("group_name", str(data.getAsJsonObject("live_goods_types"), String.valueOf(t.getKey())));
            info.addProperty("goods_count", count);
            info.addProperty("order_amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            info.addProperty("cart_ids", ids(t.getValue()));
            info.addProperty("live_goods_type", t.getKey());
            list.add(info);
        });
        r.addProperty("submit_status", 0);
        r.add("list", list);
        return r;
    }

    //cart_ids：逗号分隔，允许末尾的逗号；有一个不存在就整体拒绝
    private List<JsonObject> cartLines(Map<String, String> p) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : param(p, "cart_ids").split(",")) {
            if (!id.trim().isEmpty()) lines.add(find(cart, "id", id.trim(), "购物车里没有这件商品"));
        }
        if (lines.isEmpty()) throw new ApiError(4001, "请先选择商品");
        return lines;
    }

    // ---------------- 下单与订单 ----------------

    private JsonObject confirm(Map<String, String> p) {
        JsonObject address = address(param(p, "address_id"));
        List<JsonObject> items = new ArrayList<>();
        if (!param(p, "cart_ids").isEmpty()) {
            for (JsonObject c : cartLines(p)) {
                JsonObject g = goods(str(c, "goods_id")), sp = spec(g, str(c, "spec_id"));
                checkStock(g, sp, num(c, "buy_num"));
                JsonObject item = line(g, sp, num(c, "buy_num"));
                item.addProperty("cart_id", str(c, "id"));
                items.add(item);
            }
        } else if (!param(p, "goods_id").isEmpty()) {
            JsonObject g = goods(param(p, "goods_id")), sp = spec(g, param(p, "spec_id"));
            int quantity = quantity(p, "quantity");
            checkStock(g, sp, quantity);
            items.add(line(g, sp, quantity));
        } else {
            throw new ApiError(4001, "请选择要购买的商品");
        }
        JsonArray stores = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (List<JsonObject> shopItems : byShop(items).values()) {
            JsonObject store = new JsonObject(), money = money(shopItems);
            JsonObject shop = find(data.getAsJsonArray("shops"), "shop_id", str(shopItems.get(0), "shop_id"), "店铺不存在");
            store.addProperty("shop_id", str(shop, "shop_id"));
            store.addProperty("shop_name", str(shop, "shop_name"));
            JsonArray goodsList = new JsonArray();
            shopItems.forEach(goodsList::add);
            store.add("goods_list", goodsList);
            store.addProperty("shop_order_money", str(money, "order_money"));
            store.addProperty("shippin_money", str(money, "shipping_money"));
            stores.add(store);
            total = total.add(money(money, "order_money"));
        }
        lastConfirm = new JsonObject();
        lastConfirm.addProperty("address_id", address == null ? "" : str(address, "id"));
        JsonArray all = new JsonArray();
        items.forEach(all::add);
        lastConfirm.add("items", all);
        JsonObject r = ok("");
        if (address != null) r.add("address", address);
        r.add("order", stores);
        r.addProperty("order_money", total.toPlainString());
        return r;
    }

    //按最近一次确认的订单，每个店铺生成一个待付款订单，移出已购买的购物车商品，返回支付参数
    private JsonObject pay(Map<String, String> p) {
        if (lastConfirm == null) throw new ApiError(4009, "请先确认订单");
        int payType = num(p, "pay_type", 0);
        if (payType != 1 && payType != 2) throw new ApiError(4001, "不支持的支付方式");
        String addressId = param(p, "address_id").isEmpty() ? str(lastConfirm, "address_id") : param(p, "address_id");
        if (addressId.isEmpty()) throw new ApiError(4001, "请选择收货地址");
        JsonObject address = address(addressId);
        List<JsonObject> items = new ArrayList<>();
        lastConfirm.getAsJsonArray("items").forEach(e -> items.add(e.getAsJsonObject()));
        List<JsonObject> made = new ArrayList<>();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (List<JsonObject> shopItems : byShop(items).values()) {
            JsonObject order = newOrder(String.valueOf(nextId++), shopItems, address, param(p, "remark"), now);
            order.addProperty("anchor_id", param(p, "anchor_id"));
            made.add(order);
            for (JsonObject item : shopItems) {
                for (int i = cart.size() - 1; i >= 0; i--) {
                    if (str(cart.get(i).getAsJsonObject(), "id").equals(str(item, "cart_id"))) cart.remove(i);
                }
            }
        }
        lastConfirm = null;
        JsonObject r = ok("");
        List<String> ids = new ArrayList<>();
        made.forEach(o -> ids.add(str(o, "order_id")));
        r.addProperty("order_ids", String.join(",", ids));
        if (payType == 1) r.add("payObj", weixinPay(made));
        else r.addProperty("payStr", alipayString(made));
        return r;
    }

    private JsonObject orderDetail(Map<String, String> p) {
        JsonObject r = order(p).deepCopy();
        r.remove("logistics");
        r.addProperty("rsp_code", 1);
        r.addProperty("rsp_msg", "");
        return r;
    }

    private JsonObject logistics(Map<String, String> p) {
        JsonObject order = order(p);
        List<JsonObject> nodes = new ArrayList<>();
        if (order.has("logistics")) order.getAsJsonArray("logistics").forEach(e -> nodes.add(e.getAsJsonObject()));
        nodes.sort(Comparator.comparing((JsonObject o) -> str(o, "acceptTime")).reversed());
        JsonArray list = new JsonArray();
        nodes.forEach(list::add);
        JsonObject r = ok(list.size() == 0 ? "暂无物流信息" : "");
        r.add("list", list);
        return r;
    }

    //待付款订单去支付：2 支付宝订单串，5 H5 支付页地址
    private JsonObject payOrder(Map<String, String> p) {
        JsonObject order = order(p);
        if (num(order, "order_status") != 0) throw new ApiError(4009, "订单不是待付款状态，不能支付");
        int payType = num(p, "pay_type", 0);
        JsonObject r = ok("");
        if (payType == 2) r.addProperty("payStr", alipayString(List.of(order)));
        else if (payType == 5) r.addProperty("payStr", base + "/h5/pay?order_id=" + str(order, "order_id"));
        else throw new ApiError(4001, "不支持的支付方式");
        return r;
    }

    private JsonObject changeStatus(Map<String, String> p, int from, int to, String refused, String done) {
        JsonObject order = order(p);
        if (num(order, "order_status") != from) throw new ApiError(4009, refused);
        order.addProperty("order_status", to);
        return ok(done);
    }

    //只能删除已关闭(-1)、已收货(3)或交易完成(4)的订单
    private JsonObject deleteOrder(Map<String, String> p) {
        JsonObject order = order(p);
        if (!Arrays.asList(-1, 3, 4).contains(num(order, "order_status"))) throw new ApiError(4009, "只能删除已关闭或已完成的订单");
        orders.remove(order);
        return ok("订单已删除");
    }

    private JsonObject applyRefund(Map<String, String> p) {
        JsonObject order = order(p);
        int type = num(p, "refund_type", 0);
        if (!Arrays.asList(1, 2, 3).contains(num(order, "order_status"))) throw new ApiError(4009, "该订单不能申请退款");
        if (num(order, "refund_status") != 0) throw new ApiError(4009, "该订单已申请过退款");
        if (type != 1 && type != 2) throw new ApiError(4001, "退款类型不正确");
        String reason = req(p, "reason", "请选择退款原因");
        order.addProperty("refund_status", 1);
        order.addProperty("refund_type", type);
        order.addProperty("refund_goods_status", param(p, "goods_status"));
        order.addProperty("refund_reason", reason);
        order.addProperty("refund_remark", param(p, "remark"));
        return ok("退款申请已提交");
    }

    /** H5 页面：支付页显示订单号与金额，其它页显示路径与参数 */
    synchronized String h5Page(String path, Map<String, String> q) {
        if (path.equals("h5/pay")) {
            JsonObject order = order(q);
            return "<h3>订单支付</h3><p>订单号：" + str(order, "order_no") + "</p><p>应付：￥" + str(order, "pay_money") + "</p>";
        }
        return "<h3>" + path + "</h3><p>" + q + "</p>";
    }


    private JsonObject weixinPay(List<JsonObject> orders) {
        JsonObject o = new JsonObject();
        String no = str(orders.get(0), "order_no");
        o.addProperty("appid", "wxvelrozo0000001");
        o.addProperty("partnerid", "1900000109");
        // WeChat Pay issues the real prepay id from its order API; here it is built from the first
        // order's number and the total of all orders in cents, so a total of 12.50 gives a suffix
        // of P1250.
        o.addProperty("prepayid", "wx" + no + "P" + total(orders).movePointRight(2).toBigInteger());
        o.addProperty("noncestr", md5(no + str(orders.get(0), "create_time")).substring(0, 16));
        o.addProperty("timestamp", String.valueOf(time(str(orders.get(0), "create_time"))));
        o.addProperty("package", "Sign=WXPay");
        StringBuilder signed = new StringBuilder();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            signed.append(signed.length() == 0 ? "" : "&").append(k).append('=').append(str(o, k));
        }
        // WeChat Pay signs by appending &key= and the merchant API key to the sorted fields before
        // taking the uppercase MD5; this sign hashes only the six sorted fields, with no key.
        o.addProperty("sign", md5(signed.toString()).toUpperCase());
        return o;
    }

    private String alipayString(List<JsonObject> orders) {
        List<String> nos = new ArrayList<>();
        orders.forEach(o -> nos.add(str(o, "order_no")));
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", String.join(",", nos));
        biz.addProperty("total_amount", total(orders).toPlainString());
        biz.addProperty("subject", str(orders.get(0), "shop_name") + "订单");
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String params = "app_id=2021000100000000&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + URLEncoder.encode(str(orders.get(0), "create_time"), StandardCharsets.UTF_8) + "&version=1.0";
        // sign_type says RSA2, which Alipay defines as an SHA256withRSA signature in Base64, but
        // this sign is the lowercase hex MD5 of the parameter string, and in this string only
        // biz_content and timestamp are URL-encoded.
        return params + "&sign=" + md5(params);
    }

    private static BigDecimal total(List<JsonObject> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders) total = total.add(money(o, "order_money"));
        return total;
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
