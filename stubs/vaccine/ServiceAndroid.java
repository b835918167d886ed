/*
 * Stand-in for the app's PHP service under vaccine/ServiceAndroid/, which this project does not have.
 * JDK only, data kept in memory. Run alone: java stubs/vaccine/ServiceAndroid.java [port] (default 8080).
 */
package vaccine;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ServiceAndroid {
    /** h_id to the house's stored form fields (m_id, name_number, ..., and v_dog ... once vaccinated). */
    public final Map<Integer, Map<String, String>> houses = new LinkedHashMap<>();
    private int nextId = 1;
    private final HttpServer server;

    public ServiceAndroid(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/vaccine/ServiceAndroid/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new ServiceAndroid(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> in = form(exchange.getRequestURI().getRawQuery());
        in.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String path = exchange.getRequestURI().getPath();
        String reply = reply(path.substring(path.lastIndexOf('/') + 1), in);
        byte[] body = (reply == null ? "not found" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String reply(String page, Map<String, String> in) {
        Map<String, String> house = in.containsKey("h_id") ? houses.get(Integer.valueOf(in.get("h_id"))) : null;
        switch (page) {
            case "dataAnimal.php": {
                long num = houses.values().stream().filter(h -> h.get("m_id").equals(in.get("m_id"))).count();
                StringBuilder rows = new StringBuilder();
                for (Map.Entry<Integer, Map<String, String>> e : houses.entrySet()) {
                    Map<String, String> h = e.getValue();
                    if (h.get("m_id").equals(in.get("m_id"))) {
                        rows.append(rows.length() == 0 ? "" : ",").append("{\"h_id\":").append(e.getKey())
                                .append(",\"h_name\":").append(quote(h.get("name")))
                                .append(",\"h_name_number\":").append(quote(h.get("name_number")))
                                .append(",\"h_name_private\":").append(quote(h.get("name_private")))
                                .append(",\"num\":\"").append(num).append("\"}");
                    }
                }
                return "[" + rows + "]";
            }
            case "delVillage.php":
                return houses.remove(Integer.valueOf(in.get("h_id"))) == null ? null : "{\"show_data\":\"ลบแล้ว\"}";
            case "editVillage.php":
                return house == null ? "[]" : "[{\"h_name_number\":" + quote(house.get("name_number"))
                        + ",\"h_name\":" + quote(house.get("name")) + ",\"h_moo\":" + quote(house.get("moo"))
                        + ",\"h_name_private\":" + quote(house.get("name_private")) + "}]";
            case "saveVillage.php":
                houses.put(nextId++, in);
                return "{\"show_data\":" + quote("บันทึกบ้านเลขที่ " + in.get("name_number") + " แล้ว") + "}";
            case "saveVaccine.php":
                if (house == null) {
                    return null;
                }
                house.putAll(in);
                return "{\"show_data\":" + quote("บันทึกวัคซีนบ้านเลขที่ " + house.get("name_number") + " แล้ว") + "}";
            default:
                return null;
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    private static String quote(String s) {
        return "\"" + String.valueOf(s).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
