/*
 * Stand-in for the member API server (http://company.example/api/...), which can't be had here. A small
 * working replacement on this machine (127.0.0.1, a free port): it keeps its state in memory (accounts,
 * tokens, profiles, settings) and answers each endpoint in the envelope the app reads (status, message,
 * error_code). Seed data (the setting lists) is member-api-seed.json beside this file. start() points the
 * app at it through the system property member.api.url, which AppConfig.getWebUrl() reads.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class MemberApiServer {
    private static HttpServer server;
    /** e-mail -> account (the fields of the profile's Member object, plus password and setting). */
    public static final Map<String, JSONObject> accounts = new HashMap<>();
    /** token -> e-mail */
    public static final Map<String, String> tokens = new HashMap<>();
    private static JSONObject seed;
    private static int nextId = 1;

    public static synchronized String start() throws IOException, JSONException {
        if (server == null) {
            seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/test/member-api-seed.json")),
                    StandardCharsets.UTF_8));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/api/", MemberApiServer::handle);
            server.start();
            System.setProperty("member.api.url", "http://127.0.0.1:" + server.getAddress().getPort());
        }
        return System.getProperty("member.api.url");
    }

    /** Forgets every account and token. */
    public static synchronized void reset() {
        accounts.clear();
        tokens.clear();
    }

    /** Makes an account, as create_account.json does; returns it. */
    public static synchronized JSONObject addAccount(String email, String password, String firstName, String lastName)
            throws JSONException {
        JSONObject account = new JSONObject();
        account.put("id", String.valueOf(nextId++)).put("email", email).put("password", password)
                .put("first_name", firstName).put("last_name", lastName).put("gender", "1").put("birthdate", "")
                .put("type", "H1").put("group", "1").put("freepp_account", "member" + account.getString("id"))
                .put("setting", "true");
        accounts.put(email, account);
        return account;
    }

    /** Signs an account in, as login.json does; returns its token. */
    public static synchronized String signIn(String email) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, email);
        return token;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        JSONObject answer;
        synchronized (MemberApiServer.class) {
            try {
                answer = answer(path.substring(path.lastIndexOf('/') + 1), params);
            } catch (JSONException e) {
                answer = new JSONObject();
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject answer(String endpoint, Map<String, String> params) throws JSONException {
        JSONObject data = params.containsKey("data") ? new JSONObject(params.get("data")) : new JSONObject();
        switch (endpoint) {
            case "login.json":
            case "gongyi_login.json": {
                JSONObject account = accounts.get(data.optString("email"));
                if (account == null || !account.getString("password").equals(data.optString("password"))) {
                    return error(101, "Email or password is incorrect");
                }
                return ok().put("token", signIn(account.getString("email"))).put("id", account.getString("id"))
                        .put("freepp_account", account.getString("freepp_account"));
            }
            case "check_email_exist.json":
                return accounts.containsKey(params.get("email")) ? error(102, "Email already exists") : ok();
            case "create_account.json": {
                if (accounts.containsKey(data.optString("email"))) {
                    return error(102, "Email already exists");
                }
                JSONObject account = addAccount(data.getString("email"), data.getString("password"),
                        data.optString("first_name"), data.optString("last_name"));
                account.put("gender", String.valueOf(data.opt("gender"))).put("birthdate", data.optString("birthdate"));
                return ok();
            }
            case "forgot_password.json":
                return accounts.containsKey(params.get("email")) ? ok() : error(103, "Email does not exist");
        }
        JSONObject account = accounts.get(tokens.get(params.containsKey("token") ? params.get("token") : data.optString("token")));
        if (account == null) {
            return error(401, "Token is invalid");
        }
        switch (endpoint) {
            case "check_token.json":
                return ok().put("setting", account.getString("setting"));
            case "logout.json":
                tokens.remove(params.get("token"));
                return ok();
            case "get_multi_language_setting.json":
                return ok().put("Languages", seed.get("Languages")).put("Zones", seed.get("Zones"))
                        .put("Divisions", seed.get("Divisions")).put("Countries", seed.get("Countries"))
                        .put("Habits", seed.get("Habits")).put("Bowel_habits", seed.get("Bowel_habits"))
                        .put("Education", seed.get("Education")).put("Occupation", seed.get("Occupation"))
                        .put("Annual_income", seed.get("Annual_income")).put("doctor_status", seed.get("doctor_status"))
                        .put("healthy_report", seed.get("healthy_report"));
            case "update_setting.json":
                account.put("setting", params.get("setting"));
                return ok();
            case "profile.json": {
                JSONObject member = new JSONObject(account.toString());
                member.remove("password");
                return ok().put("item", new JSONObject().put("Member", member).put("avatar", account.optString("avatar")));
            }
        }
        return error(404, "Unknown endpoint " + endpoint);
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", "1").put("message", "").put("error_code", "0");
    }

    private static JSONObject error(int code, String message) throws JSONException {
        return new JSONObject().put("status", "0").put("message", message).put("error_code", String.valueOf(code));
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
