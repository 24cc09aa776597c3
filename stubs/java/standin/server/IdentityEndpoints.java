package standin.server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the backend's identity provider (the maker's identity SDK server): members with
 * an email or cellphone account and an MD5 password, guest and Google members, and the tokens
 * it gives out (access token as bearer, refresh token, identity token: a JWT-shaped text whose
 * payload carries memberId, memberGuid and isNewUser). Endpoints under /identity/:
 * POST connect/token (form: grant_type password | cellphone | google | facebook | guest | refresh_token),
 * POST connect/revocation (form: token), GET session (bearer; {isLatest}: whether it is the
 * member's latest login). Authorization service: GET /authorization/api/hasauth?type=&groupId=
 * (bearer) gives {hasAuthorization}: whether the member was granted that product for that group.
 * Member-profile service: GET /member/api/profile (bearer) gives the member's profile (nickname
 * and email from the account name, channel id = member id).
 * Admin: POST /stand-in/identity-accounts {account, password} opens an account (plain password)
 * and gives {memberId}; POST /stand-in/authorizations {memberId, type, groupId} grants a product.
 */
final class IdentityEndpoints {

    private static final class Account {
        final int memberId;
        String name = "";
        final String memberGuid = UUID.randomUUID().toString();
        final long registerTime = System.currentTimeMillis() / 1000;
        String md5Password;
        boolean loggedInBefore;
        String latestAccessToken;

        Account(int memberId) {
            this.memberId = memberId;
        }
    }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    /** Accounts by login name: an email, a cellphone, "guest:" + device key, "google:" + token. */
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> refreshTokens = new HashMap<>();
    private final Map<String, Account> accessTokens = new HashMap<>();
    /** Granted products: memberId + ":" + type + ":" + groupId. */
    private final java.util.Set<String> grants = new java.util.HashSet<>();

