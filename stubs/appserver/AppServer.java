// Stand-in for the app's HTTP server (the maker's server can't be had); bank charges and recharges are billing and stay unpaid.
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class AppServer {
    private static final List<Integer> INCOME = Arrays.asList(1, 3, 5, 6, 8, 9, 11, 13, 15);
    private static final List<Integer> EXPENSE = Arrays.asList(4, 7, 10, 12, 14, 16, 17);
    private static volatile boolean billingPaid;

    private final HttpServer server;
    private final JSONObject data;
    private final Map<String, byte[]> files = new HashMap<>();
    private long seq = 1000;

    private static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    public static void setBillingPaid(boolean paid) {
        billingPaid = paid;
    }

    public static AppServer start(int port) {
        try {
            return new AppServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8092);
        System.out.println("AppServer on http://localhost:" + s.server.getAddress().getPort());
    }

    private AppServer(int port) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/appserver/data.json")), UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") || path.startsWith("/avatar/")) {
                serveBytes(ex, path);
                return;
            }
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            byte[] upload = null;
            if (type != null && type.startsWith("multipart/form-data")) {
                upload = parseMultipart(body, type, p);
            } else {
                parseForm(new String(body, ISO_8859_1), p);
            }
            JSONObject res = new JSONObject(true);
            try {
                JSONObject me = find("accounts", "accessToken", p.get("access_token"));
                if (me == null) {
                    throw new Fail("请重新登录");
                }
                Object result = route(path, p, me, upload);
                res.fluentPut("resultCode", 1).fluentPut("resultMsg", "成功").put("data", result);
            } catch (Fail f) {
                res.fluentPut("resultCode", 0).fluentPut("resultMsg", f.getMessage()).put("data", null);
            }
            send(ex, 200, "application/json; charset=utf-8", JSON.toJSONBytes(res, SerializerFeature.WriteMapNullValue));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        }
    }

    private Object route(String path, Map<String, String> p, JSONObject me, byte[] upload) {
        switch (path) {
            case "/pay/receipt/pay": {
                String to = need(p, "toUserId"), money = need(p, "money");
                BigDecimal m = amount(money);
                checkSecret(me, p, to + money);
                pay(me, to, m, 10, 11, newId(), "收款码付款", p.getOrDefault("description", "收款码收款"));
                return null;
            }
            case "/transfer/send": {
                String to = need(p, "toUserId"), money = need(p, "money"), remark = p.getOrDefault("remark", "");
                BigDecimal m = amount(money);
                checkSecret(me, p, to + money + remark);
                String id = newId();
                pay(me, to, m, 7, 8, id, "转账", "转账收款");
                JSONObject t = new JSONObject(true).fluentPut("id", id).fluentPut("userId", me.getString("userId")).fluentPut("toUserId", to)
                        .fluentPut("money", m).fluentPut("remark", remark).fluentPut("createTime", now()).fluentPut("status", 1);
                list(data, "transfers").add(t);
                return t;
            }
            case "/user/consumeRecord/list": {
                int code = number(p.get("typeCode"), 1), index = number(p.get("pageIndex"), 0), size = number(p.get("pageSize"), 1);
                List<JSONObject> rows = new ArrayList<>();
                JSONArray all = list(me, "records");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JSONObject r = all.getJSONObject(i);
                    int t = r.getIntValue("type");
                    if (code == 1 ? INCOME.contains(t) : code == 2 ? EXPENSE.contains(t) : code == 3 && t == 2) {
                        rows.add(r);
                    }
                }
                int from = Math.min(rows.size(), index * size);
                return new JSONObject().fluentPut("pageData", rows.subList(from, Math.min(rows.size(), from + size)));
            }
            case "/transfer/detail": {
                JSONObject t = get("transfers", "id", p.get("id"));
                if (!me.getString("userId").equals(t.getString("userId")) && !me.getString("userId").equals(t.getString("toUserId"))) {
                    throw new Fail("参数错误");
                }
                return t;
            }
            case "/redPacket/detail":
                return new JSONObject().fluentPut("packet", get("redPackets", "id", p.get("id")));
            case "/bank/list":
                return list(me, "bankCards");
            case "/user/balance":
                return new JSONObject().fluentPut("balance", me.getBigDecimal("balance"));
            case "/user/recharge/wx": {
                String prepayId = "wx" + order(me, amount(need(p, "price")), "wx"), nonce = md5(prepayId + System.nanoTime()).substring(0, 16);
                return new JSONObject(true).fluentPut("appId", "YOUR_WECHAT_APP_ID").fluentPut("partnerId", "appserver").fluentPut("prepayId", prepayId)
                        .fluentPut("nonceStr", nonce).fluentPut("timeStamp", now() + "").fluentPut("sign", md5(prepayId + nonce).toUpperCase());
            }
            case "/user/recharge/alipay": {
                BigDecimal m = amount(need(p, "price"));
                return "out_trade_no=" + order(me, m, "alipay") + "&total_amount=" + m.toPlainString() + "&subject=充值";
            }
            case "/redPacket/send": {
                String type = need(p, "type"), money = need(p, "moneyStr"), count = need(p, "count"),
                        greetings = need(p, "greetings"), to = need(p, "toUserId");
                BigDecimal m = amount(money);
                JSONObject rp = packet(me, to, m, count, greetings, type);
                checkSecret(me, p, type + money + count + greetings + to);
                debit(me, m);
                list(data, "redPackets").add(rp);
                record(me, rp.getString("id"), 4, m, "发红包", rp.getString("id"), to);
                return rp;
            }
            case "/redPacket/sendByBank": {
                JSONObject rp = packet(me, p.get("roomJid"), amount(need(p, "moneyStr")), need(p, "count"), need(p, "greetings"), need(p, "type"));
                if (!billingPaid) {
                    throw new Fail("未支付");
                }
                list(data, "redPackets").add(rp);
                return rp;
            }
            case "/upload": {
                if (upload == null) {
                    throw new Fail("参数错误");
                }
                String ext = p.getOrDefault("fileName", "").replaceAll("^.*?(\\.[A-Za-z0-9]+)?$", "$1");
                String name = newId() + ext;
                files.put(name, upload);
                return new JSONObject().fluentPut("url", "http://localhost:" + server.getAddress().getPort() + "/files/" + name);
            }
            default:
                throw new Fail("参数错误");
        }
    }

    private void pay(JSONObject me, String to, BigDecimal m, int payerType, int payeeType, String id, String payerDesc, String payeeDesc) {
        JSONObject payee = get("accounts", "userId", to);
        debit(me, m);
        payee.put("balance", payee.getBigDecimal("balance").add(m));
        record(me, id, payerType, m, payerDesc, null, to);
        record(payee, id, payeeType, m, payeeDesc, null, me.getString("userId"));
    }

    private void debit(JSONObject me, BigDecimal m) {
        BigDecimal balance = me.getBigDecimal("balance");
        if (balance.compareTo(m) < 0) {
            throw new Fail("余额不足");
        }
        me.put("balance", balance.subtract(m));
    }

    private void record(JSONObject owner, String id, int type, BigDecimal m, String desc, String redPacketId, String userId) {
        list(owner, "records").add(new JSONObject(true).fluentPut("id", id).fluentPut("type", type).fluentPut("money", m).fluentPut("time", now())
                .fluentPut("desc", desc).fluentPut("redPacketId", redPacketId).fluentPut("userId", userId));
    }

    private JSONObject packet(JSONObject me, String to, BigDecimal m, String count, String greetings, String type) {
        return new JSONObject(true).fluentPut("id", newId()).fluentPut("userId", me.getString("userId")).fluentPut("userName", me.getString("nickName"))
                .fluentPut("toUserId", to).fluentPut("money", m).fluentPut("count", number(count, 1)).fluentPut("greetings", greetings)
                .fluentPut("type", number(type, 1)).fluentPut("status", 0).fluentPut("sendTime", now());
    }

    private String order(JSONObject me, BigDecimal price, String channel) {
        String id = newId();
        list(data, "orders").add(new JSONObject(true).fluentPut("id", id).fluentPut("userId", me.getString("userId")).fluentPut("price", price)
                .fluentPut("channel", channel).fluentPut("status", 0));
        return id;
    }

    private void checkSecret(JSONObject me, Map<String, String> p, String signText) {
        String time = p.get("time");
        if (time == null || !md5(signText + time + md5(me.getString("payPassword"))).equals(p.get("secret"))) {
            throw new Fail("支付密码错误");
        }
    }

    private JSONObject find(String listName, String key, String value) {
        for (Object o : list(data, listName)) {
            if (value != null && value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject get(String listName, String key, String value) {
        JSONObject o = find(listName, key, value);
        if (o == null) {
            throw new Fail("参数错误");
        }
        return o;
    }

    private static JSONArray list(JSONObject o, String key) {
        if (o.getJSONArray(key) == null) {
            o.put(key, new JSONArray());
        }
        return o.getJSONArray(key);
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) {
            throw new Fail("参数错误");
        }
        return v;
    }

    private static BigDecimal amount(String s) {
        try {
            BigDecimal m = new BigDecimal(s);
            if (m.signum() > 0) {
                return m;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Fail("参数错误");
    }

    private static int number(String s, int min) {
        try {
            int n = Integer.parseInt(s);
            if (n >= min) {
                return n;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Fail("参数错误");
    }

    private String newId() {
        return String.valueOf(++seq);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void serveBytes(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String name = path.substring(path.indexOf('/', 1) + 1);
        if (path.startsWith("/files/")) {
            bytes = files.get(name);
        } else {
            JSONObject acc = find("accounts", "userId", name);
            String avatar = acc == null ? null : acc.getString("avatar");
            bytes = avatar == null ? null : Files.readAllBytes(Paths.get(avatar));
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, bytes == null ? 404 : 200, type == null ? "application/octet-stream" : type, bytes == null ? new byte[0] : bytes);
    }

    private static void parseForm(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] parseMultipart(byte[] body, String type, Map<String, String> p) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] file = null;
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
            if (h < 0 || !name.find() || name.start() > h) {
                continue;
            }
            String value = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            if (fileName.find()) {
                if (name.group(1).equals("file")) {
                    file = value.getBytes(ISO_8859_1);
                    p.put("fileName", new String(fileName.group(1).getBytes(ISO_8859_1), UTF_8));
                }
            } else {
                p.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
            }
        }
        return file;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
