/*
 * Stand-in for the app's real backend, which can't be had here. A small HTTP server (plain Java, no Android) that
 * answers every command the app posts from the data file data.json of its data folder, and serves that folder's
 * files on GET. Registered users, name and head changes and feedback are kept in memory while it runs.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * POST (any path) {"command":N,"token":"..","object":{..}} answers {"command":N,"status":bool,"code":C,"object":..};
 * GET /name answers the file name of the data folder. Codes are those of assets/ResponseMessage.properties.
 */
public class BackendServer {

	private static final int OK = 0;
	private static final int NO_USER = 1001;
	private static final int WRONG_PASSWORD = 1002;
	private static final int PHONE_TAKEN = 1003;
	private static final int NO_CODE = 1004;
	private static final int MISSING = 1005;
	private static final int UNKNOWN = 1006;

	private static final String LOGIN_KEY = "YOUR_DES_KEY_PLACEHOLDER";
	private static final String REGISTER_KEY = "YOUR_DES_KEY";
	private static final String RESET_KEY = "REPLACE_WITH_24_BYTE_KEY";

	/** Keys whose relative names are answered as absolute URLs of this server. */
	private static final Set<String> URL_KEYS = new HashSet<>(Arrays.asList("photo", "picture", "image",
		"images", "link", "agentApplyUrl"));

	private static final Gson GSON = new GsonBuilder().serializeNulls().create();

	private final HttpServer server;
	private final Path dataDir;
	private final JsonObject data;
	private final JsonArray users;
	private final JsonArray feedback = new JsonArray();

	/** A refused request: answered with status false and this code. */
	private static class Refusal extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int code;

