package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on this machine (127.0.0.1) that
 * answers the app's ".../test_api/&lt;Controller&gt;/&lt;action&gt;" requests in the app's envelope
 * {"header":{"rspCode":0,"rspMsg":"..."},"body":...} (rspCode 1002 = login expired), stores uploaded files and
 * serves them back on GET of their stored name, and answers Baidu's place/v2/search and place/v2/suggestion
 * from the points it holds. The app reaches it through the OkGo replacement's system property okgo.server.
 * Data, action table and seed format: {@link Store}.
 * <p>
 * Run: java -cp "$(cat target/classpath.txt):&lt;classes&gt;" backend.BackendServer [port, default 8080]
 * (from /work/main, so stubs/backend-seed.json is found). Settings (system properties): backend.seed (seed
 * file), backend.files (directory of stored files, default a new temp directory), backend.version (the
 * andriod_version Index/get_version answers, default 1.0.0).
 * SMS codes are printed on the console ("SMS to &lt;phone&gt;: &lt;code&gt;"), unknown actions are logged.
 */
public final class BackendServer {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");
    private static final Pattern NAME = Pattern.compile(" name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final Store store;
    private int uploads;

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on " + server.url() + " (files in " + server.store.files + ")");
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        String dir = System.getProperty("backend.files");
        File files = dir != null ? new File(dir) : Files.createTempDirectory("backend-files").toFile();
        files.mkdirs();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, new Store(files));
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the system property okgo.server. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued to the phone by Controller/send*Sms. */
    public String lastCode(String controller, String phone) {
        return store.lastCode(controller, phone);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            int api = path.indexOf("/test_api/");
            JSONObject params = new JSONObject();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            if (api >= 0) {
                String[] ca = path.substring(api + 10).split("/");
                parseBody(ex, params);
                JSONObject answer = store.handle(ca[0], ca.length > 1 ? ca[1] : "", params, ex.getRequestHeaders().getFirst("token"));
                System.out.println("[backend] " + ex.getRequestMethod() + " " + ca[0] + "/" + (ca.length > 1 ? ca[1] : "")
                        + " -> " + answer.getJSONObject("header").get("rspCode"));
                send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(answer,
                        SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/place/v2/search") || path.endsWith("/place/v2/suggestion")) {
                JSONObject answer = new JSONObject(true);
                answer.put("status", 0);
                answer.put("message", "ok");
                answer.put(path.endsWith("search") ? "results" : "result", store.places(params));
                send(ex, 200, "application/json; charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
            } else {
                File file = new File(store.files, path).getCanonicalFile();
                if (file.isFile() && file.getPath().startsWith(store.files.getCanonicalPath() + File.separator)) {
                    String type = Files.probeContentType(file.toPath());
                    send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
                } else {
                    System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> 404");
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void parseQuery(String raw, JSONObject params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (!k.isEmpty()) params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Form, JSON (upJson) or multipart body into params; a multipart file is stored and its stored name put. */
    private void parseBody(HttpExchange ex, JSONObject params) throws IOException {
        byte[] data = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (data.length == 0) return;
        if (type.contains("json")) {
            Object json = JSON.parse(new String(data, StandardCharsets.UTF_8));
            if (json instanceof JSONObject) params.putAll((JSONObject) json);
        } else if (type.contains("x-www-form-urlencoded")) {
            parseQuery(new String(data, StandardCharsets.UTF_8), params);
        } else if (type.contains("multipart")) {
            Matcher b = BOUNDARY.matcher(type);
            if (!b.find()) return;
            // ISO-8859-1 maps bytes to chars one to one, so the parts can be cut as text and turned back into bytes.
            String all = new String(data, StandardCharsets.ISO_8859_1), delim = "--" + b.group(1);
            for (int at = all.indexOf(delim); at >= 0 && !all.startsWith("--", at + delim.length()); ) {
                int head = all.indexOf("\r\n\r\n", at);
                int end = all.indexOf("\r\n" + delim, head + 4);
                if (head < 0 || end < 0) break;
                String headers = new String(all.substring(at, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                byte[] content = all.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1);
                Matcher n = NAME.matcher(headers), f = FILENAME.matcher(headers);
                if (n.find()) params.put(n.group(1), f.find() ? storeFile(f.group(1), content) : new String(content, StandardCharsets.UTF_8));
                at = end + 2;
            }
        }
    }

    private synchronized String storeFile(String fileName, byte[] content) throws IOException {
        int dot = fileName.lastIndexOf('.');
        String name = "upload/" + System.currentTimeMillis() + "_" + (++uploads) + (dot >= 0 ? fileName.substring(dot) : "");
        File out = new File(store.files, name);
        out.getParentFile().mkdirs();
        Files.write(out.toPath(), content);
        return name;
    }
}
