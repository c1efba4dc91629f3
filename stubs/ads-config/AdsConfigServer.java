package adsconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the maker's ad configuration server: serves a page (home.html beside this file) at
 * /view/config/home on 127.0.0.1. Run it as `java stubs/ads-config/AdsConfigServer.java PORT`
 * from the project's root; tests start it in-process on port 0 and read its URL.
 */
public class AdsConfigServer {
    public static final Path PAGE = Path.of("stubs", "ads-config", "home.html");

    public static HttpServer start(int port, Path page) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/view/config/home", exchange -> {
            byte[] body = Files.readAllBytes(page);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** The page's URL on a running server, for the ads.config.url setting. */
    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/view/config/home";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), PAGE);
        System.out.println("Serving " + url(server));
    }
}
