/*
 * Stand-in for the shop's backend API, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers the app's form POSTs under /sampv2/ from a catalogue file (banners, notices,
 * version, goods, seeded orders) and keeps orders in memory. Payment is billing: orders are made
 * unpaid and the stand-in never marks one paid. It also draws the catalogue's images (img/*.png).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {
    private static final String BASE = "/sampv2/";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final JsonObject catalogue;
    private final List<JsonObject> orders = Collections.synchronizedList(new ArrayList<JsonObject>());
    private final AtomicInteger counter = new AtomicInteger();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static void main(String[] args) {
        BackendServer backend = start(Integer.parseInt(args[0]),
                args.length > 1 ? args[1] : "stubs/backend/catalogue.json");
        System.out.println("Backend stand-in at " + backend.baseUrl());
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) serving the given catalogue. */
    public static BackendServer start(int port, String cataloguePath) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new BackendServer(port, cataloguePath);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackendServer(int port, String cataloguePath) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(cataloguePath), StandardCharsets.UTF_8)) {
            catalogue = new JsonParser().parse(reader).getAsJsonObject();
        }
        if (catalogue.has("orders")) {
            for (JsonElement seed : catalogue.getAsJsonArray("orders")) {
                orders.add(seed.getAsJsonObject().deepCopy());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } catch (RuntimeException e) {
                    send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                } finally {
                    exchange.close();
                }
            }
        });
        server.setExecutor(executor);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + BASE;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String route = path.startsWith(BASE) ? path.substring(BASE.length()) : "";
        if (route.matches("img/[A-Za-z0-9_.-]+\\.png")) {
            send(exchange, 200, "image/png", image(route));
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> form = readForm(exchange.getRequestBody());
        JsonObject answer;
        switch (route) {
            case "banner/index.html":
                answer = ok(banners());
                break;
            case "mai/configs.html":
                answer = ok(catalogue.get("configs"));
                break;
            case "update/index.html":
                answer = ok(catalogue.get("version"));
                break;
            case "mai/goods.html":
                answer = ok(goodsTypes());
                break;
            case "mai/goodinfo.html":
                answer = goodInfo(form.get("goodid"));
                break;
            case "mai/register.html":
                answer = isQQ(form.get("qq")) ? fail(1, "绑定成功") : fail(0, "QQ号码有误");
                break;
            case "zan/avatar.html":
                answer = isQQ(form.get("qq")) ? ok(baseUrl() + "img/avatar_" + form.get("qq") + ".png")
                        : fail(0, "QQ号码有误");
                break;
            case "Mai/neworder.html":
            case "mai/alipay.html":
            case "mai/qqzf.html":
                answer = newOrder(route, form, exchange);
                break;
            case "mai/orders.html":
                answer = ordersOf(form.get("qq"));
                break;
            case "mai/getorderparam.html":
            case "mai/getorderinfo.html":
            case "mai/resetorderparam.html":
                answer = orderParams(route, form);
                break;
            default:
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
        }
        if (answer != null) {
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonArray goodsTypes() {
        JsonArray types = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("goodstypes")) {
            JsonObject type = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("typeimg", absolute(str(type, "typeimg")));
            JsonArray goods = new JsonArray();
            for (JsonElement g : type.getAsJsonArray("goods")) {
                JsonObject item = new JsonObject();
                item.addProperty("goodid", str(g.getAsJsonObject(), "goodid"));
                item.addProperty("gname", str(g.getAsJsonObject(), "gname"));
                item.addProperty("gpic", absolute(str(g.getAsJsonObject(), "gpic")));
                goods.add(item);
            }
            out.add("goods", goods);
            types.add(out);
        }
        return types;
    }

    private JsonObject goodInfo(String goodid) {
        JsonObject goods = findGoods(goodid);
        if (goods == null) {
            return fail(0, "商品不存在");
        }
        JsonObject out = new JsonObject();
        for (String key : new String[]{"goodid", "gname", "gdesc"}) {
            out.addProperty(key, str(goods, key));
        }
        out.add("skus", goods.get("skus").deepCopy());
        out.add("params", goods.get("params").deepCopy());
        return ok(out);
    }

    /** Mai/neworder, mai/alipay and mai/qqzf: each makes a new unpaid order and answers its way. */
    private JsonObject newOrder(String route, Map<String, String> form, HttpExchange exchange) throws IOException {
        String error = null;
        JsonObject goods = findGoods(form.get("goodid"));
        JsonObject sku = goods == null ? null : find(goods.getAsJsonArray("skus"), "skuid", form.get("goodskuid"));
        JsonObject values = new JsonObject();
        if (goods == null) {
            error = "商品不存在";
        } else if (sku == null) {
            error = "商品规格不存在";
        } else if (!isQQ(form.get("qq"))) {
            error = "QQ号码有误";
        } else {
            error = collectParams(goods, form, values);
        }
        if (error != null) {
            if (route.equals("mai/alipay.html")) {
                send(exchange, 400, "text/plain; charset=utf-8", error.getBytes(StandardCharsets.UTF_8));
                return null;
            }
            return fail(0, error);
        }
        String orderno = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%03d", counter.incrementAndGet());
        JsonObject order = new JsonObject();
        order.addProperty("orderno", orderno);
        order.addProperty("qq", form.get("qq"));
        order.addProperty("goodid", str(goods, "goodid"));
        order.addProperty("skuid", str(sku, "skuid"));
        order.addProperty("adtime", String.valueOf(now()));
        order.addProperty("orderstatus", "0");
        order.addProperty("apierror", "");
        order.add("params", values);
        orders.add(order);

        String price = str(sku, "skuprice");
        if (route.equals("Mai/neworder.html")) {
            return ok(orderno);
        }
        if (route.equals("mai/alipay.html")) {
            String text = "app_id=stub&out_trade_no=" + orderno + "&total_amount=" + price
                    + "&subject=" + URLEncoder.encode(str(goods, "gname"), "UTF-8");
            send(exchange, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            return null;
        }
        JsonObject wallet = catalogue.getAsJsonObject("qqwallet");
        JsonObject pay = new JsonObject();
        pay.addProperty("appId", str(wallet, "appId"));
        pay.addProperty("bargainorId", str(wallet, "bargainorId"));
        pay.addProperty("nonce", hex(bytes(8)));
        pay.addProperty("pubAcc", "");
        pay.addProperty("pubAccHint", "");
        pay.addProperty("serialNumber", orderno);
        pay.addProperty("timeStamp", now());
        pay.addProperty("tokenId", hmac(orderno + "|" + price + "|" + form.get("qq"), str(wallet, "key")).substring(0, 32));
        StringBuilder signed = new StringBuilder();
        for (String key : new String[]{"appId", "bargainorId", "nonce", "pubAcc", "serialNumber", "timeStamp", "tokenId"}) {
            signed.append(signed.length() == 0 ? "" : "&").append(key).append('=').append(pay.get(key).getAsString());
        }
        pay.addProperty("sign", hmac(signed.toString(), str(wallet, "key") + "&"));
        return ok(pay);
    }

    /** Puts the goods' parameter values from the form into values; a message when one is blank. */
    private String collectParams(JsonObject goods, Map<String, String> form, JsonObject values) {
        for (JsonElement e : goods.getAsJsonArray("params")) {
            String name = str(e.getAsJsonObject(), "paramname");
            String value = form.get(name);
            if (value == null || value.trim().isEmpty()) {
                return "参数填写不完整";
            }
            values.addProperty(name, value.trim());
        }
        return null;
    }

    private JsonObject ordersOf(String qq) {
        if (!isQQ(qq)) {
            return fail(0, "QQ号码有误");
        }
        List<JsonObject> mine = new ArrayList<>();
        synchronized (orders) {
            for (JsonObject order : orders) {
                if (qq.equals(str(order, "qq"))) {
                    mine.add(0, order);
                }
            }
        }
        // Newest first; orders of the same second keep the later-made one first (stable sort).
        Collections.sort(mine, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Long.parseLong(str(b, "adtime")), Long.parseLong(str(a, "adtime")));
            }
        });
        JsonArray result = new JsonArray();
        for (JsonObject order : mine) {
            JsonObject goods = findGoods(str(order, "goodid"));
            JsonObject sku = find(goods.getAsJsonArray("skus"), "skuid", str(order, "skuid"));
            JsonObject row = new JsonObject();
            row.addProperty("orderno", str(order, "orderno"));
            row.addProperty("goodid", str(goods, "goodid"));
            row.addProperty("goodname", str(goods, "gname"));
            row.addProperty("gpic", absolute(str(goods, "gpic")));
            row.addProperty("zannum", str(sku, "zannum"));
            row.addProperty("orderprice", str(sku, "skuprice"));
            row.addProperty("adtime", str(order, "adtime"));
            row.addProperty("orderstatus", str(order, "orderstatus"));
            row.addProperty("apierror", str(order, "apierror"));
            result.add(row);
        }
        return ok(result);
    }

    /** mai/getorderparam, mai/getorderinfo and mai/resetorderparam: one order's parameters. */
    private JsonObject orderParams(String route, Map<String, String> form) {
        JsonObject order = find(orders, "orderno", form.get("orderno"));
        if (order == null) {
            return fail(0, "订单不存在");
        }
        JsonObject goods = findGoods(str(order, "goodid"));
        synchronized (order) {
            JsonObject values = order.getAsJsonObject("params");
            if (route.equals("mai/resetorderparam.html")) {
                JsonObject fresh = new JsonObject();
                String error = collectParams(goods, form, fresh);
                if (error != null) {
                    return fail(0, error);
                }
                order.add("params", fresh);
                order.addProperty("apierror", "");
                return fail(1, "提交成功");
            }
            boolean full = route.equals("mai/getorderparam.html");
            JsonArray params = new JsonArray();
            for (JsonElement e : goods.getAsJsonArray("params")) {
                JsonObject param = e.getAsJsonObject();
                JsonObject out = new JsonObject();
                for (String key : full ? new String[]{"paramname", "paramchina", "paramalia", "paramtype"}
                        : new String[]{"paramname", "paramchina"}) {
                    out.addProperty(key, str(param, key));
                }
                out.addProperty("paramvalue", str(values, str(param, "paramname")));
                params.add(out);
            }
            if (full) {
                return ok(params);
            }
            JsonObject info = new JsonObject();
            info.addProperty("goodid", str(goods, "goodid"));
            info.addProperty("goodname", str(goods, "gname"));
            info.add("params", params);
            return ok(info);
        }
    }

    private JsonObject findGoods(String goodid) {
        for (JsonElement type : catalogue.getAsJsonArray("goodstypes")) {
            JsonObject goods = find(type.getAsJsonObject().getAsJsonArray("goods"), "goodid", goodid);
            if (goods != null) {
                return goods;
            }
        }
        return null;
    }

    private static JsonObject find(Iterable<? extends JsonElement> items, String key, String value) {
        if (value == null) {
            return null;
        }
        synchronized (items) {
            for (JsonElement e : items) {
                if (value.equals(str(e.getAsJsonObject(), key))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean isQQ(String qq) {
        return qq != null && qq.matches("[1-9][0-9]{4,10}");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private JsonObject ok(Object result) {
        JsonObject answer = fail(1, "ok");
        answer.add("result", result instanceof JsonElement ? ((JsonElement) result).deepCopy() : gson.toJsonTree(result));
        return answer;
    }

    private static JsonObject fail(int status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** The banners with their relative image addresses made absolute. */
    private JsonArray banners() {
        JsonArray out = catalogue.getAsJsonArray("banners").deepCopy();
        for (JsonElement e : out) {
            e.getAsJsonObject().addProperty("img", absolute(str(e.getAsJsonObject(), "img")));
        }
        return out;
    }

    private String absolute(String address) {
        return address.startsWith("http://") || address.startsWith("https://") ? address : baseUrl() + address;
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            form.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    /** A small solid PNG whose colour comes from the name. */
    private static byte[] image(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() & 0xFFFFFF).brighter().getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String hmac(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