    IdentityEndpoints(BackendServer server) {
        this.server = server;
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** Opens an account (registration parts call this); the password is kept as its MD5. */
    synchronized int addAccount(String account, String md5Password) {
        Account existing = accounts.get(account);
        if (existing != null) return existing.memberId;
        Account created = new Account(10000 + accounts.size() + 1);
        created.md5Password = md5Password;
        created.name = account;
        accounts.put(account, created);
        return created.memberId;
    }

    /** Sets a new password (kept as its MD5) on an open account; false when there is none. */
    synchronized boolean setPassword(String account, String md5Password) {
        Account existing = accounts.get(account);
        if (existing == null) return false;
        existing.md5Password = md5Password;
        return true;
    }

    /**
     * Gives a member's account one more login name (a bound cellphone); a password given replaces the
     * account's. False when the name is taken, or when guestOnly and the member is no guest.
     */
    synchronized boolean addLogin(int memberId, String name, String md5Password, boolean guestOnly) {
        if (accounts.containsKey(name)) return false;
        for (Map.Entry<String, Account> entry : accounts.entrySet()) {
            if (entry.getValue().memberId != memberId || (guestOnly && !entry.getKey().startsWith("guest:"))) continue;
            if (md5Password != null) entry.getValue().md5Password = md5Password;
            accounts.put(name, entry.getValue());
            return true;
        }
        return false;
    }

    synchronized boolean hasLogin(String name) {
        return accounts.containsKey(name);
    }

    void register() {
        // The login library's account info (LoginCheck getaccountinfo) of a member signed in here: the
        // bearer's member and the Guid of its identity token must agree.
        server.identityAccountInfo = (subject, guid) -> {
            synchronized (this) {
                for (Account account : accounts.values()) {
                    if (!account.memberGuid.equals(guid) || !("member:" + account.memberId).equals(subject)) continue;
                    boolean email = account.name.contains("@");
                    JsonObject info = new JsonObject();
                    info.addProperty("ContactEmail", email ? account.name : "");
                    info.addProperty("HasBindingAccount", email);
                    info.addProperty("HasUnverifiedContactEmail", false);
                    info.addProperty("Cellphone", account.name.matches("\\+?[0-9]+") ? account.name : "");
                    info.addProperty("RegisterTime", account.registerTime);
                    return info;
                }
                return null;
            }
        };
        server.on("POST", "/stand-in/identity-accounts", call -> {
            JsonObject body = call.json();
            JsonObject reply = new JsonObject();
            reply.addProperty("memberId", addAccount(body.get("account").getAsString(), md5(body.get("password").getAsString())));
            return BackendServer.Reply.json(200, reply);
        });
        server.on("POST", "/stand-in/authorizations", call -> {
            JsonObject body = call.json();
            synchronized (this) {
                grants.add(body.get("memberId").getAsInt() + ":" + body.get("type").getAsString() + ":" + body.get("groupId").getAsLong());
            }
            return BackendServer.Reply.json(200, body);
        });
        server.on("GET", "/authorization/api/hasauth", call -> {
            synchronized (this) {
                Account account = call.bearer() == null ? null : accessTokens.get(call.bearer());
                if (account == null) return BackendServer.Reply.error(401, 401, "未授權");
                JsonObject reply = new JsonObject();
                reply.addProperty("hasAuthorization", grants.contains(account.memberId + ":"
                        + call.query.getOrDefault("type", "") + ":" + call.query.getOrDefault("groupId", "")));
                return BackendServer.Reply.json(200, reply);
            }
        });
        server.on("GET", "/member/api/profile", call -> {
            synchronized (this) {
                Account account = call.bearer() == null ? null : accessTokens.get(call.bearer());
                if (account == null) return BackendServer.Reply.error(401, 401, "未授權");
                JsonObject reply = new JsonObject();
                reply.addProperty("ResponseCode", 1);
                reply.addProperty("ChannelId", account.memberId);
                reply.addProperty("NickName", account.name.contains("@") ? account.name.substring(0, account.name.indexOf('@')) : "會員" + account.memberId);
                reply.addProperty("Email", account.name.contains("@") ? account.name : "");
                reply.addProperty("ImagePath", "");
                reply.addProperty("HasBindedFb", false);
                reply.addProperty("IsUseFbImage", false);
                reply.addProperty("FBImage", "");
                reply.addProperty("ChannelImage", "");
                return BackendServer.Reply.json(200, reply);
            }
        });
        server.on("POST", "/identity/connect/token", call -> {
            synchronized (this) {
                Map<String, String> form = call.form();
                String grant = form.getOrDefault("grant_type", "");
                Account account;
                switch (grant) {
                    case "password":
                    case "cellphone":
                        account = accounts.get(form.getOrDefault("account", ""));
                        if (account == null) return BackendServer.Reply.error(400, 1001, "帳號不存在");
                        if (!account.md5Password.equalsIgnoreCase(form.getOrDefault("password", ""))) {
                            return BackendServer.Reply.error(400, 1002, "帳號或密碼錯誤");
                        }
                        break;
                    case "google":
                    case "facebook":
                    case "guest": {
                        String key = !grant.equals("guest") ? form.getOrDefault("token", "") : form.getOrDefault("friendly_key", "");
                        if (key.isEmpty()) return BackendServer.Reply.error(400, 1003, "缺少識別資料");
                        account = accounts.computeIfAbsent(grant + ":" + key, k -> new Account(10000 + accounts.size() + 1));
                        break;
                    }
                    case "refresh_token":
                        account = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
                        if (account == null) return BackendServer.Reply.error(401, 1004, "refresh token 無效");
                        break;
                    default:
                        return BackendServer.Reply.error(400, 1000, "不支援的 grant_type");
                }
                return BackendServer.Reply.json(200, issue(account, !grant.equals("refresh_token")));
            }
        });
        server.on("POST", "/identity/connect/revocation", call -> {
            synchronized (this) {
                Account account = refreshTokens.remove(call.form().getOrDefault("token", ""));
                if (account != null && account.latestAccessToken != null) {
                    accessTokens.remove(account.latestAccessToken);
                    server.tokens.remove(account.latestAccessToken);
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("revoked", account != null);
                return BackendServer.Reply.json(200, reply);
            }
        });
        server.on("GET", "/identity/session", call -> {
            synchronized (this) {
                Account account = call.bearer() == null ? null : accessTokens.get(call.bearer());
                if (account == null) return BackendServer.Reply.error(401, 401, "未授權");
                JsonObject reply = new JsonObject();
                reply.addProperty("memberId", account.memberId);
                reply.addProperty("isLatest", call.bearer().equals(account.latestAccessToken));
                return BackendServer.Reply.json(200, reply);
            }
        });
    }

    private JsonObject issue(Account account, boolean newLogin) {
        boolean isNewUser = newLogin && !account.loggedInBefore;
        if (newLogin) account.loggedInBefore = true;
        String accessToken = token();
        String refreshToken = token();
        accessTokens.put(accessToken, account);
        refreshTokens.put(refreshToken, account);
        server.tokens.put(accessToken, "member:" + account.memberId);
        account.latestAccessToken = accessToken;
        JsonObject claims = new JsonObject();
        claims.addProperty("memberId", String.valueOf(account.memberId));
        claims.addProperty("memberGuid", account.memberGuid);
        claims.addProperty("isNewUser", isNewUser);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String idToken = encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        JsonObject reply = new JsonObject();
        reply.addProperty("id_token", idToken);
        reply.addProperty("access_token", accessToken);
        reply.addProperty("refresh_token", refreshToken);
        return reply;
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
