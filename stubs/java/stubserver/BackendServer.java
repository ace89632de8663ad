// Stand-in for the app's own backend (config, custom ads, frame and sticker content), which can't be had. See the class comment.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own backend, which can't be had. It answers from the data files in its
 * data folder (system property backend.data, default stubs/backend): config.json (the config record),
 * custom.json (custom-ad lists), frames.json and stickers.json (categories and items), and www/
 * (images and pages, served as files). "${base}" in any answer becomes this server's base URL.
 * Requests are form fields (POST body or query): "method", and for the content API "cat_id",
 * "page", "quote_id", "device_id". View and download counts go up in memory for as long as it runs.
 */
@SuppressWarnings("unchecked")
public class BackendServer {
    public static final int DEFAULT_PORT = 8089;
    public static final int PAGE_SIZE = 6;
    public static final String CONTENT_FILE = "api.php";

    public final Path data;
    public HttpServer server;
    public Map<String, Object> config, custom, frames, stickers;

    public BackendServer() {
        this(Paths.get(System.getProperty("backend.data", "stubs/backend")));
    }

    public BackendServer(Path data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stand-in backend on http://127.0.0.1:" + backend.server.getAddress().getPort() + "/ from " + backend.data);
    }

    /** Loads the data files afresh (counts start over) and listens on 127.0.0.1:port. */
    public synchronized void start(int port) throws IOException {
        config = load("config.json");
        custom = load("custom.json");
        frames = load("frames.json");
        stickers = load("stickers.json");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public Map<String, Object> load(String name) throws IOException {
        return (Map<String, Object>) Json.parse(new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8));
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String file = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> fields = fields(exchange);
            String method = fields.getOrDefault("method", "");
            Map<String, Object> record = (Map<String, Object>) config.get("air_res");
            Object answer;
            if (file.equals(config.get("file"))) {
                answer = configAnswer(method, record);
            } else if (file.equals(record.get("Customphpfile"))) {
                String key = Map.of("Custom_List", "CustomApps", "Custom_Qureka", "CustomQureka",
                        "Custom_Pred", "CustomPred", "Custom_Quiz", "CustomQuiz").get(method);
                answer = key == null ? null : Map.of(key, custom.get(key));
            } else if (file.equals(CONTENT_FILE)) {
                answer = Map.of("QUOTES_DIARY", content(method, fields));
            } else {
                Path path = data.resolve("www").resolve(file).normalize();
                boolean found = path.startsWith(data.resolve("www")) && Files.isRegularFile(path);
                send(exchange, found ? 200 : 404, file.endsWith(".png") ? "image/png" : "text/html; charset=utf-8",
                        found ? Files.readAllBytes(path) : "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
            String body = Json.write(answer != null ? answer : Map.of("error", "unknown method " + method)).replace("${base}", base);
            send(exchange, answer != null ? 200 : 404, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Air_Port: the whole record; AirplanePhotoFrame_check: its update stamp and custom-ad link. */
    public Object configAnswer(String method, Map<String, Object> record) {
        if (method.equals("Air_Port")) {
            return Map.of("air_res", record);
        }
        if (method.equals("AirplanePhotoFrame_check")) {
            Map<String, Object> check = new LinkedHashMap<>();
            for (String key : new String[]{"checkupdate", "Customlink", "Customphpfile", "IsCustomAdShow"}) {
                check.put(key, record.get(key));
            }
            return Map.of("GetResponse1", check);
        }
        return null;
    }

    /**
     * The content API. A status entry answers a request the server can't take: "-1" for an unknown
     * method or a missing field, "-2" for an id it doesn't have.
     */
    public Object content(String method, Map<String, String> fields) {
        String catId = fields.get("cat_id");
        String itemId = fields.get("quote_id");
        int page = Math.max(1, Integer.parseInt(fields.getOrDefault("page", "1")));
        switch (method) {
            case "get_subcat_list__4":
                return categories(frames, null);
            case "get_subcat_list4":
                return catId == null ? status("-1", "Missing cat_id") : categories(frames, catId);
            case "get_cat_list2":
                return categories(stickers, null);
            case "get_image_quotes_cat_id4":
                return items(frames, catId, page);
            case "get_image_quotes_cat_id2":
                return items(stickers, catId, page);
            case "get_image_single_quotes_id4":
                return count(frames, itemId, "total_views");
            case "get_quotes_download4":
                return count(frames, itemId, "total_download");
            default:
                return status("-1", "Unauthorized access");
        }
    }

    /** Categories whose cat_id (the frame-category type) matches, or all; each with its item count. */
    public Object categories(Map<String, Object> set, String type) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> category : list(set, "categories")) {
            if (type == null || type.equals(category.get("cat_id"))) {
                Map<String, Object> entry = new LinkedHashMap<>(category);
                entry.put("sticker_count", String.valueOf(itemsOf(set, (String) category.get("cid")).size()));
                list.add(entry);
            }
        }
        return Map.of("image_quotes_cat", list, "text_quotes_cat", list(set, "text_quotes_cat"));
    }

    /** One page of a category's items, each carrying num, the category's page count. */
    public Object items(Map<String, Object> set, String catId, int page) {
        if (catId == null) {
            return status("-1", "Missing cat_id");
        }
        if (list(set, "categories").stream().noneMatch(c -> catId.equals(c.get("cid")))) {
            return status("-2", "No category " + catId);
        }
        List<Map<String, Object>> all = itemsOf(set, catId);
        int pages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        List<Object> answer = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            Map<String, Object> entry = new LinkedHashMap<>(all.get(i));
            entry.put("num", pages);
            answer.add(entry);
        }
        return answer;
    }

    public Object count(Map<String, Object> set, String itemId, String key) {
        if (itemId == null) {
            return status("-1", "Missing quote_id");
        }
        for (Map<String, Object> item : list(set, "items")) {
            if (itemId.equals(item.get("id"))) {
                item.put(key, String.valueOf(Integer.parseInt((String) item.get(key)) + 1));
                return List.of(Map.of("success", "1", "msg", "Counted", key, item.get(key)));
            }
        }
        return status("-2", "No item " + itemId);
    }

    public List<Map<String, Object>> itemsOf(Map<String, Object> set, String catId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : list(set, "items")) {
            if (catId.equals(item.get("cat_id"))) {
                found.add(item);
            }
        }
        return found;
    }

