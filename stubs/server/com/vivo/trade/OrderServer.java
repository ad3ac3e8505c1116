// Stand-in for vivo's order server, for the tests and runs only (a billing server is not rebuilt):
// it listens on 127.0.0.1, and once started, https requests for pay.vivo.com.cn reach it instead.
package com.vivo.trade;

import com.MivoNix.CangwuThunderboltFighter.sdk.VivoSignUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrderServer {
    private static final String PORT_PROPERTY = "vivo.trade.port";

    /** The orders accepted, as received. */
    public final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();
    private final String appKey;
    private final HttpServer server;

    public OrderServer(String appKey) throws IOException {
        this.appKey = appKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/vcoin/trade", this::trade);
        server.start();
        System.setProperty(PORT_PROPERTY, String.valueOf(server.getAddress().getPort()));
        try {
            URL.setURLStreamHandlerFactory(p -> "https".equals(p) ? new LocalHandler() : null);
        } catch (Error alreadySet) {
            // set by an earlier server; the port is read on each request
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void trade(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] nameValue = pair.split("=", 2);
            fields.put(URLDecoder.decode(nameValue[0], "UTF-8"), URLDecoder.decode(nameValue[1], "UTF-8"));
        }
        String amount = fields.getOrDefault("orderAmount", "");
        String answer;
        if (!VivoSignUtils.getVivoSign(fields, appKey).equals(fields.get("signature"))) {
            answer = "{\"respCode\":\"400\",\"respMsg\":\"signature mismatch\"}";
        } else if (!amount.matches("[1-9][0-9]*")) {
            answer = "{\"respCode\":\"400\",\"respMsg\":\"bad orderAmount\"}";
        } else {
            orders.add(fields);
            answer = "{\"respCode\":\"200\",\"orderNumber\":\"" + UUID.randomUUID().toString().replace("-", "") + "\"}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** https for pay.vivo.com.cn goes to the newest server; no other https host is reachable. */
    private static class LocalHandler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            if (!"pay.vivo.com.cn".equals(url.getHost())) {
                throw new IOException("only the order server stand-in is reachable here");
            }
            int port = Integer.parseInt(System.getProperty(PORT_PROPERTY));
            return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
        }
    }
}
