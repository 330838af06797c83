// Stand-in for the rating web API: GET /?uuid=<uuid> answers 200 with
// {"rating": <number>} for a UUID in the data file of uuid=rating lines, and 404 for any other.
package ratingapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class RatingApiServer {
    public static void main(String[] args) throws IOException {
        Properties ratings = new Properties();
        try (Reader in = Files.newBufferedReader(Path.of(args[1]))) {
            ratings.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String rating = query == null ? null : ratings.getProperty(query.replaceFirst("^uuid=", ""));
            byte[] body = (rating == null ? "{}" : "{\"rating\": " + Double.parseDouble(rating) + "}").getBytes();
            exchange.sendResponseHeaders(rating == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Rating API on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
