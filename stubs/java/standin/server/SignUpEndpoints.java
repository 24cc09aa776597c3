package standin.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the backend's sign-up and forgot-password services (the login library's account
 * server). An account is an e-mail address or a cellphone number (09xxxxxxxx); verify codes (6
 * digits) are "sent" by printing them, and kept for lookup. JSON bodies; errors {code, message}.
 * Sign-up: POST /identity/signup/verify-code {account} (refused when the account is open) →
 * POST /identity/signup/registration-code {account, code} gives {registrationCode} →
 * POST /identity/signup/complete {account, registrationCode, password} opens the account (MD5
 * password, as the identity provider keeps it) and gives {memberId}.
 * Forgot password: POST /identity/forgot-password/verify-code {account} (the account must be open) →
 * POST /identity/forgot-password/verify {account, code} →
 * POST /identity/forgot-password/reset {account, code, password} sets the new password.
 * Admin: GET /stand-in/verify-codes?purpose=signup|forgot&account= gives {code}.
 */
final class SignUpEndpoints {

    private final BackendServer server;
    private final IdentityEndpoints identity;
    private final SecureRandom random = new SecureRandom();
    /** Verify codes by purpose + ":" + account. */
    private final Map<String, String> codes = new HashMap<>();
    /** Registration codes given for a verified sign-up, and the account each is for. */
    private final Map<String, String> registrationCodes = new HashMap<>();

    SignUpEndpoints(BackendServer server, IdentityEndpoints identity) {
        this.server = server;
        this.identity = identity;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString().trim() : "";
    }

    private static boolean isAccount(String account) {
        return account.matches("09\\d{8}") || account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private synchronized BackendServer.Reply send(String purpose, String account) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + account, code);
        System.out.println("Backend stand-in: " + purpose + " verify code for " + account + " is " + code);
        return BackendServer.Reply.json(200, new JsonObject());
    }

    private synchronized boolean matches(String purpose, String account, String code) {
        return !code.isEmpty() && code.equals(codes.get(purpose + ":" + account));
    }

    void register() {
        server.on("POST", "/identity/signup/verify-code", call -> {
            String account = text(call.json(), "account");
            if (!isAccount(account)) return BackendServer.Reply.error(400, 2001, "帳號格式錯誤");
            if (identity.hasLogin(account)) return BackendServer.Reply.error(409, 2002, "此帳號已註冊");
            return send("signup", account);
        });
        server.on("POST", "/identity/signup/registration-code", call -> {
            JsonObject body = call.json();
            String account = text(body, "account");
            synchronized (this) {
                if (!matches("signup", account, text(body, "code"))) return BackendServer.Reply.error(400, 2003, "驗證碼錯誤");
                codes.remove("signup:" + account);
                String registrationCode = UUID.randomUUID().toString();
                registrationCodes.put(registrationCode, account);
                JsonObject reply = new JsonObject();
                reply.addProperty("registrationCode", registrationCode);
                return BackendServer.Reply.json(200, reply);
            }
        });
        server.on("POST", "/identity/signup/complete", call -> {
            JsonObject body = call.json();
            String account = text(body, "account");
            String password = text(body, "password");
            synchronized (this) {
                if (!account.equals(registrationCodes.get(text(body, "registrationCode")))) {
                    return BackendServer.Reply.error(400, 2004, "註冊碼無效");
                }
                if (password.isEmpty()) return BackendServer.Reply.error(400, 2005, "密碼格式錯誤");
                if (identity.hasLogin(account)) return BackendServer.Reply.error(409, 2002, "此帳號已註冊");
                registrationCodes.remove(text(body, "registrationCode"));
                JsonObject reply = new JsonObject();
                reply.addProperty("memberId", identity.addAccount(account, IdentityEndpoints.md5(password)));
                return BackendServer.Reply.json(200, reply);
            }
        });
        server.on("POST", "/identity/forgot-password/verify-code", call -> {
            String account = text(call.json(), "account");
            if (!identity.hasLogin(account)) return BackendServer.Reply.error(404, 2006, "帳號不存在");
            return send("forgot", account);
        });
        server.on("POST", "/identity/forgot-password/verify", call -> {
            JsonObject body = call.json();
            if (!matches("forgot", text(body, "account"), text(body, "code"))) return BackendServer.Reply.error(400, 2003, "驗證碼錯誤");
            return BackendServer.Reply.json(200, new JsonObject());
        });
        server.on("POST", "/identity/forgot-password/reset", call -> {
            JsonObject body = call.json();
            String account = text(body, "account");
            String password = text(body, "password");
            synchronized (this) {
                if (!matches("forgot", account, text(body, "code"))) return BackendServer.Reply.error(400, 2003, "驗證碼錯誤");
                if (password.isEmpty()) return BackendServer.Reply.error(400, 2005, "密碼格式錯誤");
                codes.remove("forgot:" + account);
                identity.setPassword(account, IdentityEndpoints.md5(password));
                return BackendServer.Reply.json(200, new JsonObject());
            }
        });
        server.on("GET", "/stand-in/verify-codes", call -> {
            synchronized (this) {
                String code = codes.get(call.query.getOrDefault("purpose", "") + ":" + call.query.getOrDefault("account", ""));
                if (code == null) return BackendServer.Reply.error(404, 404, "沒有驗證碼");
                JsonObject reply = new JsonObject();
                reply.addProperty("code", code);
                return BackendServer.Reply.json(200, reply);
            }
        });
    }
}
