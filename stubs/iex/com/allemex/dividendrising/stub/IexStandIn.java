/*
 * Stand-in for the IEX Cloud REST API (https://cloud.iexapis.com/stable/). It is NOT the real
 * service and holds no market data of its own: a small JDK HttpServer on 127.0.0.1 that answers
 * the endpoints of IexService (model/iex/IexService.kt) from a JSON data file given to it, so the
 * app can be run and tested on this machine. IEX Cloud itself can't be reached from here.
 *
 * Data file, re-read on every request (a test may change it between calls):
 *   { "AAPL": { "stats": {...IexStats keys...}, "price": 187.44,
 *               "dividends": [{"exDate": "yyyy-MM-dd", "paymentDate": "yyyy-MM-dd", "amount": 0.24,
 *                              "frequency": "quarterly"}, ...],
 *               "splits": [{"exDate": "yyyy-MM-dd", "ratio": 0.25}, ...],
 *               "company": {"industry": "...", "website": "...", "sector": "..."},
 *               "news": [...IexNews objects...] }, ... }
 * A missing "stats", "price" or "company" gives 404 for that endpoint; a missing
 * "dividends", "splits" or "news" gives []. Each ticker's logo is made here (a solid square).
 *
 * Served under /stable/; point the app at it with -Diex.url=http://127.0.0.1:<port>/ (baseUrl()),
 * to which IexManager appends "stable/":
 *   stock/{ticker}/stats|price|company|news|logo|dividends|splits
 * - query "token" missing or empty: 401; ticker not in the file: 404.
 * - "range" for dividends and splits: "next" gives the first entry whose exDate is after today;
 *   1m, 3m, 6m, ytd, 1y, 2y, 5y give the entries whose exDate lies in that period up to today.
 *   "Today" is the New York date, as in the app.
 * - "filter" (comma-separated keys) keeps only those keys of the object, or of each object in the
 *   array.
 * - logo answers {"url": "http://127.0.0.1:<port>/logo/<TICKER>.png"}, a PNG served here.
 *
 * By hand: java -cp <classes>:gson-2.8.6.jar com.allemex.dividendrising.stub.IexStandIn data.json [port]
 */
