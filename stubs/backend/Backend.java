// Stand-in for the recipe backend and the other *.example hosts the app names: one in-process server on
// 127.0.0.1:80 and :443 (the JVM reaches it through the hosts file and trust store set in the pom).
// Answers are computed from the data files in stubs/backend/data and from what earlier requests stored.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend implements AutoCloseable {

    /** Continent the locate answer reports; "non-eu" lets the app in. */
    public static volatile String region = System.getProperty("backend.region", "non-eu");
    /** Paths answered with HTTP 500 (a server that can't serve them). */
    public static final List<String> failing = new ArrayList<>();

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final File DATA = new File(System.getProperty("backend.data", "stubs/backend/data"));

    private static Backend running;
    private final HttpServer http;
    private final HttpsServer https;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();

    public static synchronized Backend start() throws Exception {
        if (running == null) {
            running = new Backend();
        }
        return running;
    }

    /** Signed-in sessions: SSO ticket -> ssoid. The app sends the ticket as "tokenid" (or the SSO "ticketId" header). */
    static final Map<String, String> sessions = new HashMap<>();

    private Backend() throws Exception {
        route("/feeds/root.json", r -> data("root.json"));
        route("/feeds/master.json", r -> data("master.json"));
        route("/locate", r -> locate());
        Sso.register(this);
        Content.register(this);
        Details.register(this);
        Search.register(this);
        Profiles.register(this);
        Submissions.register(this);
        Kitchen.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", this::serve);
        http.start();
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.tls.dir", "target/tls") + "/server.p12")) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::serve);
        https.start();
    }

    /** A path ending in "/" also answers the paths under it that have no route of their own. */
    void route(String path, Function<Request, Object> handler) {
        routes.put(path, handler);
    }

    /** The signed-in user of a request, or null. */
    static String user(Request r) {
        String ticket = r.param("tokenid");
        return user(ticket == null ? r.header("ticketId") : ticket);
    }

    /** The user signed in with a ticket, or null. */
    static String user(String ticket) {
        synchronized (sessions) {
            return ticket == null ? null : sessions.get(ticket);
        }
    }

    /** A one-property answer, such as {"success":"true"}. */
    static JsonObject answer(String key, String value) {
        JsonObject answer = new JsonObject();
        answer.addProperty(key, value);
        return answer;
    }

    /** The signed-in user of a request; a request without one fails. */
    static String signedIn(Request r) {
        String user = user(r);
        if (user == null) {
            throw new IllegalStateException("sign-in required");
        }
        return user;
    }

    private static JsonObject locate() {
        JsonObject gdpr = new JsonObject();
        gdpr.addProperty("continent", region);
        gdpr.addProperty("consentMessage", "non-eu".equals(region) ? "" : "This service is not available in your region.");
        JsonObject location = new JsonObject();
        location.addProperty("countryCode", "non-eu".equals(region) ? "IN" : "DE");
        location.add("gdpr", gdpr);
        return location;
    }

    static JsonElement data(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Request r = new Request(ex);
        Function<Request, Object> route = routes.getOrDefault(r.path, routes.get(r.path.substring(0, r.path.lastIndexOf('/') + 1)));
        int code = 200;
        Object answer;
        if (failing.contains(r.path)) {
            code = 500;
            answer = "{\"error\":\"unavailable\"}";
        } else if (route == null) {
            code = 404;
            answer = "{\"error\":\"no such path\"}";
        } else {
            try {
                answer = route.apply(r);
            } catch (RuntimeException e) {
                code = 500;
                answer = "{\"error\":\"" + e + "\"}";
            }
        }
        byte[] body = answer instanceof byte[] ? (byte[]) answer : (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", (r.path.endsWith(".html") ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    @Override
    public synchronized void close() {
        http.stop(0);
        https.stop(0);
        running = null;
    }

    /** One request: path, query and form parameters (repeated keys keep every value), raw body. */
    static final class Request {
        final String path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final byte[] body;
        private final HttpExchange exchange;

        Request(HttpExchange ex) throws IOException {
            exchange = ex;
            path = ex.getRequestURI().getPath();
            parse(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(out);
            body = out.toByteArray();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }

        String header(String key) {
            return exchange.getRequestHeaders().getFirst(key);
        }

        String param(String key) {
            List<String> values = params.get(key);
            return values == null ? null : values.get(0);
        }
    }
}
