/*
 * Runs the JDK's built-in HTTP server on a free local port for tests. The system property set here
 * points RetrofitHelper at that server. Each request overwrites the recorded path and form fields,
 * and gets whatever status and reply the test set beforehand. stop() must be called to clear the
 * property and free the port.
 */
package com.lanvelio.net.http.retrofit;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** A server on 127.0.0.1 that records the last request and answers every path with a fixed reply. */
public class LocalServer {
    /**
     * Public so tests can read the chosen port.
     */
    public final HttpServer server;
    /**
     * Written on the server's handler thread and read by the test thread, hence volatile; each
     * request replaces the last one's values.
     */
    public volatile String path;
    public volatile Map<String, String> form;
    public volatile int status = 200;
    public volatile String reply = "{\"success\":\"true\"}";

    public LocalServer() throws IOException {
        // Port 0 lets the OS pick a free port, and a backlog of 0 leaves the backlog to the
        // system.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            form = parseForm(readAll(exchange.getRequestBody()));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // In the JDK server a length of 0 means chunked encoding, so an empty reply is sent
            // chunked rather than with a fixed length.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Set only after start(), once the port is known.
        System.setProperty(RetrofitHelper.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    public void stop() {
        // The property is cleared first, so later requests no longer target a server that is
        // shutting down.
        System.clearProperty(RetrofitHelper.SERVER_PROPERTY);
        server.stop(0);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until read() returns -1 at end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> fields = new HashMap<>();
        // Pairs with no '=', or with an empty name, are skipped. URLDecoder also turns '+' into a
        // space.
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }
}
