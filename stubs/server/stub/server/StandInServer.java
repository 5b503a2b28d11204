/*
 * Stand-in for the fleet tracking server. The real server also commands the vehicles' devices, so
 * it is not rebuilt: this is a plain stand-in that lets the app's code run, answering from seed
 * data according to each request. It binds 127.0.0.1 only, routes on method + path (the Host
 * header is ignored) and keeps everything in memory, so writes show in later reads until stop().
 *
 * Seed: the JSON file named by system property standin.seed (default stubs/server/seed.json,
 * relative to the working directory). Sections: users, devices (DeviceBean + owner "username"),
 * live (LiveDataBean per device id, optional "track"), events (EventDataBean), parkings
 * (ParkingDataBean), ecoScores (DailyEcoScoreBean), trips (TripsBean), ignitionReports
 * (VehicleIgnitonDin2ReportBean + "date"), dailyReports (DailyReportBean), notifications,
 * tickets (CustomerTicketBean, owner user_id), logbook (LogbookBean), ticketCategories and
 * logbookTypes (plain strings). Rows of devices carry "deviceId" and belong to the device's owner.
 *
 * Relative times: any string value of the seed written as
 *   "D-<n>"            -> the date n days before today, yyyy-MM-dd ("D+<n>": n days after),
 *   "D-<n> HH:mm:ss"   -> that date at that time, yyyy-MM-dd HH:mm:ss,
 *   "M-<n>"            -> n minutes before the server started, yyyy-MM-dd HH:mm:ss,
 *   "T-<n>"            -> the same, but not before today's 00:00:00, so always between midnight and now,
 * is resolved when the seed is loaded. Array rows without an "id" get one (from 1000 up).
 *
 * Live positions: a live entry's optional "track" is a list of partial LiveDataBeans; every
 * device/live answer for that device merges the next one (cyclic) over the entry. Without a track
 * it is static.
 * History total_running_time = sum of the gaps after each event with speed > 0 (seconds).
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter LOOSE_TIME = DateTimeFormatter.ofPattern("u-M-d H:m[:s]");
    private static final DateTimeFormatter LOOSE_DATE = DateTimeFormatter.ofPattern("u-M-d");
    private static final Pattern RELATIVE = Pattern.compile("([DMT])([+-])(\\d+)( \\d\\d:\\d\\d:\\d\\d)?");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final JsonObject seed;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<Long, Integer> trackSteps = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private long nextId = 1000;

    private StandInServer(int port) throws IOException {
        String file = System.getProperty("standin.seed", "stubs/server/seed.json");
        seed = resolve(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), UTF_8)))
                .getAsJsonObject();
        for (Map.Entry<String, JsonElement> section : seed.entrySet()) {
            if (!section.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement row : section.getValue().getAsJsonArray()) {
                if (row.isJsonObject() && !row.getAsJsonObject().has("id")) {
                    row.getAsJsonObject().addProperty("id", nextId++);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).baseUrl());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private static Reply json(int code, JsonElement body) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
    }

    private static Reply ok(JsonElement body) {
        return json(200, body);
    }

    private static JsonObject error(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return o;
    }

    private static Reply status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return ok(o);
    }

    private static Reply notFound(String what) {
        return json(404, error("not_found", what));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            StringBuilder path = new StringBuilder();
            for (String segment : decode(ex.getRequestURI().getRawPath()).split("/")) {
                if (!segment.trim().isEmpty()) {
                    path.append('/').append(segment.trim());
                }
            }
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(decode(pair.substring(0, eq)).trim(), decode(pair.substring(eq + 1)).trim());
                }
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            reply = route(ex.getRequestMethod().toUpperCase(Locale.ROOT), path.toString(), q,
                    ex.getRequestHeaders().getFirst("Content-Type"), body);
        } catch (RuntimeException e) {
            reply = json(500, error("server_error", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            ex.getResponseBody().write(reply.body);
        }
        ex.close();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private Reply route(String method, String path, Map<String, String> q, String type, byte[] body) {
        String key = method + " " + path.replaceFirst("/\\d+$", "/#");
        long id = key.endsWith("/#") ? Long.parseLong(path.substring(path.lastIndexOf('/') + 1)) : 0;
        if (key.startsWith("GET /images/")) {
            byte[] image = images.get(path.substring(8));
            return image == null ? notFound("No such image")
                    : new Reply(200, path.endsWith(".png") ? "image/png" : "image/jpeg", image);
        }
        if (key.startsWith("GET /anonymous/v1.0/checkAccount/")) {
            return new Reply(200, "text/plain; charset=utf-8",
                    String.valueOf(user(path.substring(29)) != null).getBytes(UTF_8));
        }
        switch (key) {
            case "POST /oauth/token":
                return login(q);
            case "PUT /anonymous/v1.0/user/user":
                return signUp(q);
            case "POST /anonymous/v1.0/forgotpassword": {
                JsonObject u = user(q.get("uname"));
                return u == null ? status("failed", "No account found")
                        : status("success", "Password reset link sent to " + str(u, "email"));
            }
            default:
        }
        if (!path.startsWith("/api/v1.0/")) {
            return notFound("No route for " + key);
        }
        JsonObject user = tokens.get(q.get("access_token"));
        if (user == null) {
            return json(401, error("invalid_token", "Invalid access token"));
        }
        switch (key.replace(" /api/v1.0/", " ")) {
            case "POST appuser":
                return registerInstallation(user, body);
            case "GET device":
                return ok(toArray(devicesOf(user)));
            case "GET device/details/#": {
                JsonObject d = device(user, id);
                return d == null ? notFound("No such vehicle") : ok(d);
            }
            case "GET device/live":
                return liveAll(user);
            case "GET device/live/#": {
                JsonObject d = device(user, id);
                if (d == null) {
                    return notFound("No such vehicle");
                }
                JsonObject o = new JsonObject();
                o.add("livedata", live(d));
                return ok(o);
            }
            case "GET ecoscore":
                return ecoScore(user, q);
            case "GET history":
                return history(user, q);
            case "GET distance":
                return distance(user, q);
            case "GET getiReport":
                return dailyReports(user, q);
            case "GET getignitionAcReport":
                return ignitionReport(user, q);
            case "GET notification/user":
                return notifications(user, q);
            case "GET ticket/all":
                return ok(toArray(tickets(user)));
            case "GET ticket/category":
                return ok(selectionBoxes("ticketCategories"));
            case "POST ticket/created":
                return createTicket(user, body);
            case "PUT ticket/update":
                return updateTicket(user, body);
            case "DELETE ticket/#":
                return delete("tickets", ticket(user, id), "No such ticket");
            case "GET logbook/all": {
                JsonArray a = new JsonArray();
                for (JsonObject d : devicesOf(user)) {
                    for (JsonObject log : rows("logbook", num(d, "id"))) {
                        a.add(logView(log, d));
                    }
                }
                return ok(a);
            }
            case "GET logbooktype/category":
                return ok(selectionBoxes("logbookTypes"));
            case "POST logbook/created":
                return saveLog(user, type, body, true);
            case "POST logbook/update":
                return saveLog(user, type, body, false);
            case "GET logbook/#": {
                JsonObject log = log(user, id);
                return log == null ? notFound("No such logbook entry")
                        : ok(logView(log, device(user, num(log, "deviceId"))));
            }
            case "DELETE logbook/#":
                return delete("logbook", log(user, id), "No such logbook entry");
            case "PUT vehicledetails":
                return updateVehicle(user, body);
            case "PUT device/command":
                return command(user, body);
            case "PUT changepass":
                return changePassword(user, q);
            case "GET user/user": {
                JsonObject u = user.deepCopy();
                u.remove("password");
                return ok(u);
            }
            case "PUT user/user":
                for (String field : new String[] {"firstname", "lastname", "email", "user_address"}) {
                    if (q.containsKey(field)) {
                        user.addProperty(field, q.get(field));
                    }
                }
                return status("success", "Profile updated");
            case "GET movementreport":
            case "GET overspeedreport":
            case "GET fuelreport":
            case "GET tripreport":
                return report(user, key.substring(key.lastIndexOf('/') + 1), q);
            default:
                return notFound("No route for " + key);
        }
    }

    // ---------------------------------------------------------------- data helpers

    private JsonArray section(String name) {
        JsonArray a = seed.getAsJsonArray(name);
        if (a == null) {
            seed.add(name, a = new JsonArray());
        }
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static JsonObject parse(byte[] body) {
        JsonElement e = JsonParser.parseString(new String(body, UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Replaces the relative times of the seed (see the header) by absolute ones. */
    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(en -> en.setValue(resolve(en.getValue())));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolve(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (m.matches()) {
                long n = Long.parseLong(m.group(3)) * ("-".equals(m.group(2)) ? -1 : 1);
                if ("M".equals(m.group(1))) {
                    return new JsonPrimitive(LocalDateTime.now().plusMinutes(n).format(TIME));
                }
                if ("T".equals(m.group(1))) {
                    LocalDateTime t = LocalDateTime.now().plusMinutes(n), midnight = LocalDate.now().atStartOfDay();
                    return new JsonPrimitive((t.isBefore(midnight) ? midnight : t).format(TIME));
                }
                String date = LocalDate.now().plusDays(n).toString();
                return new JsonPrimitive(m.group(4) == null ? date : date + m.group(4));
            }
        }
        return e;
    }

    private static String time(String s, String absent) {
        if (s == null || s.isEmpty()) {
            return absent;
        }
        try {
            return LocalDateTime.parse(s, LOOSE_TIME).format(TIME);
        } catch (DateTimeParseException e) {
            return s;
        }
    }

    private static String date(String s) {
        try {
            return LocalDate.parse(s == null ? "" : s, LOOSE_DATE).toString();
        } catch (DateTimeParseException e) {
            return LocalDate.now().toString();
        }
    }

    private JsonObject user(String name) {
        for (JsonElement u : section("users")) {
            if (u.getAsJsonObject().get("username").getAsString().equals(name)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> devicesOf(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement d : section("devices")) {
            if (str(user, "username").equals(str(d.getAsJsonObject(), "username"))) {
                out.add(d.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject device(JsonObject user, long id) {
        for (JsonObject d : devicesOf(user)) {
            if (num(d, "id") == id) {
                return d;
            }
        }
        return null;
    }

    private JsonObject device(JsonObject user, Map<String, String> q, String key) {
        try {
            return device(user, Long.parseLong(q.getOrDefault(key, "")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Rows of a section that belong to the device, in seed order. */
    private List<JsonObject> rows(String section, long deviceId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : section(section)) {
            if (num(e.getAsJsonObject(), "deviceId") == deviceId) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The device's rows whose time field lies in [from, to], ordered by it, as copies. */
    private List<JsonObject> rows(String section, long deviceId, String field, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(section, deviceId)) {
            String t = str(o, field);
            if (t != null && t.compareTo(from) >= 0 && t.compareTo(to) <= 0) {
                out.add(o.deepCopy());
            }
        }
        out.sort(Comparator.comparing(o -> str(o, field)));
        return out;
    }

    private List<JsonObject> events(JsonObject device, Map<String, String> q) {
        return rows("events", num(device, "id"), "deviceTime", time(q.get("start_time"), "0000"),
                time(q.get("end_time"), "9999"));
    }

    private JsonArray selectionBoxes(String section) {
        JsonArray a = new JsonArray();
        for (JsonElement value : section(section)) {
            JsonObject o = new JsonObject();
            o.add("value", value);
            a.add(o);
        }
        return a;
    }

    private Reply delete(String section, JsonObject row, String missing) {
        if (row == null) {
            return notFound(missing);
        }
        section(section).remove(row);
        return ok(new JsonObject());
    }

    // ---------------------------------------------------------------- accounts

    private Reply login(Map<String, String> q) {
        JsonObject u = user(q.get("username"));
        if (u == null || !str(u, "password").equals(q.get("password"))) {
            return json(400, error("invalid_grant", "Bad credentials"));
        }
        JsonObject o = new JsonObject();
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        o.addProperty("access_token", token);
        o.addProperty("refresh_token", UUID.randomUUID().toString());
        o.addProperty("user_role", "ROLE_ADMIN");
        return ok(o);
    }

    private Reply signUp(Map<String, String> q) {
        String name = q.getOrDefault("uname", ""), pass = q.getOrDefault("pass", "");
        if (name.isEmpty() || pass.isEmpty()) {
            return status("failed", "User name and password are required");
        }
        if (user(name) != null) {
            return status("failed", "User name already taken");
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId++);
        u.addProperty("username", name);
        u.addProperty("password", pass);
        u.addProperty("email", q.get("email"));
        u.addProperty("mobileNo", q.get("mob"));
        for (String field : new String[] {"firstname", "lastname", "country", "timezone"}) {
            u.addProperty(field, q.get(field));
        }
        u.addProperty("enabled", true);
        u.addProperty("creationTime", now());
        section("users").add(u);
        return status("success", "Account created");
    }

    private Reply changePassword(JsonObject user, Map<String, String> q) {
        if (!str(user, "password").equals(q.get("opass"))) {
            return status("failed", "Old password is wrong");
        }
        if (q.getOrDefault("pass", "").isEmpty()) {
            return status("failed", "New password is empty");
        }
        user.addProperty("password", q.get("pass"));
        return status("success", "Password changed");
    }

    /** Kept on the user (installation, latitude, longitude), so GET user/user shows it. */
    private Reply registerInstallation(JsonObject user, byte[] body) {
        JsonObject installation = parse(body);
        installation.addProperty("time", now());
        user.add("installation", installation);
        for (String axis : new String[] {"lat", "lon"}) {
            String value = str(installation, "installation_" + axis);
            try {
                user.addProperty(axis.equals("lat") ? "latitude" : "longitude",
                        Double.parseDouble(value.replace(',', '.')));
            } catch (RuntimeException ignored) {
                // no usable coordinate: keep the previous one
            }
        }
        return status("success", "Installation registered");
    }

    // ---------------------------------------------------------------- vehicles and live data

    private JsonObject live(JsonObject device) {
        long id = num(device, "id");
        JsonObject all = seed.getAsJsonObject("live");
        JsonElement entry = all == null ? null : all.get(String.valueOf(id));
        JsonObject l = entry == null ? new JsonObject() : entry.getAsJsonObject().deepCopy();
        JsonElement track = l.remove("track");
        if (track != null && track.getAsJsonArray().size() > 0) {
            int step = trackSteps.merge(id, 1, Integer::sum) - 1;
            JsonArray points = track.getAsJsonArray();
            points.get(step % points.size()).getAsJsonObject().entrySet()
                    .forEach(en -> l.add(en.getKey(), en.getValue()));
        }
        if (!l.has("id")) {
            l.addProperty("id", id);
        }
        if (!l.has("status")) {
            l.addProperty("status", "NODATA");
        }
        l.addProperty("deviceId", id);
        l.add("details", device);
        return l;
    }

    private Reply liveAll(JsonObject user) {
        Map<String, JsonArray> lists = new HashMap<>();
        for (String status : new String[] {"IDLE", "MOVING", "NODATA"}) {
            lists.put(status, new JsonArray());
        }
        for (JsonObject d : devicesOf(user)) {
            JsonObject l = live(d);
            lists.getOrDefault(str(l, "status"), lists.get("NODATA")).add(l);
        }
        JsonObject o = new JsonObject();
        o.add("idleList", lists.get("IDLE"));
        o.add("movingList", lists.get("MOVING"));
        o.add("nodataList", lists.get("NODATA"));
        return ok(o);
    }

    /** Applies each field sent (except id) to the device. */
    private Reply updateVehicle(JsonObject user, byte[] body) {
        JsonObject changes = parse(body);
        JsonObject d = device(user, num(changes, "id"));
        if (d == null) {
            return status("failed", "No such vehicle");
        }
        changes.entrySet().stream().filter(en -> !en.getKey().equals("id"))
                .forEach(en -> d.add(en.getKey(), en.getValue()));
        return status("success", "Vehicle details updated");
    }

    private Reply command(JsonObject user, byte[] body) {
        JsonObject c = parse(body);
        JsonObject d = device(user, num(c, "deviceId"));
        if (d == null || str(c, "command_name") == null) {
            return status("failed", "No such vehicle or command");
        }
        d.addProperty("last_command", str(c, "command_name"));
        return status("success", "Command sent");
    }

    // ---------------------------------------------------------------- history and reports

    private Reply history(JsonObject user, Map<String, String> q) {
        JsonObject d = device(user, q, "deviceId");
        if (d == null) {
            return notFound("No such vehicle");
        }
        List<JsonObject> events = events(d, q);
        long running = 0;
        for (int i = 0; i + 1 < events.size(); i++) {
            if (dbl(events.get(i), "speed") > 0) {
                running += Duration.between(
                        LocalDateTime.parse(str(events.get(i), "deviceTime"), TIME),
                        LocalDateTime.parse(str(events.get(i + 1), "deviceTime"), TIME)).getSeconds();
            }
        }
        List<JsonObject> parkings = rows("parkings", num(d, "id"), "parking_start_Time",
                time(q.get("start_time"), "0000"), time(q.get("end_time"), "9999"));
        parkings.stream().filter(p -> !p.has("name")).forEach(p -> p.addProperty("name", str(d, "name")));
        JsonObject o = new JsonObject();
        o.add("eventDataList", toArray(events));
        o.add("parkingDataList", toArray(parkings));
        o.addProperty("total_running_time", running);
        return ok(o);
    }

    private Reply distance(JsonObject user, Map<String, String> q) {
        JsonObject d = device(user, q, "deviceId");
        if (d == null) {
            return notFound("No such vehicle");
        }
        List<JsonObject> events = events(d, q);
        double km = 0;
        for (int i = 0; i + 1 < events.size(); i++) {
            JsonObject a = events.get(i), b = events.get(i + 1);
            double la1 = Math.toRadians(dbl(a, "latitude")), la2 = Math.toRadians(dbl(b, "latitude"));
            double dLat = la2 - la1, dLon = Math.toRadians(dbl(b, "longitude") - dbl(a, "longitude"));
            double h = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLon / 2), 2);
            km += 2 * 6371.0 * Math.asin(Math.sqrt(h));
        }
        JsonObject o = new JsonObject();
        o.addProperty("distance", String.format(Locale.ROOT, "%.2f", km));
        o.addProperty("startPoint", events.isEmpty() ? "" : str(events.get(0), "address"));
        o.addProperty("endPoint", events.isEmpty() ? "" : str(events.get(events.size() - 1), "address"));
        return ok(o);
    }

    private Reply ecoScore(JsonObject user, Map<String, String> q) {
        JsonObject d = device(user, q, "deviceId");
        if (d == null) {
            return notFound("No such vehicle");
        }
        String day = date(q.get("trip_date"));
        for (JsonObject score : rows("ecoScores", num(d, "id"))) {
            if (day.equals(str(score, "date"))) {
                JsonObject o = score.deepCopy();
                o.add("trip_eco_score", trips(d, day));
                return ok(o);
            }
        }
        return ok(JsonNull.INSTANCE);
    }

    /** The device's trips (all, or of one trip_date), with deviceName. */
    private JsonArray trips(JsonObject d, String day) {
        JsonArray a = new JsonArray();
        for (JsonObject t : rows("trips", num(d, "id"))) {
            if (day == null || day.equals(str(t, "trip_date"))) {
                JsonObject o = t.deepCopy();
                o.addProperty("deviceName", str(d, "name"));
                a.add(o);
            }
        }
        return a;
    }

    /** sd/ed epoch ms (inclusive days), id = comma list of device ids (empty: all). */
    private Reply dailyReports(JsonObject user, Map<String, String> q) {
        Set<Long> ids = new HashSet<>();
        for (String s : q.getOrDefault("id", "").split(",")) {
            if (!s.trim().isEmpty()) {
                ids.add(Long.parseLong(s.trim()));
            }
        }
        String from = dayOf(q.get("sd"), "0000"), to = dayOf(q.get("ed"), "9999");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : devicesOf(user)) {
            if (ids.isEmpty() || ids.contains(num(d, "id"))) {
                for (JsonObject r : rows("dailyReports", num(d, "id"), "date", from, to)) {
                    r.addProperty("name", str(d, "name"));
                    out.add(r);
                }
            }
        }
        out.sort(Comparator.comparing(o -> str(o, "date")));
        return ok(toArray(out));
    }

    private static String dayOf(String millis, String absent) {
        try {
            return Instant.ofEpochMilli(Long.parseLong(millis)).atZone(ZoneId.systemDefault())
                    .toLocalDate().toString();
        } catch (RuntimeException e) {
            return absent;
        }
    }

    private Reply ignitionReport(JsonObject user, Map<String, String> q) {
        JsonObject d = device(user, q, "id");
        if (d == null) {
            return notFound("No such vehicle");
        }
        String day = date(q.get("date"));
        JsonObject o = null;
        for (JsonObject r : rows("ignitionReports", num(d, "id"))) {
            if (day.equals(str(r, "date"))) {
                o = r.deepCopy();
            }
        }
        if (o == null) {
            o = new JsonObject();
            o.addProperty("deviceId", num(d, "id"));
            o.addProperty("date", day);
            o.add("vehicleIgnAcList", new JsonArray());
        }
        o.addProperty("name", str(d, "name"));
        return ok(o);
    }

    private Reply notifications(JsonObject user, Map<String, String> q) {
        String day = date(q.get("deviceTime"));
        JsonArray a = new JsonArray();
        for (JsonObject d : devicesOf(user)) {
            for (JsonObject n : rows("notifications", num(d, "id"), "deviceTime", day, day + "~")) {
                n.addProperty("deviceName", str(d, "name"));
                n.addProperty("username", str(user, "username"));
                a.add(n);
            }
        }
        return ok(a);
    }

    /** R1 movement, R2 overspeed, R3 fuel (today's events), R4 trips. */
    private Reply report(JsonObject user, String name, Map<String, String> q) {
        JsonObject d = device(user, q, "deviceId");
        if (d == null) {
            return notFound("No such vehicle");
        }
        if (name.equals("tripreport")) {
            return ok(trips(d, null));
        }
        String today = LocalDate.now().toString();
        List<JsonObject> events = name.equals("fuelreport")
                ? rows("events", num(d, "id"), "deviceTime", today, today + "~") : events(d, q);
        JsonArray a = new JsonArray();
        for (JsonObject e : events) {
            if (name.equals("fuelreport")) {
                JsonObject f = new JsonObject();
                f.addProperty("name", str(d, "name"));
                f.addProperty("deviceId", num(d, "id"));
                f.addProperty("deviceTime", str(e, "deviceTime"));
                f.addProperty("fuelLevel", dbl(e, "fuelLevel"));
                a.add(f);
            } else if (name.equals("movementreport") || dbl(e, "speed") > num(d, "max_speed")) {
                a.add(e);
            }
        }
        return ok(a);
    }

    // ---------------------------------------------------------------- tickets

    private List<JsonObject> tickets(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement t : section("tickets")) {
            if (num(t.getAsJsonObject(), "user_id") == num(user, "id")) {
                out.add(t.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject ticket(JsonObject user, long id) {
        return tickets(user).stream().filter(t -> num(t, "id") == id).findFirst().orElse(null);
    }

    private Reply createTicket(JsonObject user, byte[] body) {
        JsonObject t = parse(body);
        long id = nextId++;
        t.addProperty("id", id);
        t.addProperty("ticket_id", "TKT-" + id);
        t.addProperty("user_id", num(user, "id"));
        t.addProperty("status", "OPEN");
        t.addProperty("date", now());
        t.addProperty("assign_to", "Support desk");
        section("tickets").add(t);
        return status("success", "Ticket created");
    }

    private Reply updateTicket(JsonObject user, byte[] body) {
        JsonObject changes = parse(body);
        JsonObject t = ticket(user, num(changes, "id"));
        if (t == null) {
            return status("failed", "No such ticket");
        }
        changes.entrySet().stream().filter(en -> !Set.of("id", "user_id", "ticket_id").contains(en.getKey()))
                .forEach(en -> t.add(en.getKey(), en.getValue()));
        return status("success", "Ticket updated");
    }

    // ---------------------------------------------------------------- logbook

    private JsonObject log(JsonObject user, long id) {
        for (JsonElement e : section("logbook")) {
            JsonObject log = e.getAsJsonObject();
            if (num(log, "id") == id && device(user, num(log, "deviceId")) != null) {
                return log;
            }
        }
        return null;
    }

    private JsonObject logView(JsonObject log, JsonObject device) {
        JsonObject o = log.deepCopy();
        o.addProperty("name", str(device, "name"));
        o.addProperty("img_path", baseUrl() + "/images/");
        return o;
    }

    /** Multipart form, field data = JSON text, optional file part log_img_name. */
    private Reply saveLog(JsonObject user, String type, byte[] body, boolean create) {
        Map<String, String[]> parts = multipart(type, body);
        if (!parts.containsKey("data")) {
            return status("failed", "Form field data is missing");
        }
        JsonObject data = parse(parts.get("data")[1].getBytes(ISO_8859_1));
        JsonObject log = create ? new JsonObject() : log(user, num(data, "id"));
        if (log == null) {
            return status("failed", "No such logbook entry");
        }
        if (device(user, data.has("deviceId") ? num(data, "deviceId") : num(log, "deviceId")) == null) {
            return status("failed", "No such vehicle");
        }
        if (create) {
            log.addProperty("id", nextId++);
            log.addProperty("time", now());
        }
        for (String field : new String[] {"deviceId", "log_title", "log_message", "log_type"}) {
            if (data.has(field)) {
                log.add(field, data.get(field));
            }
        }
        if (data.has("amount")) {
            try {
                log.addProperty("amount", (long) Double.parseDouble(str(data, "amount")));
            } catch (RuntimeException e) {
                log.addProperty("amount", 0);
            }
        }
        String[] image = parts.get("log_img_name");
        if (image != null && !image[1].isEmpty()) {
            String file = image[0] == null ? "" : image[0];
            String name = "log_" + num(log, "id") + "_" + (images.size() + 1)
                    + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : ".jpg");
            images.put(name, image[1].getBytes(ISO_8859_1));
            log.addProperty("log_img_name", name);
        }
        if (create) {
            section("logbook").add(log);
        }
        return status("success", create ? "Logbook entry created" : "Logbook entry updated");
    }

    /** Parts of a multipart/form-data body: name -> {file name or null, content as ISO-8859-1}. */
    private static Map<String, String[]> multipart(String type, byte[] body) {
        Map<String, String[]> parts = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!boundary.find()) {
            return parts;
        }
        for (String chunk : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
            int split = chunk.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(split < 0 ? "" : chunk.substring(0, split));
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(chunk.substring(0, split));
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(name.group(1), new String[] {file.find() ? file.group(1) : null, content});
        }
        return parts;
    }
}
