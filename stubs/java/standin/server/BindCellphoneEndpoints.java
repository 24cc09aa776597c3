package standin.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the member-profile service's cellphone calls made with a token of the identity
 * provider (a guest or member signed in through the login library), all with the member's bearer
 * token and a JSON body: POST /profile/api/v1/me/phone/verification {phone} "sends" a 6-digit code
 * (printed, kept per member and phone); POST /profile/api/v1/me/phone/check {phone, code} checks it;
 * POST /profile/api/v1/me/phone {phone, code} binds the phone as a login of the member;
 * POST /profile/api/v1/me/guest/convert {phone, verificationCode, password} makes a guest a
 * cellphone member with that password. Phones are kept as the identity accounts name them (local()). A call without such a token passes on to ProfileEndpoints
 * (the same paths for the profile service's own members). Errors {code}: 3 phone taken (send) or
 * wrong code, 9001 not a cellphone number, 4 no code asked. Admin: GET /stand-in/sms-codes?phone=
 * gives {code}.
 */
final class BindCellphoneEndpoints {

    private final BackendServer server;
    private final IdentityEndpoints identity;
    private final SecureRandom random = new SecureRandom();
    /** Codes sent: memberId + ":" + phone, and the last code by phone (for lookup). */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();

    BindCellphoneEndpoints(BackendServer server, IdentityEndpoints identity) {
        this.server = server;
        this.identity = identity;
    }

    private static BackendServer.Reply ok() {
        return BackendServer.Reply.json(200, new JsonObject());
    }

    /** The member the call's bearer token stands for, or -1. */
    private int member(BackendServer.Call call) {
        String subject = call.bearer() == null ? null : server.tokens.get(call.bearer());
        return subject != null && subject.startsWith("member:") ? Integer.parseInt(subject.substring(7)) : -1;
    }

    /** A phone as the identity accounts name it: a Taiwan number in E.164 ("+886912...", "886912...") as dialled at home ("0912..."). */
    static String local(String phone) {
        return phone.replaceFirst("^\\+?886", "0");
    }

    /** Checks the code of the call's member and phone; null when right, else the error to give. */
    private synchronized BackendServer.Reply check(int memberId, JsonObject body, boolean consume) {
        String key = memberId + ":" + local(body.get("phone").getAsString());
        String code = codes.get(key);
        if (code == null) return BackendServer.Reply.error(400, 4, "請先取得驗證碼");
        if (!code.equals(body.get(body.has("code") ? "code" : "verificationCode").getAsString())) return BackendServer.Reply.error(400, 3, "驗證碼錯誤");
        if (consume) codes.remove(key);
        return null;
    }

    void register() {
        server.on("POST", "/profile/api/v1/me/phone/verification", call -> {
            int memberId = member(call);
            if (memberId < 0) return null;
            String phone = call.json().get("phone").getAsString();
            if (!phone.matches("\\+?\\d{8,15}")) return BackendServer.Reply.error(400, 9001, "手機號碼格式錯誤");
            phone = local(phone);
            if (identity.hasLogin(phone)) return BackendServer.Reply.error(400, 3, "此手機號碼已註冊");
            String code = String.format("%06d", random.nextInt(1_000_000));
            synchronized (this) {
                codes.put(memberId + ":" + phone, code);
                lastCodes.put(phone, code);
            }
            System.out.println("Backend stand-in: SMS code for " + phone + " is " + code);
            return ok();
        });
        server.on("POST", "/profile/api/v1/me/phone/check", call -> {
            int memberId = member(call);
            if (memberId < 0) return null;
            BackendServer.Reply error = check(memberId, call.json(), false);
            return error != null ? error : ok();
        });
        server.on("POST", "/profile/api/v1/me/phone", call -> {
            int memberId = member(call);
            if (memberId < 0) return null;
            JsonObject body = call.json();
            BackendServer.Reply error = check(memberId, body, true);
            if (error != null) return error;
            return identity.addLogin(memberId, local(body.get("phone").getAsString()), null, false)
                    ? ok() : BackendServer.Reply.error(400, 3, "此手機號碼已註冊");
        });
        server.on("POST", "/profile/api/v1/me/guest/convert", call -> {
            int memberId = member(call);
            if (memberId < 0) return null;
            JsonObject body = call.json();
            BackendServer.Reply error = check(memberId, body, true);
            if (error != null) return error;
            return identity.addLogin(memberId, local(body.get("phone").getAsString()), IdentityEndpoints.md5(body.get("password").getAsString()), true)
                    ? ok() : BackendServer.Reply.error(400, 3, "此手機號碼已註冊或非訪客");
        });
        server.on("GET", "/stand-in/sms-codes", call -> {
            JsonObject reply = new JsonObject();
            synchronized (this) {
                reply.addProperty("code", lastCodes.get(local(call.query.getOrDefault("phone", ""))));
            }
            return reply.get("code").isJsonNull() ? BackendServer.Reply.error(404, 404, "沒有驗證碼") : BackendServer.Reply.json(200, reply);
        });
    }
}
