/*
 * Stand-in for the bidding server that jodibulk submits to; the real server can't be had here.
 * JDK only. Start it with: java stubs/BiddingServer.java [port]   (default 8080, on 127.0.0.1,
 * where RetrofitClient points by default). It answers POST /gamess, the api.GAMESS request:
 * status true with a message for a bid that has a token, a username and one amount for each
 * value; otherwise status false with a message that says what is wrong.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BiddingServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/gamess", BiddingServer::gamess);
        server.start();
        System.out.println("Bidding server stand-in on http://127.0.0.1:" + port + "/");
    }

    private static void gamess(HttpExchange exchange) throws IOException {
        String message;
        boolean status = false;
        if (!"POST".equals(exchange.getRequestMethod())) {
            message = "POST required";
        } else {
            Map<String, String> bid = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            message = check(bid);
            if (message == null) {
                status = true;
                message = "Bid placed: " + entries(bid.get("values")).length + " bids on " + bid.get("gamename");
            }
        }
        byte[] body = ("{\"status\":" + status + ",\"message\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Why the bid is refused, or null when it is whole. */
    private static String check(Map<String, String> bid) {
        if (bid == null) return "Malformed request";
        if (isBlank(bid.get("token"))) return "Missing token";
        if (isBlank(bid.get("username"))) return "Missing username";
        String[] values = entries(bid.get("values"));
        String[] amounts = entries(bid.get("amount"));
        if (values.length == 0) return "No values to bid on";
        if (values.length != amounts.length) return values.length + " values but " + amounts.length + " amounts";
        for (String amount : amounts) {
            if (!amount.matches("[1-9][0-9]{0,8}")) return "Invalid amount " + amount;
        }
        return null;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String[] entries(String list) {
        return isBlank(list) ? new String[0] : list.split(",");
    }

    private static final Pattern MEMBER = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern ESCAPE = Pattern.compile("\\\\(u[0-9a-fA-F]{4}|.)");

    /** The string members of a JSON object such as Gson writes; null when the body is no object. */
    private static Map<String, String> parse(String json) {
        if (!json.trim().startsWith("{") || !json.trim().endsWith("}")) return null;
        Map<String, String> members = new HashMap<>();
        Matcher member = MEMBER.matcher(json);
        while (member.find()) {
            members.put(member.group(1), ESCAPE.matcher(member.group(2)).replaceAll(e -> {
                String c = e.group(1);
                char out = c.length() == 5 ? (char) Integer.parseInt(c.substring(1), 16)
                        : c.equals("n") ? '\n' : c.equals("t") ? '\t' : c.equals("r") ? '\r' : c.charAt(0);
                return Matcher.quoteReplacement(String.valueOf(out));
            }));
        }
        return members;
    }
}
