/*
 * Stand-in for the member API server (http://company.example/api/...), which can't be had here. A small
 * working replacement on this machine (127.0.0.1, a free port): it keeps its state in memory (accounts,
 * tokens, profiles, settings) and answers each endpoint in the envelope the app reads (status, message,
 * error_code). Seed data (the setting lists, doctors ...) is in the member-api-seed*.json files beside this
 * file, whose top-level keys are merged. start() points the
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
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * Serves an in-process HTTP API whose static maps hold all member state, which callers reach
 * directly or through the synchronized helpers. start() merges the seed files and binds a free
 * loopback port once; reset() clears the per-member maps but not the seed, uploads or id counters.
 * handle() returns stored uploads, else merges query and body parameters and answers by the last
 * path segment with HTTP 200 JSON. answer() handles sign-in endpoints, then needs a valid token
 * and tries its own cases, then the doctor, chat, lifecare and health helpers, each null for
 * endpoints not its own.
 */
public final class MemberApiServer {
    private static HttpServer server;
    /** e-mail -> account (the fields of the profile's Member object, plus password and setting). */
    public static final Map<String, JSONObject> accounts = new HashMap<>();
    /** token -> e-mail */
    public static final Map<String, String> tokens = new HashMap<>();
    private static JSONObject seed;
    /** File name -> bytes of each file part uploaded (multipart requests). */
    public static final Map<String, byte[]> uploads = new HashMap<>();
    /** e-mail -> the member's health file (health.json, update_health.json). */
    public static final Map<String, JSONObject> healthFiles = new HashMap<>();
    /** e-mail -> the member's exams: id, health_center_name, examination_date, created, xray_*, values{field: value}. */
    public static final Map<String, java.util.List<JSONObject>> exams = new HashMap<>();
    private static int nextExamId = 1;
    private static int nextId = 1;
    /** Lifecare: e-mail -> the member's home camera {number, pin_code, shared}. */
    public static final Map<String, JSONObject> cameras = new HashMap<>();
    /** Lifecare: e-mail -> e-mail shared with (a member, or someone invited) -> the share {id, created}. */
    public static final Map<String, Map<String, JSONObject>> shares = new HashMap<>();
    private static int nextShareId = 1;
    /** Herb suggestions: e-mail -> the suggestions doctors gave the member, each {SuggestionHerb, Suggestion}. */
    public static final Map<String, org.json.JSONArray> suggestions = new HashMap<>();
    /** Enquiries: e-mail -> the enquiries the member sent, each {type, level, option, content}. */
    public static final Map<String, org.json.JSONArray> enquiries = new HashMap<>();

