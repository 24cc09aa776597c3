/*
 * Every handler works on three in-memory maps: profiles by numeric id, byAccount by e-mail, phone
 * or identity subject, and sentCodes with the latest code per address. send stores a code, and
 * useCode compares it and then removes it; the me/check route only compares, so a code that passed
 * the check can still be spent afterwards. Sign-up completion, password reset, phone binding and
 * guest conversion each need a code sent earlier to that same address. New ids are profiles.size()
 * + 1, so the first profile gets 1. Guest conversion points the caller's existing bearer at the
 * new profile, so later calls with that token act for it.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the backend's member-profile service (app.profile.ProfileService, paths under
 * /profile/): sign-up by e-mail or phone with a code it "sends" (printed and kept), password
 * resets, binding and checking a phone or e-mail of the signed-in member, and the GraphQL
 * "updateMember" mutation (nickname). Members live in memory, keyed by e-mail or phone; a bearer
 * token stands for "profile:" + the member's id, or for a member of the identity endpoints ("member:" + id), who gets
 * a profile at first use. GET stand-in/profile-code?to= gives {code}, the
 * last code sent to an e-mail or phone.
 */
final class ProfileEndpoints {

    private static final class Profile {
        final long id;
        String email;
        String phone;
        String password;
        String nickname = "";

        Profile(long id) {
            this.id = id;
        }
    }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Profile> profiles = new HashMap<>();
    private final Map<String, Profile> byAccount = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();

