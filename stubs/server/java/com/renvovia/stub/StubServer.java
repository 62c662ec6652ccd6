package com.renvovia.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One stub for every host the app calls: http on port 80, https on 443 of 127.0.0.1 (setting stub.ip), routes by
 * method + path (the host is ignored), answers JSON from the in-memory {@link Store}.
 */
public class StubServer {

    /** A feature's endpoints; each adds its routes in register. */
    public interface Api {
        void register(StubServer s);
    }

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** The feature APIs, one line each. */
    private static final Api[] APIS = {
            new HomeApi(),
            new LoginApi(),
            new CollectApi(),
            new CoinApi(),
            new SearchApi(),
            new CourseApi(),
            new FmApi(),
            new EventApi(),
            new OrderApi(),
            new MyApi(),
    };

    public static final Gson GSON = new Gson();
    private static StubServer instance;

    public final Store store;
    public final File dir;
    private final List<String[]> patterns = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    private StubServer(File dir) throws IOException {
        this.dir = dir;
        this.store = Store.load(new File(dir, "seed.json"));
        for (Api api : APIS) {
            api.register(this);
        }
    }

    /** Starts the servers once per JVM; later calls return the running one. */
    public static synchronized StubServer start() {
        if (instance != null) {
            return instance;
        }
        try {
            StubServer s = new StubServer(new File(System.getProperty("stub.dir", "stubs/server")));
            String ip = System.getProperty("stub.ip", "127.0.0.1");
            HttpServer http = HttpServer.create(new InetSocketAddress(ip, 80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(s.sslContext()));
            for (HttpServer server : new HttpServer[]{http, https}) {
                server.createContext("/", s::serve);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
            }
            System.out.println("[stub] serving http://" + ip + ":80 and https://" + ip + ":443 from " + s.dir);
            instance = s;
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    private SSLContext sslContext() throws Exception {
        char[] pass = "stubpass".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "stub-keystore.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Adds a route; a path segment written {name} matches any segment, read by Req.path(name). */
    public void route(String method, String path, Handler h) {
        patterns.add((method + path).split("/"));
        handlers.add(h);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status;
        byte[] out;
        String type = "application/json;charset=utf-8";
        String label = ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI();
        try {
            Req r = new Req(ex);
            Handler h = match(r);
            // Credentials (an Authorization header, a password or an SMS code) are taken over https only.
            boolean plainCredentials = !(ex instanceof HttpsExchange)
                    && (r.authorization() != null || r.param("password") != null || r.param("code") != null);
            Object answer = h == null ? null : plainCredentials ? fail(403, "请使用HTTPS") : h.handle(r);
            if (h == null) {
                status = 404;
                out = GSON.toJson(fail(404, "no such endpoint: " + r.method + " " + r.path)).getBytes(StandardCharsets.UTF_8);
                label += "  <-- UNKNOWN PATH";
            } else if (answer instanceof Raw) {
                Raw raw = (Raw) answer;
                status = raw.status;
                type = raw.type;
                out = raw.body.getBytes(StandardCharsets.UTF_8);
            } else {
                status = 200;
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[stub] " + label + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Handler match(Req r) {
        String[] got = (r.method + r.path).split("/");
        for (int i = 0; i < patterns.size(); i++) {
            String[] p = patterns.get(i);
            if (p.length != got.length) {
                continue;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            boolean ok = true;
            for (int k = 0; k < p.length && ok; k++) {
                if (p[k].startsWith("{") && p[k].endsWith("}")) {
                    vars.put(p[k].substring(1, p[k].length() - 1), got[k]);
                } else {
                    ok = p[k].equals(got[k]);
                }
            }
            if (ok) {
                r.pathVars.putAll(vars);
                return handlers.get(i);
            }
        }
        return null;
    }

    /** An answer other than 200 JSON. */
    public static class Raw {
        final int status;
        final String type, body;

        public Raw(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    public static Raw html(String body) {
        return new Raw(200, "text/html;charset=utf-8", body);
    }

    public static Raw status(int status, Object json) {
        return new Raw(status, "application/json;charset=utf-8", GSON.toJson(json));
    }

    /** {success:true, code:200, msg:"ok", data}. */
    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("code", 200);
        o.addProperty("msg", "ok");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    /** {success:false, code, msg}. */
    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Just the given keys of o as JSON (those o has). */
    public static JsonObject pick(Object o, String... keys) {
        JsonObject all = GSON.toJsonTree(o).getAsJsonObject(), out = new JsonObject();
        for (String k : keys) {
            if (all.has(k)) {
                out.add(k, all.get(k));
            }
        }
        return out;
    }

    /** Each item's given keys, as a JSON array. */
    public static JsonArray pickAll(List<?> items, String... keys) {
        JsonArray out = new JsonArray();
        for (Object o : items) {
            out.add(pick(o, keys));
        }
        return out;
    }

    /** Page (1-based) of the list; an empty list past the end. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** One request: method, path, query and form parameters, raw body, headers. */
    public static class Req {
        public final String method, path, body;
        private final HttpExchange ex;
        private final Map<String, String> query, form = new LinkedHashMap<>();
        final Map<String, String> pathVars = new LinkedHashMap<>();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            query = decode(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            try (InputStream in = ex.getRequestBody()) {
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
            body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(decode(body));
            }
        }

        private static Map<String, String> decode(String s) throws UnsupportedEncodingException {
            Map<String, String> m = new LinkedHashMap<>();
            if (s == null || s.isEmpty()) {
                return m;
            }
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
            return m;
        }

        /** A query parameter, else a form parameter, else null. */
        public String param(String name) {
            return query.containsKey(name) ? query.get(name) : form.get(name);
        }

        public int intParam(String name, int def) {
            String v = param(name);
            try {
                return v == null || v.trim().isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String path(String name) {
            return pathVars.get(name);
        }

        /** A path segment as a number; 0 when it is none. */
        public int intPath(String name) {
            try {
                return Integer.parseInt(path(name).trim());
            } catch (RuntimeException e) {
                return 0;
            }
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        public String authorization() {
            return header("Authorization");
        }

        public JsonElement json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        }
    }
}
