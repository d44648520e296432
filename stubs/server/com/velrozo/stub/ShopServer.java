// Stand-in of the shop's API server (商城接口替身): JDK HttpServer + Gson, on 127.0.0.1 only.
package com.velrozo.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * 接口：POST 表单(UTF-8) 到 /路径，应答为带 rsp_code、rsp_msg 的 JSON(路径见 ShopApi.handle)；
 * 另有 GET /sug?q=…(淘宝 suggest 格式的联想词)、GET /h5/…(H5 页)、GET /img/….png(纯色占位图)。
 * 单独运行：java -cp stubs/server:gson.jar com.velrozo.stub.ShopServer [端口]
 */
public class ShopServer {
    public static final int DEFAULT_PORT = 18080;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static ShopServer defaultServer;

    private final HttpServer http;
    private final ShopApi state;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        state = new ShopApi("http://127.0.0.1:" + http.getAddress().getPort());
        http.createContext("/", this::serve);
        http.start();
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException("商城接口替身无法在端口 " + port + " 启动", e);
        }
    }

    /** 在配置的端口(app_config.json 的 api_host，或 -Dshop.port)启动一次，之后返回同一个实例 */
    public static synchronized ShopServer startDefault() {
        if (defaultServer == null) defaultServer = start(configuredPort());
        return defaultServer;
    }

    public synchronized void stop() {
        http.stop(0);
        synchronized (ShopServer.class) {
            if (defaultServer == this) defaultServer = null;
        }
    }

    /** 重新载入种子数据，让每个测试从同样的状态开始 */
    public void reset() {
        state.reset();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    static int configuredPort() {
        if (System.getProperty("shop.port") != null) return Integer.getInteger("shop.port");
        try (InputStream in = ShopServer.class.getClassLoader().getResourceAsStream("app_config.json")) {
            if (in != null) {
                JsonObject config = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                int port = URI.create(config.get("api_host").getAsString()).getPort();
                if (port > 0) return port;
            }
        } catch (Exception ignored) {
        }
        return DEFAULT_PORT;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        try {
            if ("POST".equals(ex.getRequestMethod())) {
                answer(ex, 200, state.handle(path, form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))));
            } else if (path.equals("sug")) {
                send(ex, 200, "application/json", GSON.toJson(state.suggest(query.getOrDefault("q", "").trim())).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("img/")) {
                send(ex, 200, "image/png", picture(path));
            } else if (path.startsWith("h5/")) {
                String html = "<html><head><meta charset=\"utf-8\"></head><body>" + state.h5Page(path, query) + "</body></html>";
                send(ex, 200, "text/html", html.getBytes(StandardCharsets.UTF_8));
            } else {
                answer(ex, 405, error(4001, "接口请使用 POST 请求"));
            }
        } catch (ShopState.ApiError e) {
            answer(ex, 200, error(e.code, e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(ex, 500, error(5000, "服务器出错了：" + e));
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject r = ShopState.ok(message);
        r.addProperty("rsp_code", code);
        return r;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    //每张图一个由名字算出的浅色
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.95f);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void answer(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : configuredPort());
        System.out.println("商城接口替身已启动：http://127.0.0.1:" + server.getPort());
    }
}