    ProfileEndpoints(BackendServer server) {
        this.server = server;
        server.on("GET", "/stand-in/profile-code", call -> BackendServer.Reply.json(200, one("code", sentCodes.get(call.query.get("to")))));
        server.on("POST", "/profile/api/v1/signup/(email|phone)", call -> {
            String account = call.json().get(call.path.group(1)).getAsString();
            if (byAccount.containsKey(account)) return BackendServer.Reply.error(409, 409, "帳號已註冊");
            send(account);
            return BackendServer.Reply.json(200, new JsonObject());
        });
        server.on("POST", "/profile/api/v1/signup/(email|phone)/registration-code", call -> {
            String account = call.json().get(call.path.group(1)).getAsString();
            if (byAccount.containsKey(account)) return BackendServer.Reply.error(409, 409, "帳號已註冊");
            return BackendServer.Reply.json(200, one("registrationCode", send(account)));
        });
        server.on("POST", "/profile/api/v1/signup/(email|phone)/complete", call -> {
            JsonObject body = call.json();
            String account = body.get(call.path.group(1)).getAsString();
            if (byAccount.containsKey(account)) return BackendServer.Reply.error(409, 409, "帳號已註冊");
            useCode(account, body.get("verificationCode").getAsString());
            Profile profile = new Profile(profiles.size() + 1);
            if (account.contains("@")) profile.email = account; else profile.phone = account;
            profile.password = body.has("initPassword") ? body.get("initPassword").getAsString() : body.get("password").getAsString();
            profiles.put(profile.id, profile);
            byAccount.put(account, profile);
            JsonObject tokens = one("accessToken", server.issueToken("profile:" + profile.id));
            tokens.addProperty("refreshToken", server.issueToken("profile:" + profile.id));
            return BackendServer.Reply.json(200, tokens);
        });
        server.on("POST", "/profile/api/v1/password/(email|phone)/reset", call -> {
            JsonObject body = call.json();
            Profile profile = byAccount.get(body.get(call.path.group(1)).getAsString());
            if (profile == null) return BackendServer.Reply.error(404, 404, "帳號不存在");
            useCode(body.get(call.path.group(1)).getAsString(), body.get("verificationCode").getAsString());
            profile.password = body.get("password").getAsString();
            return BackendServer.Reply.json(200, new JsonObject());
        });
        server.on("POST", "/profile/api/v1/me/(email|phone)/verification", call -> {
            if (member(call) == null) return BackendServer.Reply.error(401, 401, "未授權");
            send(call.json().get(call.path.group(1)).getAsString());
            return BackendServer.Reply.json(200, new JsonObject());
        });
        server.on("POST", "/profile/api/v1/me/(email|phone)/check", call -> {
            if (member(call) == null) return BackendServer.Reply.error(401, 401, "未授權");
            JsonObject body = call.json();
            if (!body.get("code").getAsString().equals(sentCodes.get(body.get(call.path.group(1)).getAsString()))) {
                return BackendServer.Reply.error(400, 400, "驗證碼錯誤");
            }
            return BackendServer.Reply.json(200, new JsonObject());
        });
        server.on("POST", "/profile/api/v1/me/phone", call -> {
            Profile profile = member(call);
            if (profile == null) return BackendServer.Reply.error(401, 401, "未授權");
            JsonObject body = call.json();
            String phone = body.get("phone").getAsString();
            if (byAccount.containsKey(phone)) return BackendServer.Reply.error(409, 409, "手機已綁定");
            useCode(phone, body.get("code").getAsString());
            profile.phone = phone;
            byAccount.put(phone, profile);
            return BackendServer.Reply.json(200, new JsonObject());
        });
        server.on("POST", "/profile/api/v1/me/guest/convert", call -> {
            String subject = call.bearer() == null ? null : server.tokens.get(call.bearer());
            if (subject == null) return BackendServer.Reply.error(401, 401, "未授權");
            JsonObject body = call.json();
            String phone = body.get("phone").getAsString();
            if (byAccount.containsKey(phone)) return BackendServer.Reply.error(409, 409, "帳號已註冊");
            useCode(phone, body.get("verificationCode").getAsString());
            Profile profile = new Profile(profiles.size() + 1);
            profile.phone = phone;
            profile.password = body.get("password").getAsString();
            profiles.put(profile.id, profile);
            byAccount.put(phone, profile);
            server.tokens.put(call.bearer(), "profile:" + profile.id);
            return BackendServer.Reply.json(200, new JsonObject());
        });
        server.on("POST", "/profile/graphql", call -> {
            Profile profile = member(call);
            if (profile == null) return BackendServer.Reply.error(401, 401, "未授權");
            JsonObject query = call.json();
            if (!"updateMember".equals(query.get("operationName").getAsString())) {
                return BackendServer.Reply.error(400, 400, "Unknown operation");
            }
            JsonObject variables = query.getAsJsonObject("variables");
            if (variables.has("nickname")) {
                String nickname = variables.get("nickname").getAsString().trim();
                if (nickname.isEmpty()) return BackendServer.Reply.error(400, 400, "暱稱不可空白");
                profile.nickname = nickname;
            }
            JsonObject member = new JsonObject();
            for (String field : query.get("fields").getAsString().replaceAll("[{}]", " ").trim().split("\\s+")) {
                if (field.equals("id")) member.addProperty("id", profile.id);
                else if (field.equals("nickname")) member.addProperty("nickname", profile.nickname);
                else if (field.equals("email")) member.addProperty("email", profile.email);
                else if (field.equals("phone")) member.addProperty("phone", profile.phone);
            }
            return BackendServer.Reply.json(200, member);
        });
    }

    private static JsonObject one(String name, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(name, value);
        return object;
    }

    /** The profile of the bearer: its own "profile:" members, or a member the identity endpoints signed in (one profile each, made at first use). */
    private Profile member(BackendServer.Call call) {
        String subject = call.bearer() == null ? null : server.tokens.get(call.bearer());
        if (subject != null && subject.startsWith("member:")) {
            return byAccount.computeIfAbsent(subject, key -> {
                Profile profile = new Profile(profiles.size() + 1);
                profiles.put(profile.id, profile);
                return profile;
            });
        }
        return subject != null && subject.startsWith("profile:") ? profiles.get(Long.parseLong(subject.substring(8))) : null;
    }

    /** "Sends" a new six-digit code to an e-mail or phone: prints and keeps it. */
    private String send(String to) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        sentCodes.put(to, code);
        System.out.println("Backend stand-in: code " + code + " sent to " + to);
        return code;
    }

    /** Checks the code last sent to the account and spends it. */
    private void useCode(String to, String code) {
        if (code == null || !code.equals(sentCodes.get(to))) throw new IllegalArgumentException("驗證碼錯誤");
        sentCodes.remove(to);
    }
}