		Refusal(int code) {
			super(null, null, false, false);
			this.code = code;
		}
	}

	private BackendServer(HttpServer server, Path dataDir, JsonObject data) {
		this.server = server;
		this.dataDir = dataDir;
		this.data = data;
		this.users = data.getAsJsonArray("users");
	}

	/** Reads the data folder (system property backend.data) and listens on port, 0 for a free one. */
	public static BackendServer start(int port) {
		Path dir = Paths.get(System.getProperty("backend.data", "stubs/backend/data")).toAbsolutePath().normalize();
		try (Reader reader = Files.newBufferedReader(dir.resolve("data.json"), StandardCharsets.UTF_8)) {
			JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
			HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			BackendServer backend = new BackendServer(http, dir, data);
			http.createContext("/", backend::handle);
			http.start();
			return backend;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Listens on the port of server.path in /assets/net.properties until the process is ended. */
	public static void main(String[] args) throws IOException {
		Properties props = new Properties();
		try (InputStream in = BackendServer.class.getResourceAsStream("/assets/net.properties")) {
			if (in == null) {
				throw new IOException("/assets/net.properties is not on the class path");
			}
			props.load(in);
		}
		int port = URI.create(props.getProperty("server.path").trim()).getPort();
		BackendServer backend = start(port < 0 ? 80 : port);
		System.out.println("Backend stand-in listening on http://localhost:" + backend.port() + "/ with data from "
			+ backend.dataDir);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String host = exchange.getRequestHeaders().getFirst("Host");
			if (host == null) {
				host = "localhost:" + port();
			}
			if ("POST".equals(exchange.getRequestMethod())) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
					body.write(buffer, 0, n);
				}
				send(exchange, 200, "application/json; charset=utf-8",
					GSON.toJson(answer(new String(body.toByteArray(), StandardCharsets.UTF_8), host)));
			} else if ("GET".equals(exchange.getRequestMethod())) {
				Path file = dataDir.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
				if (file.startsWith(dataDir) && Files.isRegularFile(file)) {
					send(exchange, 200, contentType(file.toString()), Files.readAllBytes(file));
				} else {
					send(exchange, 404, "text/plain; charset=utf-8", "not found");
				}
			} else {
				send(exchange, 405, "text/plain; charset=utf-8", "POST or GET only");
			}
		} finally {
			exchange.close();
		}
	}

	private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
		send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
	}

	private static String contentType(String name) {
		if (name.endsWith(".png")) {
			return "image/png";
		}
		if (name.endsWith(".json")) {
			return "application/json; charset=utf-8";
		}
		return name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
	}

	private JsonObject answer(String body, String host) {
		JsonObject reply = new JsonObject();
		int command = 0;
		JsonElement result;
		int code = OK;
		try {
			JsonElement request = JsonParser.parseString(body);
			JsonElement number = request.isJsonObject() ? request.getAsJsonObject().get("command") : null;
			if (number == null || !number.isJsonPrimitive()) {
				throw new Refusal(UNKNOWN);
			}
			command = number.getAsInt();
			JsonElement object = request.getAsJsonObject().get("object");
			result = absolute(run(command, object != null && object.isJsonObject()
				? object.getAsJsonObject() : new JsonObject()), host);
		} catch (Refusal refusal) {
			code = refusal.code;
			result = JsonNull.INSTANCE;
		} catch (JsonParseException | NumberFormatException e) {
			code = UNKNOWN;
			result = JsonNull.INSTANCE;
		}
		reply.addProperty("command", command);
		reply.addProperty("status", code == OK);
		reply.addProperty("code", code);
		reply.add("object", result);
		return reply;
	}

	private synchronized JsonElement run(int command, JsonObject p) {
		switch (command) {
			case 900001: return login(p);
			case 900003: return register(p);
			case 900006: return resetPassword(p);
			case 900008: return change(p);
			case 900010: return meInfo(user(p));
			case 900011: return banner(p);
			case 900012: return page(data.getAsJsonArray("pos"), p);
			case 900013: return page(data.getAsJsonArray("handBrush"), p);
			case 900014: return page(data.getAsJsonArray("software"), p);
			case 900015: return page(data.getAsJsonArray("help"), p);
			case 900016: return page(data.getAsJsonArray("news"), p);
			case 900017: return shareRecords(user(p), p);
			case 900018: return profitRecords(user(p), p);
			case 900019: return feedback(user(p), p);
			case 900020: return uploadToken(user(p));
			default: throw new Refusal(UNKNOWN);
		}
	}

	private JsonObject login(JsonObject p) {
		String phone = text(p, "userName");
		String password = decrypt(LOGIN_KEY, text(p, "password"));
		JsonObject user = findUser("phone", phone);
		if (user == null) {
			throw new Refusal(NO_USER);
		}
		if (!user.get("password").getAsString().equals(password)) {
			throw new Refusal(WRONG_PASSWORD);
		}
		return account(user);
	}

	private JsonObject register(JsonObject p) {
		String phone = text(p, "userName");
		String password = decrypt(REGISTER_KEY, text(p, "password"));
		String name = text(p, "name");
		if (password == null) {
			throw new Refusal(MISSING);
		}
		code(p);
		if (findUser("phone", phone) != null) {
			throw new Refusal(PHONE_TAKEN);
		}
		int uid = 0;
		for (JsonElement each : users) {
			uid = Math.max(uid, each.getAsJsonObject().get("uid").getAsInt());
		}
		JsonObject user = new JsonObject();
		user.addProperty("uid", String.valueOf(uid + 1));
		user.addProperty("phone", phone);
		user.addProperty("password", password);
		user.addProperty("name", name);
		user.addProperty("inviteCode", "IC" + (uid + 1));
		user.addProperty("photo", "");
		user.add("profitRecords", new JsonArray());
		user.add("shareRecords", new JsonArray());
		users.add(user);
		return account(user);
	}

	private JsonObject resetPassword(JsonObject p) {
		String phone = text(p, "userName");
		String password = decrypt(RESET_KEY, text(p, "password"));
		if (password == null) {
			throw new Refusal(MISSING);
		}
		code(p);
		JsonObject user = findUser("phone", phone);
		if (user == null) {
			throw new Refusal(NO_USER);
		}
		user.addProperty("password", password);
		return account(user);
	}

	/** Field "name" sets the name, field "head" the photo (the URL of the uploaded picture). */
	private JsonObject change(JsonObject p) {
		JsonObject user = user(p);
		String field = text(p, "field");
		if (field.equals("name")) {
			user.addProperty("name", text(p, "name"));
		} else if (field.equals("head")) {
			user.addProperty("photo", text(p, "head"));
		} else {
			throw new Refusal(MISSING);
		}
		return account(user);
	}

	private JsonObject meInfo(JsonObject user) {
		String total = sum(user.getAsJsonArray("profitRecords"));
		JsonObject info = new JsonObject();
		info.addProperty("balanceTotal", total);
		info.addProperty("profitTotal", total);
		info.addProperty("userShareCount", user.getAsJsonArray("shareRecords").size());
		return info;
	}

	private JsonObject banner(JsonObject p) {
		JsonObject banner = data.getAsJsonObject("banner");
		JsonObject answer = new JsonObject();
		answer.add("agentApplyUrl", banner.get("agentApplyUrl").deepCopy());
		answer.add("bannerList", page(banner.getAsJsonArray("bannerList"), p));
		return answer;
	}

	private JsonObject shareRecords(JsonObject user, JsonObject p) {
		JsonObject answer = new JsonObject();
		answer.add("shareRecords", page(user.getAsJsonArray("shareRecords"), p));
		return answer;
	}

	/** The user's profit records, newest first, paged, then grouped by year and month. */
	private JsonArray profitRecords(JsonObject user, JsonObject p) {
		Integer year = p.has("year") ? number(p, "year") : null;
		Integer month = p.has("month") ? number(p, "month") : null;
		List<JsonObject> records = new ArrayList<>();
		for (JsonElement each : user.getAsJsonArray("profitRecords")) {
			LocalDate date = LocalDate.parse(each.getAsJsonObject().get("date").getAsString());
			if ((year == null || date.getYear() == year) && (month == null || date.getMonthValue() == month)) {
				records.add(each.getAsJsonObject());
			}
		}
		records.sort(Comparator.comparing((JsonObject r) -> r.get("date").getAsString()).reversed());
		JsonArray all = new JsonArray();
		records.forEach(all::add);
		Map<String, JsonObject> groups = new LinkedHashMap<>();
		for (JsonElement each : page(all, p)) {
			LocalDate date = LocalDate.parse(each.getAsJsonObject().get("date").getAsString());
			JsonObject group = groups.computeIfAbsent(date.getYear() + "-" + date.getMonthValue(), key -> {
				JsonObject g = new JsonObject();
				g.addProperty("year", date.getYear());
				g.addProperty("month", date.getMonthValue());
				g.add("profitList", new JsonArray());
				return g;
			});
			group.getAsJsonArray("profitList").add(each);
		}
		JsonArray answer = new JsonArray();
		groups.values().forEach(answer::add);
		return answer;
	}

	private JsonObject feedback(JsonObject user, JsonObject p) {
		JsonObject entry = new JsonObject();
		entry.add("uid", user.get("uid").deepCopy());
		entry.addProperty("title", text(p, "title"));
		entry.addProperty("comment", text(p, "comment"));
		feedback.add(entry);
		return entry.deepCopy();
	}

	private JsonObject uploadToken(JsonObject user) {
		JsonObject token = new JsonObject();
		token.addProperty("token", "upload-" + user.get("uid").getAsString() + "-" + UUID.randomUUID());
		return token;
	}

	/** What the app keeps of a user: uid, name, photo, inviteCode. */
	private static JsonObject account(JsonObject user) {
		JsonObject account = new JsonObject();
		for (String key : new String[] {"uid", "name", "photo", "inviteCode"}) {
			account.add(key, user.get(key).deepCopy());
		}
		return account;
	}

	private JsonObject findUser(String key, String value) {
		for (JsonElement each : users) {
			if (each.getAsJsonObject().get(key).getAsString().equals(value)) {
				return each.getAsJsonObject();
			}
		}
		return null;
	}

	/** The user named by the parameter uid, which must be there and known. */
	private JsonObject user(JsonObject p) {
		JsonObject user = findUser("uid", text(p, "uid"));
		if (user == null) {
			throw new Refusal(NO_USER);
		}
		return user;
	}

	/** The SMS stand-in can't reach this server, so a code only has to be there. */
	private static void code(JsonObject p) {
		JsonElement code = p.get("code");
		if (code == null || !code.isJsonPrimitive() || code.getAsString().trim().isEmpty()) {
			throw new Refusal(NO_CODE);
		}
	}

	/** A non-blank text parameter, or a refusal with MISSING. */
	private static String text(JsonObject p, String key) {
		JsonElement value = p.get(key);
		if (value == null || !value.isJsonPrimitive() || value.getAsString().trim().isEmpty()) {
			throw new Refusal(MISSING);
		}
		return value.getAsString().trim();
	}

	private static int number(JsonObject p, String key) {
		try {
			return Integer.parseInt(text(p, key));
		} catch (NumberFormatException e) {
			throw new Refusal(MISSING);
		}
	}

	/** Page currentPage (from 1) of pageSize items, copied; the whole list when they are not sent. */
	private static JsonArray page(JsonArray list, JsonObject p) {
		int from = 0;
		int to = list.size();
		if (p.has("currentPage") || p.has("pageSize")) {
			int current = number(p, "currentPage");
			int size = number(p, "pageSize");
			if (current < 1 || size < 1) {
				throw new Refusal(MISSING);
			}
			from = (int) Math.min((long) (current - 1) * size, list.size());
			to = Math.min(from + size, list.size());
		}
		JsonArray page = new JsonArray();
		for (int i = from; i < to; i++) {
			page.add(list.get(i).deepCopy());
		}
		return page;
	}

	private static String sum(JsonArray records) {
		BigDecimal total = BigDecimal.ZERO;
		for (JsonElement each : records) {
			total = total.add(new BigDecimal(each.getAsJsonObject().get("amount").getAsString()));
		}
		return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/** The password the app sends: DES/ECB/PKCS5Padding under the key's first 8 bytes, then Base64; null if not. */
	private static String decrypt(String key, String base64) {
		try {
			SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			DESKeySpec spec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
			cipher.init(Cipher.DECRYPT_MODE, factory.generateSecret(spec));
			byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64));
			return new String(plain, StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return null;
		}
	}

	/** Makes the relative names under URL_KEYS absolute: "http://" + host + "/" + name. */
	private static JsonElement absolute(JsonElement element, String host) {
		if (element.isJsonArray()) {
			JsonArray array = element.getAsJsonArray();
			for (int i = 0; i < array.size(); i++) {
				array.set(i, absolute(array.get(i), host));
			}
		} else if (element.isJsonObject()) {
			for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
				JsonElement value = entry.getValue();
				if (URL_KEYS.contains(entry.getKey()) && value.isJsonArray()) {
					JsonArray names = value.getAsJsonArray();
					for (int i = 0; i < names.size(); i++) {
						names.set(i, url(names.get(i), host));
					}
				} else if (URL_KEYS.contains(entry.getKey())) {
					entry.setValue(url(value, host));
				} else {
					absolute(value, host);
				}
			}
		}
		return element;
	}

	private static JsonElement url(JsonElement name, String host) {
		if (!name.isJsonPrimitive() || name.getAsString().trim().isEmpty() || name.getAsString().contains("://")) {
			return name;
		}
		return new JsonPrimitive("http://" + host + "/" + name.getAsString());
	}
}