    public static synchronized String start() throws IOException, JSONException {
        if (server == null) {
            seed = new JSONObject();
            try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/test"), "member-api-seed*.json")) {
                for (Path file : files) {
                    JSONObject part = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                    for (Iterator<String> keys = part.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        seed.put(key, part.get(key));
                    }
                }
            }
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
        healthFiles.clear();
        exams.clear();
        cameras.clear();
        shares.clear();
        suggestions.clear();
        enquiries.clear();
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

    /** A doctor gives the member a herb suggestion: the assessment (name, created, dosage ...) and its herbs. */
    public static synchronized void giveSuggestion(String email, JSONObject assessment, org.json.JSONArray herbs)
            throws JSONException {
        suggestions.computeIfAbsent(email, k -> new org.json.JSONArray())
                .put(new JSONObject().put("SuggestionHerb", herbs).put("Suggestion", assessment));
    }

    /** Signs an account in, as login.json does; returns its token. */
    public static synchronized String signIn(String email) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, email);
        return token;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/api/uploads/")) {
            // An uploaded file (avatar, X-ray) is served back at the URL its upload answered.
            byte[] file;
            synchronized (MemberApiServer.class) {
                file = uploads.get(path.substring("/api/uploads/".length()));
            }
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (file != null) {
                    out.write(file);
                }
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(readAll(exchange.getRequestBody()), contentType.substring(contentType.indexOf("boundary=") + 9), params);
        } else {
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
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
                if (data.has("facebook_token")) {
                    // A Facebook user signs in by the token alone; the first sign-in makes the account.
                    String email = data.getString("facebook_token") + "@facebook";
                    if (!accounts.containsKey(email)) {
                        addAccount(email, "", "", "").put("type", "FB");
                    }
                    data.put("email", email).put("password", "");
                }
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
            case "forgot_password.json": {
                JSONObject account = accounts.get(params.get("email"));
                if (account == null) {
                    return error(103, "Email does not exist");
                }
                account.put("password_reset_sent", true);
                return ok();
            }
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
                return settings();
            case "update_setting.json":
                account.put("setting", params.get("setting"));
                return ok();
            case "change_password.json":
                if (!account.getString("password").equals(data.optString("old_password"))) {
                    return error(104, "Old password is incorrect");
                }
                account.put("password", data.getString("new_password"));
                return ok();
            case "update_email.json": {
                if (!account.getString("password").equals(data.optString("password"))) {
                    return error(104, "Password is incorrect");
                }
                if (accounts.containsKey(data.optString("email"))) {
                    return error(102, "Email already exists");
                }
                String oldEmail = accounts.remove(account.getString("email")).getString("email");
                String newEmail = data.getString("email");
                accounts.put(newEmail, account.put("email", newEmail));
                tokens.replaceAll((token, email) -> email.equals(oldEmail) ? newEmail : email);
                return ok();
            }
            case "update_profile.json":
                for (String key : new String[] { "first_name", "last_name", "gender", "phone", "mobile", "address",
                        "country_id", "marital_status", "annual_income", "education", "occupation", "mail_promotion",
                        "birthdate" }) {
                    account.put(key, data.opt(key));
                }
                // Gender is kept as sent ("0" = male), as the health profile reads it; these two are booleans.
                for (String key : new String[] { "marital_status", "mail_promotion" }) {
                    account.put(key, "1".equals(data.optString(key)));
                }
                return ok();
            case "update_avatar.json": {
                String name = "avatar-" + account.getString("id") + "-" + params.get("avatar_upload");
                uploads.put(name, uploads.get(params.get("avatar_upload")));
                account.put("avatar", System.getProperty("member.api.url") + "/api/uploads/" + name);
                return new JSONObject().put("avatar_url", account.getString("avatar"));
            }
            case "list_suggestion.json":
                return ok().put("list", suggestions.getOrDefault(account.getString("email"), new org.json.JSONArray()));
            case "send_enquiry.json":
                data.remove("token");
                enquiries.computeIfAbsent(account.getString("email"), k -> new org.json.JSONArray()).put(data);
                return ok();
            case "profile.json": {
                JSONObject member = new JSONObject(account.toString());
                member.remove("password");
                member.put("gender", "1".equals(member.optString("gender"))); // a boolean here, false = male
                return ok().put("item", new JSONObject().put("Member", member).put("avatar", account.optString("avatar")));
            }
        }
        JSONObject doctorList = answerDoctors(endpoint, account, params);
        if (doctorList != null) {
            return doctorList;
        }
        JSONObject chat = answerChat(endpoint, account, params);
        if (chat != null) {
            return chat;
        }
        JSONObject lifecare = answerLifecare(endpoint, account, params, data);
        if (lifecare != null) {
            return lifecare;
        }
        JSONObject health = answerHealth(endpoint, account, params, data);
        if (health != null) {
            return health;
        }
        return error(404, "Unknown endpoint " + endpoint);
    }

    /** Every stored doctor: the seed's Doctors and chat_doctors. */
    private static org.json.JSONArray doctors() throws JSONException {
        org.json.JSONArray all = new org.json.JSONArray();
        for (String name : new String[] { "Doctors", "chat_doctors" }) {
            org.json.JSONArray part = seed.optJSONArray(name);
            for (int i = 0; part != null && i < part.length(); i++) {
                all.put(part.getJSONObject(i));
            }
        }
        return all;
    }

    /**
     * The doctor lists: get_contacted.json lists the doctors the member has a relationship with
     * (applied to, or set by initial_chat.json), the member's doctor first; search_doctor.json lists the doctors
     * sharing an id with each filter given (language, division, zone: comma lists of setting ids; freepp_id).
     * Each with the member's relationship. Null for any other endpoint.
     */
    private static JSONObject answerDoctors(String endpoint, JSONObject account, Map<String, String> params)
            throws JSONException {
        if (!endpoint.equals("get_contacted.json") && !endpoint.equals("search_doctor.json")) {
            return null;
        }
        JSONObject relationships = account.has("relationships") ? account.getJSONObject("relationships") : new JSONObject();
        org.json.JSONArray doctors = doctors();
        org.json.JSONArray list = new org.json.JSONArray();
        for (int i = 0; i < doctors.length(); i++) {
            JSONObject doctor = new JSONObject(doctors.getJSONObject(i).toString());
            JSONObject relationship = relationships.optJSONObject(doctor.getString("id"));
            if (endpoint.equals("get_contacted.json")) {
                if (relationship == null) {
                    continue;
                }
                relationship = new JSONObject(relationship.toString()).put("doctor_is_hidden", false);
            } else if (!matches(params.get("language"), doctor.getString("language"))
                    || !matches(params.get("division"), doctor.getString("division"))
                    || !matches(params.get("zone"), doctor.getString("zone"))
                    || !matches(params.get("freepp_id"), doctor.getString("freepp_id"))) {
                continue;
            } else if (relationship == null) {
                relationship = new JSONObject().put("authorize", false).put("favorite", false).put("stop_message", false)
                        .put("request_authorize", false);
            }
            JSONObject entry = new JSONObject().put("Doctor", doctor.put("relationship", relationship));
            if (doctor.getString("id").equals(account.optString("doctor_id")) && endpoint.equals("get_contacted.json")) {
                org.json.JSONArray first = new org.json.JSONArray().put(entry);
                for (int j = 0; j < list.length(); j++) {
                    first.put(list.get(j));
                }
                list = first;
            } else {
                list.put(entry);
            }
        }
        return ok().put("list", list);
    }

    /** An empty filter matches every doctor; otherwise one of its comma-separated ids must be among the doctor's. */
    private static boolean matches(String filter, String ids) {
        if (filter == null || filter.isEmpty()) {
            return true;
        }
        java.util.List<String> own = java.util.Arrays.asList(ids.split(","));
        for (String id : filter.split(",")) {
            if (own.contains(id.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The chat-with-a-doctor endpoints: the member's doctor (apply_doctor.json) from the seed's chat_doctors,
     * with the relationship initial_chat.json sets; null for any other endpoint.
     */
    private static JSONObject answerChat(String endpoint, JSONObject account, Map<String, String> params) throws JSONException {
        JSONObject doctor = null;
        org.json.JSONArray doctors = doctors();
        for (int i = 0; i < doctors.length(); i++) {
            if (doctors.getJSONObject(i).getString("id").equals(params.containsKey("doctor_id") ? params.get("doctor_id") : account.optString("doctor_id"))) {
                doctor = new JSONObject(doctors.getJSONObject(i).toString());
            }
        }
        if (!account.has("relationships")) {
            account.put("relationships", new JSONObject());
        }
        JSONObject relationship = doctor == null ? null : account.getJSONObject("relationships").optJSONObject(doctor.getString("id"));
        if (doctor != null && relationship == null) {
            relationship = new JSONObject().put("authorize", false).put("favorite", false).put("stop_message", false)
                    .put("request_authorize", false);
            account.getJSONObject("relationships").put(doctor.getString("id"), relationship);
        }
        switch (endpoint) {
            case "apply_doctor.json":
                if (doctor == null) {
                    return error(107, "Doctor not found");
                }
                account.put("doctor_id", doctor.getString("id"));
                return ok();
            case "associated_doctor.json":
                return doctor == null ? ok().put("status", 2) : ok().put("doctor", doctor.put("relationship", relationship));
            case "initial_chat.json":
                if (doctor == null) {
                    return error(107, "Doctor not found");
                }
                for (String flag : new String[] { "favorite", "authorize", "stop_message" }) {
                    if (params.containsKey(flag)) {
                        relationship.put(flag, "1".equals(params.get(flag)));
                    }
                }
                return ok();
        }
        return null;
    }

    /** Saves an exam for the account, as save_examination.json does (data: its fields and lab values). */
    public static synchronized void saveExam(String email, JSONObject data) throws JSONException {
        answerHealth("save_examination.json", accounts.get(email), new HashMap<String, String>(), data);
    }

    /** The health file and exam endpoints, answered from the member's health file and exams. */
    /** The lifecare endpoints; null for any other endpoint. */
    private static JSONObject answerLifecare(String endpoint, JSONObject account, Map<String, String> params, JSONObject data)
            throws JSONException {
        String email = account.getString("email");
        switch (endpoint) {
            case "lifecare_change_setting.json":
                camera(email).put("number", data.getString("number")).put("pin_code", data.getString("pin_code"));
                return ok();
            case "lifecare_setting.json":
                camera(email).put("shared", "1".equals(data.optString("shared")));
                return ok();
            case "lifecare_search_member.json": {
                JSONObject member = accounts.get(params.get("email"));
                if (member == null) {
                    // The app reads "no such member" from error_code 911 of a successful answer.
                    return ok().put("error_code", "911").put("message", "Member does not exist");
                }
                return ok().put("member", new JSONObject().put("id", member.getString("id"))
                        .put("email", member.getString("email")).put("avatar", member.optString("avatar"))
                        .put("name", member.getString("first_name") + " " + member.getString("last_name")));
            }
            case "lifecare_share.json": {
                String other = data.optString("email");
                if (other.equals(email)) {
                    return error(921, "You cannot share with yourself");
                }
                if (sharesOf(email).containsKey(other)) {
                    return error(922, "You already share with " + other);
                }
                sharesOf(email).put(other, new JSONObject().put("id", String.valueOf(nextShareId++))
                        .put("created", String.valueOf(System.currentTimeMillis() / 1000)));
                return ok();
            }
            case "lifecare_remove_share.json":
                return sharesOf(email).remove(params.get("email")) != null ? ok()
                        : error(923, "You do not share with " + params.get("email"));
            case "lifecare_share_list.json": {
                org.json.JSONArray list = new org.json.JSONArray();
                for (Map.Entry<String, JSONObject> share : sharesOf(email).entrySet()) {
                    JSONObject other = accounts.get(share.getKey());
                    list.put(shareEntry(share.getValue(), account, other).put("email_of_shared", share.getKey())
                            .put("id_of_shared", other == null ? "" : other.getString("id")).put("type_of_shared", other != null));
                }
                return ok().put("share_list", list);
            }
            case "lifecare_care_list.json": {
                org.json.JSONArray list = new org.json.JSONArray();
                for (Map.Entry<String, Map<String, JSONObject>> owner : shares.entrySet()) {
                    JSONObject share = owner.getValue().get(email);
                    if (share != null) {
                        JSONObject sharer = accounts.get(owner.getKey());
                        list.put(shareEntry(share, sharer, sharer).put("email", owner.getKey()).put("desc", "")
                                .put("email_of_shared", email).put("id_of_shared", account.getString("id"))
                                .put("type_of_shared", true).put("shared", camera(owner.getKey()).optBoolean("shared")));
                    }
                }
                return ok().put("care_list", list);
            }
            case "lifecare_care_get_setting.json": {
                for (JSONObject sharer : accounts.values()) {
                    if (sharer.getString("id").equals(params.get("member_id")) && sharesOf(sharer.getString("email")).containsKey(email)
                            && camera(sharer.getString("email")).optBoolean("shared")) {
                        JSONObject camera = camera(sharer.getString("email"));
                        return ok().put("setting", new JSONObject().put("number", camera.optString("number"))
                                .put("pin_code", encryptPin(camera.optString("pin_code"))));
                    }
                }
                return error(924, "This camera is not shared with you");
            }
        }
        return null;
    }

    private static JSONObject camera(String email) {
        if (!cameras.containsKey(email)) {
            cameras.put(email, new JSONObject());
        }
        return cameras.get(email);
    }

    private static Map<String, JSONObject> sharesOf(String email) {
        if (!shares.containsKey(email)) {
            shares.put(email, new java.util.LinkedHashMap<String, JSONObject>());
        }
        return shares.get(email);
    }

    /** A share as the share and care lists give it: the share's id and dates, the member's id, the person's names. */
    private static JSONObject shareEntry(JSONObject share, JSONObject owner, JSONObject person) throws JSONException {
        return new JSONObject().put("id", share.getString("id")).put("created", share.getString("created"))
                .put("modified", share.getString("created")).put("member_id", owner.getString("id"))
                .put("avatar", person == null ? "" : person.optString("avatar"))
                .put("first_name", person == null ? "" : person.getString("first_name"))
                .put("last_name", person == null ? "" : person.getString("last_name"))
                .put("name", person == null ? "" : person.getString("first_name") + " " + person.getString("last_name"));
    }

    /**
     * The PIN as lifecare_care_get_setting.json sends it and SoftCamCallCallback reads it (ParserUtility.decryptAes):
     * Base64 of AES/CBC/NoPadding, zero-filled to the block, with the deployment's key and IV as the app reads them
     * (AppConfig.getAesKey/getAesIv, set by system properties). Their placeholder defaults are no AES sizes,
     * so the cipher refuses them here as in the app, and the answer carries no encoding: "".
     */
    private static String encryptPin(String pin) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec(unnamed.AppConfig.getAesKey().getBytes(StandardCharsets.UTF_8), "AES"),
                    new javax.crypto.spec.IvParameterSpec(unnamed.AppConfig.getAesIv().getBytes(StandardCharsets.UTF_8)));
            byte[] plain = pin.getBytes(StandardCharsets.UTF_8);
            return java.util.Base64.getEncoder().encodeToString(
                    cipher.doFinal(java.util.Arrays.copyOf(plain, (plain.length + 15) / 16 * 16)));
        } catch (java.security.GeneralSecurityException e) {
            return "";
        }
    }

    private static JSONObject answerHealth(String endpoint, JSONObject account, Map<String, String> params, JSONObject data)
            throws JSONException {
        String email = account.getString("email");
        if (!healthFiles.containsKey(email)) {
            healthFiles.put(email, new JSONObject().put("id", account.getString("id")).put("member_id", account.getString("id")));
            exams.put(email, new java.util.ArrayList<JSONObject>());
        }
        JSONObject file = healthFiles.get(email);
        java.util.List<JSONObject> mine = exams.get(email);
        org.json.JSONArray items = seed.getJSONArray("exam_items");
        switch (endpoint) {
            case "health.json":
                return ok().put("item", new JSONObject().put("MemberHealth", file));
            case "update_health.json":
                for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!key.equals("token")) {
                        file.put(key, data.getString(key));
                    }
                }
                return ok();
            case "gongyi_health_profile.json": {
                // The record codes gender as the Record tab's options do (1 male, 2 female, 0 unknown);
                // the member's gender is "0" male, "1" female.
                String gender = "0".equals(account.optString("gender")) ? "1" : "1".equals(account.optString("gender")) ? "2" : "0";
                JSONObject profile = new JSONObject().put("first_name", account.optString("first_name"))
                        .put("last_name", account.optString("last_name")).put("gender", gender)
                        .put("birthdate", account.optString("birthdate")).put("phone", account.optString("phone"))
                        .put("address", account.optString("address"));
                return ok().put("item", new JSONObject().put("MemberHealthProfile", profile));
            }
            case "save_examination.json": {
                JSONObject exam = null;
                for (JSONObject e : mine) {
                    if (e.getString("id").equals(data.optString("id"))) {
                        exam = e;
                    }
                }
                if (exam == null) {
                    if (data.optString("health_center_name").isEmpty() || data.optString("examination_date").isEmpty()) {
                        return error(104, "Name and examination date are required");
                    }
                    exam = new JSONObject().put("id", String.valueOf(nextExamId++)).put("created", "2026-01-01 00:00:00")
                            .put("values", new JSONObject()).put("xray_image", "");
                    mine.add(exam);
                }
                for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (key.startsWith("blood_") || key.startsWith("biochemical_") || key.startsWith("hormone_")
                            || key.startsWith("cardiovascular_")) {
                        exam.getJSONObject("values").put(key, data.getString(key));
                    } else if (!key.equals("token") && !key.equals("id") && !key.equals("xray_image")) {
                        exam.put(key, data.getString(key));
                    }
                }
                if (params.containsKey("xray_image_upload")) {
                    exam.put("xray_image", System.getProperty("member.api.url") + "/api/uploads/" + params.get("xray_image_upload"));
                } else if ("0".equals(data.optString("xray_image"))) {
                    exam.put("xray_image", "");
                }
                return ok();
            }
            case "delete_examination.json":
                for (JSONObject e : mine) {
                    if (e.getString("id").equals(data.optString("id"))) {
                        mine.remove(e);
                        return ok();
                    }
                }
                return error(105, "Examination not found");
            case "list_examination.json": {
                org.json.JSONArray list = new org.json.JSONArray();
                for (JSONObject e : mine) {
                    if (params.containsKey("id") && !e.getString("id").equals(params.get("id"))) {
                        continue;
                    }
                    org.json.JSONArray values = new org.json.JSONArray();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        String value = e.getJSONObject("values").optString(item.getString("field"));
                        values.put(new JSONObject().put("type", String.valueOf(item.getInt("type"))).put("value", value)
                                .put("unit_android", item.getString("unit_android")).put("reference", item.getString("reference"))
                                .put("field", item.getString("field")).put("red", String.valueOf(outOfRange(item, value))));
                    }
                    JSONObject entry = new JSONObject(e.toString()).put("Examination", values);
                    entry.remove("values");
                    list.put(entry);
                }
                return ok().put("list", list);
            }
            case "history_examination.json":
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    if (item.getString("field").equals(params.get("field"))) {
                        org.json.JSONArray list = new org.json.JSONArray();
                        java.util.List<JSONObject> newestFirst = new java.util.ArrayList<>(mine);
                        newestFirst.sort((a, b) -> b.optString("examination_date").compareTo(a.optString("examination_date")));
                        for (JSONObject e : newestFirst) {
                            String value = e.getJSONObject("values").optString(item.getString("field"));
                            list.put(new JSONObject().put("value", value).put("health_center_name", e.optString("health_center_name"))
                                    .put("examination_date", e.optString("examination_date")).put("created", e.getString("created"))
                                    .put("red", String.valueOf(outOfRange(item, value))));
                        }
                        return ok().put("item", new JSONObject().put("id", String.valueOf(item.getInt("id")))
                                .put("reference", item.getString("reference")).put("unit_android", item.getString("unit_android")))
                                .put("list", list);
                    }
                }
                return error(106, "Unknown field");
            case "compare_examination.json": {
                JSONObject first = null;
                JSONObject second = null;
                for (JSONObject e : mine) {
                    if (e.getString("id").equals(params.get("id1"))) {
                        first = e;
                    } else if (e.getString("id").equals(params.get("id2"))) {
                        second = e;
                    }
                }
                if (first == null || second == null) {
                    return error(105, "Examination not found");
                }
                org.json.JSONArray compare = new org.json.JSONArray();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    String value1 = first.getJSONObject("values").optString(item.getString("field"));
                    String value2 = second.getJSONObject("values").optString(item.getString("field"));
                    compare.put(new JSONObject().put("value1", value1).put("value2", value2)
                            .put("unit_android", item.getString("unit_android"))
                            .put("red1", outOfRange(item, value1)).put("red2", outOfRange(item, value2)));
                }
                return ok().put("item", new JSONObject().put("item1_health_center_name", first.optString("health_center_name"))
                        .put("item2_health_center_name", second.optString("health_center_name"))
                        .put("item1_examination_date", first.optString("examination_date"))
                        .put("item2_examination_date", second.optString("examination_date")).put("Compare", compare));
            }
        }
        return null;
    }

    /** A value below the item's low or above its high reference bound (exam_items in the health seed). */
    private static boolean outOfRange(JSONObject item, String value) {
        try {
            double v = Double.parseDouble(value);
            return (item.has("low") && v < item.optDouble("low")) || (item.has("high") && v > item.optDouble("high"));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The answer of get_multi_language_setting.json: the setting lists, by the names the app saves them under. */
    public static JSONObject settings() throws JSONException {
        JSONObject answer = ok();
        for (String name : new String[] { "Languages", "Zones", "Divisions", "Countries", "Habits", "Bowel_habits",
                "Education", "Occupation", "Annual_income", "doctor_status", "healthy_report" }) {
            answer.put(name, seed.get(name));
        }
        return answer;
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

    /** Multipart body: a text part goes into the params; a file part's bytes go into uploads, its file name into the params. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> into) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (headerEnd < 0 || !name.find()) {
                continue;
            }
            byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (name.group(3) != null) {
                uploads.put(name.group(3), content);
                into.put(name.group(1), name.group(3));
            } else {
                into.put(name.group(1), new String(content, StandardCharsets.UTF_8));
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
