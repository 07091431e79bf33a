/*
 * Stand-in for the shop's backend: the store API, blog, payment (PhonePe), COD, FCM registration,
 * referrer and feedback hosts the app calls (support/DiyaLibCommonLinks.kt), written from the app's
 * callers (see /work/shared/api-contract.md). This file is the HTTP side: one server on the loopback
 * address that keeps each base URL's path, reads form and multipart bodies, logs every request and
 * hands it to Shop. Start it with ShopServer.start(port) or `java shopstub.ShopServer [port]`; it reads
 * stubs/shop-server/data.json from the working directory, or the file the system property shopstub.data names.
 */
package shopstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    private final Shop shop;
    private final List<String> log = new ArrayList<>();
    private boolean echo;

    private ShopServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        url = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort();
        shop = new Shop(System.getProperty("shopstub.data", "stubs/shop-server/data.json"), url, this::logLine);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "shop-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on 127.0.0.1 at the given port (0 picks a free one). */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server's address, e.g. http://127.0.0.1:43123 (no trailing slash). */
    public String url() { return url; }

    /** Reloads the data file and forgets users, carts, wishlists, addresses, orders, reviews, notify requests and the log. */
    public void reset() {
        synchronized (shop) { shop.reset(); }
        synchronized (log) { log.clear(); }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** One line per request received (path, action, form fields) plus the OTP lines. */
    public List<String> log() {
        synchronized (log) { return new ArrayList<>(log); }
    }

    public static void main(String[] args) throws InterruptedException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.echo = true;
        System.out.println(server.url());
        Thread.currentThread().join();
    }

    private void logLine(String line) {
        synchronized (log) { log.add(line); }
        if (echo) System.out.println(line);
    }

    private void serve(HttpExchange ex) throws IOException {
        Shop.Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            Map<String, String> f = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/") && b.find()) multipart(body, b.group(1), f, files);
            else f.putAll(form(new String(body, StandardCharsets.UTF_8)));
            StringBuilder line = new StringBuilder(ex.getRequestMethod()).append(' ').append(path);
            if (ex.getRequestURI().getRawQuery() != null) line.append('?').append(ex.getRequestURI().getRawQuery());
            if (f.containsKey("action")) line.append(" action=").append(f.get("action"));
            f.forEach((k, v) -> { if (!k.equals("action")) line.append(' ').append(k).append('=').append(v); });
            files.forEach((k, v) -> line.append(' ').append(k).append("=<file ").append(v.length).append(" bytes>"));
            logLine(line.toString());
            synchronized (shop) { reply = shop.handle(ex.getRequestMethod(), path, query, f, files); }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Shop.Reply.json(Shop.obj("status", "failed", "msg", String.valueOf(e)));
        }
        if (reply.location() != null) ex.getResponseHeaders().add("Location", reply.location());
        ex.getResponseHeaders().add("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.code(), reply.body().length == 0 ? -1 : reply.body().length);
        if (reply.body().length > 0) ex.getResponseBody().write(reply.body());
        ex.close();
    }

    /** Reads application/x-www-form-urlencoded text; keys are decoded too, so ProId%5B0%5D becomes ProId[0]. */
    static Map<String, String> form(String text) {
        Map<String, String> m = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return m;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Reads a multipart/form-data body: text parts into f, parts with a filename into files. */
    static void multipart(byte[] body, String boundary, Map<String, String> f, Map<String, byte[]> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2, next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (head.contains("filename=")) files.put(name.group(1), content);
                else f.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
