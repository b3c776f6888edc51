/*
 * Stand-in for the promo server that PromoFetchTask reads (http://promo.example/promoteinfo.html):
 * a small HTTP server that answers with an XML document holding promotext, promoimage (the image
 * file, base64) and promourl, taken from the properties file it is given. Runs and tests point
 * promo.example at this machine with -Djdk.net.hosts.file.
 */
package example.promo;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Properties;

public final class PromoServer {
    private final HttpServer server;

    private PromoServer(HttpServer server) {
        this.server = server;
    }

    /** Serves the promotion in the given properties file on the given port. */
    public static PromoServer start(final File file, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/promoteinfo.html", exchange -> {
            byte[] body = document(file).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new PromoServer(server);
    }

    static String document(File file) throws IOException {
        Properties promo = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            promo.load(in);
        }
        byte[] image = Files.readAllBytes(new File(file.getParentFile(), promo.getProperty("promoimage")).toPath());
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><promo>"
                + "<promotext>" + escape(promo.getProperty("promotext")) + "</promotext>"
                + "<promoimage>" + Base64.getEncoder().encodeToString(image) + "</promoimage>"
                + "<promourl>" + escape(promo.getProperty("promourl")) + "</promourl></promo>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public void stop() {
        server.stop(0);
    }
}