package com.allemex.dividendrising.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public final class IexStandIn {
    private static final ZoneId NEW_YORK = ZoneId.of("America/New_York");
    private static final int LOGO_SIZE = 32;

    private final HttpServer server;
    private final Path dataFile;

    private IexStandIn(HttpServer server, Path dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    /** Starts on 127.0.0.1 at a free port. */
    public static IexStandIn start(Path dataFile) throws IOException {
        return start(dataFile, 0);
    }

    public static IexStandIn start(Path dataFile, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        IexStandIn standIn = new IexStandIn(server, dataFile);
        server.createContext("/stable/", standIn::handleApi);
        server.createContext("/logo/", standIn::handleLogo);
        server.start();
        return standIn;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the system property iex.url: the root URL, to which IexManager appends "stable/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: IexStandIn <data.json> [port]");
            System.exit(2);
        }
        IexStandIn standIn = start(Paths.get(args[0]), args.length == 2 ? Integer.parseInt(args[1]) : 0);
        System.out.println("IEX stand-in serving " + args[0] + " at " + standIn.baseUrl() + "stable/ (-Diex.url=" + standIn.baseUrl() + ")");
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        try {
            // "/stable/stock/{ticker}/{endpoint}"; the path is already URL-decoded.
            String[] parts = exchange.getRequestURI().getPath().split("/");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (parts.length != 5 || !parts[2].equals("stock")) {
                sendText(exchange, 404, "Not found");
            } else if (query.get("token") == null || query.get("token").isEmpty()) {
                sendText(exchange, 401, "An API key is required to access this data and no key was provided");
            } else {
                JsonObject stock = findTicker(readData(), parts[3]);
                JsonElement body = stock == null ? null : answer(stock, parts[3].toUpperCase(), parts[4], query.get("range"));
                if (stock == null) {
                    sendText(exchange, 404, "Unknown symbol");
                } else if (body == null) {
                    sendText(exchange, 404, "Not found");
                } else {
                    String filter = query.get("filter");
                    if (filter != null) {
                        body = filter(body, new HashSet<>(Arrays.asList(filter.split(","))));
                    }
                    send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            sendText(exchange, 500, "IEX stand-in error: " + e);
        }
    }

    /** The body for one endpoint, or null for 404. */
    private JsonElement answer(JsonObject stock, String ticker, String endpoint, String range) {
        switch (endpoint) {
            case "stats":
            case "price":
            case "company":
                return stock.get(endpoint);
            case "news":
                return stock.has("news") ? stock.get("news") : new JsonArray();
            case "logo":
                JsonObject logo = new JsonObject();
                logo.addProperty("url", "http://127.0.0.1:" + port() + "/logo/" + ticker + ".png");
                return logo;
            case "dividends":
            case "splits":
                JsonArray all = stock.has(endpoint) ? stock.getAsJsonArray(endpoint) : new JsonArray();
                return selectRange(all, range);
            default:
                return null;
        }
    }

    private static JsonElement selectRange(JsonArray all, String range) {
        LocalDate today = LocalDate.now(NEW_YORK);
        LocalDate from;
        switch (range == null ? "" : range) {
            case "next": from = null; break;
            case "1m": from = today.minusMonths(1); break;
            case "3m": from = today.minusMonths(3); break;
            case "6m": from = today.minusMonths(6); break;
            case "ytd": from = today.withDayOfYear(1); break;
            case "1y": from = today.minusYears(1); break;
            case "2y": from = today.minusYears(2); break;
            case "5y":
            default: from = today.minusYears(5); break;
        }
        JsonArray selected = new JsonArray();
        JsonElement next = null;
        LocalDate nextDate = null;
        for (JsonElement element : all) {
            LocalDate exDate = exDate(element);
            if (exDate == null) {
                continue;
            }
            if (from == null) {
                // "next" is the single upcoming event: the earliest exDate after today.
                if (exDate.isAfter(today) && (nextDate == null || exDate.isBefore(nextDate))) {
                    next = element;
                    nextDate = exDate;
                }
            } else if (!exDate.isBefore(from) && !exDate.isAfter(today)) {
                selected.add(element);
            }
        }
        if (next != null) {
            selected.add(next);
        }
        return selected;
    }

    private static LocalDate exDate(JsonElement element) {
        JsonElement exDate = element.isJsonObject() ? element.getAsJsonObject().get("exDate") : null;
        if (exDate == null || !exDate.isJsonPrimitive()) {
            return null;
        }
        try {
            return LocalDate.parse(exDate.getAsString());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static JsonElement filter(JsonElement body, Set<String> keys) {
        if (body.isJsonArray()) {
            JsonArray filtered = new JsonArray();
            for (JsonElement element : body.getAsJsonArray()) {
                filtered.add(filter(element, keys));
            }
            return filtered;
        }
        if (body.isJsonObject()) {
            JsonObject filtered = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject().entrySet()) {
                if (keys.contains(entry.getKey())) {
                    filtered.add(entry.getKey(), entry.getValue());
                }
            }
            return filtered;
        }
        return body;
    }

    private void handleLogo(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring("/logo/".length());
            String ticker = name.endsWith(".png") ? name.substring(0, name.length() - 4) : null;
            if (ticker == null || findTicker(readData(), ticker) == null) {
                sendText(exchange, 404, "Not found");
                return;
            }
            BufferedImage image = new BufferedImage(LOGO_SIZE, LOGO_SIZE, BufferedImage.TYPE_INT_RGB);
            // One colour per ticker, so different stocks get different squares.
            int rgb = Color.HSBtoRGB((ticker.toUpperCase().hashCode() & 0xff) / 255f, 0.6f, 0.8f);
            for (int y = 0; y < LOGO_SIZE; y++) {
                for (int x = 0; x < LOGO_SIZE; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } catch (Exception e) {
            sendText(exchange, 500, "IEX stand-in error: " + e);
        }
    }

    private JsonObject readData() throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** IEX symbols are case-insensitive. */
    private static JsonObject findTicker(JsonObject data, String ticker) {
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(ticker) && entry.getValue().isJsonObject()) {
                return entry.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static void sendText(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
