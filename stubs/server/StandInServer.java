// Stand-in for the app's own server (not available here): a small HTTP server for the calls the
// app makes, reached through the JVM's proxy settings. Plain requests arrive in absolute form;
// https arrives as CONNECT and is served inside the tunnel with the certificate of the keystore
// given by -Dserver.keystore (PKCS12, password -Dserver.keystore.password). It logs to standard
// output, or to the file -Dserver.log.
// Codes for login are printed to the log ("SMS to <phone>: <code>"), as there is no SMS here.
// Billing is not rebuilt: getauth and the pay order always answer unpaid.
package server;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class StandInServer {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final long codeTtlMillis;
    private final Map<String, String> config = new LinkedHashMap<>();
    private final Map<String, long[]> codes = new ConcurrentHashMap<>();
    private final Map<String, String> orders = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> usersByPhone = new ConcurrentHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(10000);
    private SSLContext sslContext;

    StandInServer(String configFile, long codeTtlSeconds) throws IOException {
        this.codeTtlMillis = codeTtlSeconds * 1000;
        Properties props = new Properties() {
            @Override
            public synchronized Object put(Object key, Object value) {
                config.put((String) key, (String) value);
                return super.put(key, value);
            }
        };
        try (InputStream in = new FileInputStream(configFile)) {
            props.load(in);
        }
    }

    public static void main(String[] args) throws Exception {
        String logFile = System.getProperty("server.log");
        if (logFile != null) {
            System.setOut(new PrintStream(new FileOutputStream(logFile, true), true, "UTF-8"));
        }
        int port = Integer.parseInt(System.getProperty("server.port", "8888"));
        String config = System.getProperty("server.config", "stubs/server/config.properties");
        long ttl = Long.parseLong(System.getProperty("server.code.ttl.seconds", "300"));
        StandInServer server = new StandInServer(config, ttl);
        String keystore = System.getProperty("server.keystore");
        if (keystore != null) {
            server.sslContext = sslContext(keystore, System.getProperty("server.keystore.password", "changeit"));
        }
        server.serve(port);
    }

    private static SSLContext sslContext(String file, String password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    void serve(int port) throws IOException {
        try (ServerSocket serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            log("listening on 127.0.0.1:" + port);
            while (true) {
                Socket socket = serverSocket.accept();
                new Thread(() -> handle(socket)).start();
            }
        }
    }

    private void handle(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String requestLine = readLine(in);
            if (requestLine == null) {
                return;
            }
            if (requestLine.startsWith("CONNECT ")) {
                readHeaders(in);
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                if (sslContext == null) {
                    return;
                }
                SSLSocket tls = (SSLSocket) sslContext.getSocketFactory().createSocket(s, null, s.getPort(), false);
                tls.setUseClientMode(false);
                tls.startHandshake();
                InputStream tin = tls.getInputStream();
                String line;
                while ((line = readLine(tin)) != null && !line.isEmpty()) {
                    if (!respond(line, tin, tls.getOutputStream())) {
                        break;
                    }
                }
                tls.close();
            } else {
                String line = requestLine;
                while (line != null && !line.isEmpty() && respond(line, in, s.getOutputStream())) {
                    line = readLine(in);
                }
            }
        } catch (Exception e) {
            log("connection error: " + e);
        }
    }

    /**
     * Answers one request; the connection is closed after it, so each call goes through the proxy anew.
     */
    private boolean respond(String requestLine, InputStream in, OutputStream out) throws IOException {
        String[] parts = requestLine.split(" ");
        Map<String, String> headers = readHeaders(in);
        byte[] body = new byte[0];
        String length = headers.get("content-length");
        if (length != null) {
            body = in.readNBytes(Integer.parseInt(length.trim()));
        }
        URI uri = URI.create(parts[1]);
        Map<String, String> query = parseQuery(uri.getRawQuery());
        String answer = route(parts[0], uri.getPath(), query, new String(body, StandardCharsets.UTF_8));
        log(parts[0] + " " + uri.getPath() + " -> " + (answer == null ? 404 : 200));
        byte[] bytes = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
        String head = (answer == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK") + "\r\n"
                + "Content-Type: application/json;charset=UTF-8\r\nContent-Length: " + bytes.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
        return false;
    }

    String route(String method, String path, Map<String, String> query, String body) {
        switch (path) {
            case "/wxtd/send":
                return send(query.get("phone"));
            case "/wxtd/login":
                return login(query.get("phone"), query.get("verifycoe"), query.get("channel"));
            case "/wxtd/update":
                return "POST".equals(method) ? update(body) : null;
            case "/wxtd/getconfig":
                return getConfig();
            case "/wxtd/getauth":
                return "null";
            case "/wxpay/order":
                return "POST".equals(method) ? order(body) : null;
            default:
                return null;
        }
    }

    private String send(String phone) {
        if (phone == null || phone.isEmpty()) {
            return "{\"code\":1}";
        }
        long code = 100000 + RANDOM.nextInt(900000);
        codes.put(phone, new long[]{code, System.currentTimeMillis()});
        log("SMS to " + phone + ": " + code);
        return "{\"code\":0}";
    }

    private String login(String phone, String verifyCode, String channel) {
        long[] sent = phone == null ? null : codes.get(phone);
        if (sent == null || verifyCode == null || !verifyCode.equals(String.valueOf(sent[0]))) {
            return "{\"code\":1}";
        }
        if (System.currentTimeMillis() - sent[1] > codeTtlMillis) {
            return "{\"code\":2}";
        }
        codes.remove(phone);
        Map<String, String> user = usersByPhone.computeIfAbsent(phone, p -> {
            Map<String, String> u = new LinkedHashMap<>();
            u.put("id", String.valueOf(nextUserId.incrementAndGet()));
            u.put("phone", p);
            u.put("name", "用户" + p.substring(Math.max(0, p.length() - 4)));
            u.put("avator", "");
            u.put("introduction", "");
            u.put("channel", channel == null ? "" : channel);
            return u;
        });
        return "{\"code\":0,\"user\":" + toJson(user) + "}";
    }

    private String update(String json) {
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher m = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        while (m.find()) {
            fields.put(m.group(1), unescape(m.group(2)));
        }
        for (Map<String, String> user : usersByPhone.values()) {
            if (user.get("id").equals(fields.get("id"))) {
                for (String key : new String[]{"name", "introduction", "avator"}) {
                    if (fields.containsKey(key)) {
                        user.put(key, fields.get(key));
                    }
                }
                log("updated user " + user.get("id"));
                return "{\"code\":0,\"user\":" + toJson(user) + "}";
            }
        }
        return "{\"code\":1}";
    }

    /**
     * Places an order and answers WeChat's pay parameters for it; no payment completes here, so
     * the order stays unpaid.
     */
    private String order(String json) {
        String prepayId = "wx" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        orders.put(prepayId, json);
        log("order " + prepayId + " unpaid: " + json);
        Map<String, String> pay = new LinkedHashMap<>();
        pay.put("appid", config.getOrDefault("wx_appid", ""));
        pay.put("partnerid", config.getOrDefault("wx_partnerid", ""));
        pay.put("prepayid", prepayId);
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("sign", "");
        return toJson(pay);
    }

    private String getConfig() {
        StringBuilder sb = new StringBuilder("[");
        for (Map.Entry<String, String> e : config.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append("{\"wxKey\":").append(quote(e.getKey())).append(",\"wxValue\":").append(quote(e.getValue())).append('}');
        }
        return sb.append(']').toString();
    }

    private static String toJson(Map<String, String> map) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(quote(e.getKey())).append(':').append(quote(e.getValue()));
        }
        return sb.append('}').toString();
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String unescape(String s) {
        return s.replace("\\\"", "\"").replace("\\/", "/").replace("\\\\", "\\");
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c == -1 && line.size() == 0) {
            return null;
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private static synchronized void log(String message) {
        System.out.println("[server] " + message);
        System.out.flush();
    }
}