    public static List<Map<String, Object>> list(Map<String, Object> set, String key) {
        return (List<Map<String, Object>>) set.get(key);
    }

    public static Object status(String code, String message) {
        return List.of(Map.of("success", code, "msg", message));
    }

    /** Query and form-body fields; empty values count as missing. */
    public static Map<String, String> fields(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && eq < pair.length() - 1) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Just enough JSON for the data files: objects keep their key order. */
    public static class Json {
        public final String text;
        public int at;

        public Json(String text) {
            this.text = text;
        }

        public static Object parse(String text) {
            return new Json(text).value();
        }

        public Object value() {
            char c = next();
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                if (next() != '}') {
                    at--;
                    do {
                        String key = (String) value();
                        next();
                        map.put(key, value());
                    } while (next() == ',');
                }
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                if (next() != ']') {
                    at--;
                    do {
                        list.add(value());
                    } while (next() == ',');
                }
                return list;
            }
            if (c == '"') {
                StringBuilder s = new StringBuilder();
                while ((c = text.charAt(at++)) != '"') {
                    if (c == '\\') {
                        c = text.charAt(at++);
                        if (c == 'u') {
                            c = (char) Integer.parseInt(text.substring(at, at + 4), 16);
                            at += 4;
                        } else if ("nrtbf".indexOf(c) >= 0) {
                            c = "\n\r\t\b\f".charAt("nrtbf".indexOf(c));
                        }
                    }
                    s.append(c);
                }
                return s.toString();
            }
            int start = at - 1;
            while (at < text.length() && ",]} \t\r\n".indexOf(text.charAt(at)) < 0) {
                at++;
            }
            String word = text.substring(start, at);
            return word.equals("null") ? null : word.equals("true") || word.equals("false") ? Boolean.valueOf(word)
                    : word.matches("-?\\d+") ? (Object) Long.valueOf(word) : Double.valueOf(word);
        }

        /** The next character that isn't white space, consumed. */
        public char next() {
            while (Character.isWhitespace(text.charAt(at))) {
                at++;
            }
            return text.charAt(at++);
        }

        public static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        public static void write(Object value, StringBuilder out) {
            if (value instanceof Map) {
                String sep = "{";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    out.append(sep);
                    write(String.valueOf(e.getKey()), out);
                    out.append(':');
                    write(e.getValue(), out);
                    sep = ",";
                }
                out.append(sep.equals("{") ? "{}" : "}");
            } else if (value instanceof List) {
                String sep = "[";
                for (Object item : (List<?>) value) {
                    out.append(sep);
                    write(item, out);
                    sep = ",";
                }
                out.append(sep.equals("[") ? "[]" : "]");
            } else if (value instanceof String) {
                out.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') {
                        out.append('\\').append(c);
                    } else if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                }
                out.append('"');
            } else {
                out.append(value);
            }
        }
    }
}
