/*
 * Stand-in for the IPTV backend (BobApiService) and an Xtream-compatible server, which can't be
 * had here. Every answer is computed from a JSON data file (devices, accounts, playlists with
 * their categories and items) and every stream is the small media file that the data file names.
 *
 *   java standin.IptvStandInServer <port> <data.json>     (listens on localhost)
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IptvStandInServer {
  private static final Pattern BACKEND_LIST =
      Pattern.compile("/api/v1/(live|vod|series)(/categories|/streams)?");
  private static final Pattern PLAYBACK_URL = Pattern.compile("/api/v1/playback/url/(\\w+)/(\\d+)");
  private static final Pattern DEVICE_STREAM = Pattern.compile("/stream/(\\w+)/(\\d+)");
  private static final Pattern XTREAM_STREAM =
      Pattern.compile("/(live|movie|series)/([^/]+)/([^/]+)/(\\d+)\\.\\w+");
  private static final Pattern XTREAM_ACTION = Pattern.compile("get_(live|vod|series)_?(categories|streams)?");

  private final JsonObject data;
  private final Path media;
  private final HttpServer server;

  public IptvStandInServer(int port, Path dataFile) throws IOException {
    data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
    media = dataFile.resolveSibling(data.get("media").getAsString());
    server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", this::handle);
    server.setExecutor(Executors.newCachedThreadPool());
  }

  public static void main(String[] args) throws IOException {
    IptvStandInServer server = new IptvStandInServer(Integer.parseInt(args[0]), Path.of(args[1]));
    server.start();
    System.out.println("Stand-in server on " + server.baseUrl());
  }

  public void start() {
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  public String baseUrl() {
    return "http://localhost:" + server.getAddress().getPort() + "/";
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      route(exchange);
    } catch (RuntimeException e) {
      send(exchange, 400, error(String.valueOf(e.getMessage())));
    } finally {
      exchange.close();
    }
  }

  private void route(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
    Matcher m;
    if (path.equals("/api/v1/login")) {
      JsonObject body = JsonParser.parseReader(
          new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
      JsonObject device = device(str(body, "mac_address"), str(body, "device_key"));
      JsonObject answer = new JsonObject();
      answer.addProperty("success", device != null);
      if (device == null) {
        answer.addProperty("message", "Device not registered. Add this MAC and key in the web portal.");
      } else {
        answer.addProperty("token", UUID.randomUUID().toString());
        JsonObject playlist = new JsonObject();
        playlist.addProperty("name", str(device, "playlist"));
        answer.add("playlist", playlist);
      }
      send(exchange, 200, answer);
    } else if (path.startsWith("/api/v1/") && device(exchange) == null) {
      send(exchange, 401, error("Unknown device"));
    } else if ((m = BACKEND_LIST.matcher(path)).matches()) {
      boolean categories = "/categories".equals(m.group(2));
      send(exchange, 200, list(str(device(exchange), "playlist"), type(m.group(1)), categories,
          query.get("category_id")));
    } else if ((m = PLAYBACK_URL.matcher(path)).matches()) {
      String type = type(m.group(1));
      if (item(str(device(exchange), "playlist"), type, m.group(2)) == null) {
        send(exchange, 404, error("No such stream"));
        return;
      }
      JsonObject answer = new JsonObject();
      answer.addProperty("url", baseUrl() + "stream/" + type + "/" + m.group(2));
      send(exchange, 200, answer);
    } else if ((m = DEVICE_STREAM.matcher(path)).matches()) {
      sendMedia(exchange, anyPlaylistHas(m.group(1), m.group(2)));
    } else if (path.equals("/player_api.php")) {
      JsonObject account = account(query.get("username"), query.get("password"));
      String action = query.get("action");
      if (action == null) {
        JsonObject info = new JsonObject();
        if (account == null) {
          info.addProperty("auth", 0);
        } else {
          info.addProperty("auth", 1);
          info.addProperty("username", str(account, "username"));
          info.addProperty("status", str(account, "status"));
        }
        JsonObject answer = new JsonObject();
        answer.add("user_info", info);
        send(exchange, 200, answer);
      } else if (!isActive(account)) {
        send(exchange, 401, error("Account not active"));
      } else {
        Matcher a = XTREAM_ACTION.matcher(action);
        if (!a.matches()) {
          send(exchange, 400, error("Unknown action " + action));
          return;
        }
        boolean categories = "categories".equals(a.group(2));
        send(exchange, 200, list(str(account, "playlist"), type(a.group(1)), categories,
            query.get("category_id")));
      }
    } else if ((m = XTREAM_STREAM.matcher(path)).matches()) {
      JsonObject account = account(m.group(2), m.group(3));
      if (!isActive(account)) {
        send(exchange, 401, error("Account not active"));
        return;
      }
      sendMedia(exchange, item(str(account, "playlist"), m.group(1), m.group(4)) != null);
    } else {
      send(exchange, 404, error("Not found: " + path));
    }
  }

  /** The playlist's categories, or its items of that category (all items for no category). */
  private JsonArray list(String playlist, String type, boolean categories, String categoryId) {
    JsonObject section = data.getAsJsonObject("playlists").getAsJsonObject(playlist).getAsJsonObject(type);
    if (categories) {
      return section.getAsJsonArray("categories");
    }
    JsonArray items = new JsonArray();
    for (JsonElement item : section.getAsJsonArray("items")) {
      if (categoryId == null || categoryId.equals(str(item.getAsJsonObject(), "category_id"))) {
        items.add(item);
      }
    }
    return items;
  }

  private JsonObject item(String playlist, String type, String id) {
    if (!data.getAsJsonObject("playlists").getAsJsonObject(playlist).has(type)) {
      return null;
    }
    for (JsonElement element : list(playlist, type, false, null)) {
      JsonObject item = element.getAsJsonObject();
      if (id.equals(str(item, "stream_id")) || id.equals(str(item, "series_id"))) {
        return item;
      }
    }
    return null;
  }

  private boolean anyPlaylistHas(String type, String id) {
    for (String playlist : data.getAsJsonObject("playlists").keySet()) {
      if (item(playlist, type, id) != null) {
        return true;
      }
    }
    return false;
  }

  /** The device named by a backend call's X-Device-MAC and X-Device-Key headers, or null. */
  private JsonObject device(HttpExchange exchange) {
    return device(exchange.getRequestHeaders().getFirst("X-Device-MAC"),
        exchange.getRequestHeaders().getFirst("X-Device-Key"));
  }

  /** The backend calls movies "vod"; the data file and the Xtream paths call them "movie". */
  private static String type(String type) {
    return type.equals("vod") ? "movie" : type;
  }

  private JsonObject device(String mac, String key) {
    return find("devices", "mac", mac, "key", key);
  }

  private JsonObject account(String username, String password) {
    return find("accounts", "username", username, "password", password);
  }

  private static boolean isActive(JsonObject account) {
    return account != null && "Active".equals(str(account, "status"));
  }

  private JsonObject find(String table, String idField, String id, String secretField, String secret) {
    for (JsonElement element : data.getAsJsonArray(table)) {
      JsonObject row = element.getAsJsonObject();
      if (str(row, idField).equalsIgnoreCase(String.valueOf(id)) && str(row, secretField).equals(secret)) {
        return row;
      }
    }
    return null;
  }

  private static String str(JsonObject object, String field) {
    JsonElement value = object.get(field);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  private static JsonObject error(String message) {
    JsonObject answer = new JsonObject();
    answer.addProperty("message", message);
    return answer;
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> params = new HashMap<>();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        String[] kv = pair.split("=", 2);
        params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
      }
    }
    return params;
  }

  private void sendMedia(HttpExchange exchange, boolean known) throws IOException {
    if (!known) {
      send(exchange, 404, error("No such stream"));
      return;
    }
    exchange.getResponseHeaders().set("Content-Type", "video/x-matroska");
    exchange.sendResponseHeaders(200, Files.size(media));
    try (OutputStream out = exchange.getResponseBody()) {
      Files.copy(media, out);
    } catch (IOException e) {
      // The player closed the connection to seek or stop; nothing more to send.
    }
  }

  private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
    byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
