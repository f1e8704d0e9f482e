package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend server (which can't be had), written from the app's own calls:
 * the in-memory families, parents, children, cookie sessions, contacts, block list, avatars and
 * the mail that leaves for outside addresses (the "outbox", where confirmation links land too).
 */
final class Store {

    /** An error reply: the HTTP status and the code the app reads from {"msg": code}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String code) {
            super(code);
            this.status = status;
        }
    }

    static final class Family {
        String id;
        final List<Account> admins = new ArrayList<>();
        final Map<String, Account> children = new LinkedHashMap<>();
        final Map<String, JSONObject> contacts = new LinkedHashMap<>();
        final Set<String> blacklist = new LinkedHashSet<>();
        JSONArray notifyEmails = new JSONArray();

        List<Account> members() {
            List<Account> all = new ArrayList<>(admins);
            all.addAll(children.values());
            return all;
        }
    }

    static final class Account {
        final String key;
        final boolean admin;
        String id;
        String login;
        String name;
        String password;
        Family family;
        String avatar;
        String uiLevel = "standard";
        boolean pControl = true;
        String bday;
        String gender;
        boolean confirmed;
        String confirmCode;
        boolean forwardQrtnToEmail;
        String pushToken;
        /** Contacts an account keeps for itself (a child's own address book). */
        final Map<String, JSONObject> contacts = new LinkedHashMap<>();

        Account(String key, boolean admin) {
            this.key = key;
            this.admin = admin;
        }
    }

    private static final class Session {
        final String cookie;
        final Account account;
        long lastUsed = System.currentTimeMillis();

        Session(String cookie, Account account) {
            this.cookie = cookie;
            this.account = account;
        }
    }

    /** A session left unused longer than this ends (the client then gets 401), as a real server's do. */
    long sessionIdleMillis = 30 * 60 * 1000L;

    static final String ADMIN = "adminToken";
    static final String FAMILY = "familyToken";
    static final String USER = "userToken";

    final String baseUrl;
    final Mail mail = new Mail(this);
    private final Map<String, Account> byLogin = new HashMap<>();
    private final Map<String, Account> byId = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Family> invitations = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    final List<JSONObject> outbox = new ArrayList<>();
    final List<JSONObject> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int counter;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) put(o, (String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    /** Puts a value; a null value leaves the key out, as the app's adapters want. */
    static JSONObject put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    static JSONObject ok() {
        return obj("msg", "ok");
    }

    static String lower(String s) {
        return s == null ? null : s.trim().toLowerCase(Locale.ROOT);
    }

    static boolean isEmail(String s) {
        return s != null && s.matches("[^@\\s]+@[^@\\s]+");
    }

    String nextId(String prefix) {
        return prefix + (++counter) + Integer.toHexString(0x1000 + random.nextInt(0xf000));
    }

    String secret() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    Account find(String address) {
        return address == null ? null : byLogin.get(lower(address));
    }

    Account findById(String id) {
        return id == null ? null : byId.get(id);
    }

    /** Mail to an address this server doesn't hold: kept in the outbox. */
    void outside(String from, List<String> to, String subject, String text, String link) {
        outbox.add(obj("from", from, "to", new JSONArray(to), "subject", subject, "text", text, "link", link,
                "received", System.currentTimeMillis() / 1000));
    }

    // ---------------------------------------------------------------- sessions

    private Account session(StubServer.Req r, String cookie) {
        String token = r.cookies.get(cookie);
        Session s = token == null ? null : sessions.get(token);
        long now = System.currentTimeMillis();
        if (s != null && now - s.lastUsed > sessionIdleMillis) {
            sessions.remove(token);
            r.expireCookie(cookie); // the session has ended: the client is told to drop its cookie
        } else if (s != null) s.lastUsed = now;
        if (s == null || !sessions.containsKey(token) || !s.cookie.equals(cookie) || byId.get(s.account.id) != s.account) return null;
        return s.account;
    }

    /** The signed-in account: a child (userToken) before a parent (adminToken). */
    Account me(StubServer.Req r) {
        Account a = session(r, USER);
        if (a == null) a = session(r, ADMIN);
        if (a == null) throw new ApiError(401, "NotAuthorized");
        return a;
    }

    Account admin(StubServer.Req r) {
        Account a = session(r, ADMIN);
        if (a == null) throw new ApiError(401, "NotAuthorized");
        return a;
    }

    /** A parent's session, or the family-only one (kids' UI) a parent's sign-in opens; not a child's. */
    Account family(StubServer.Req r) {
        Account a = session(r, ADMIN);
        if (a == null) a = session(r, FAMILY);
        if (a == null) throw new ApiError(401, "NotAuthorized");
        return a;
    }

    /** Any session of a family, the family-only one (kids' UI) included. */
    Account member(StubServer.Req r) {
        Account a = session(r, USER);
        if (a == null) a = session(r, ADMIN);
        if (a == null) a = session(r, FAMILY);
        if (a == null) throw new ApiError(401, "NotAuthorized");
        return a;
    }

    private void open(StubServer.Req r, String cookie, Account a) {
        String token = secret();
        sessions.put(token, new Session(cookie, a));
        r.setCookie(cookie, token);
    }

    private void close(StubServer.Req r, String cookie) {
        String token = r.cookies.get(cookie);
        if (token != null) sessions.remove(token);
        r.expireCookie(cookie);
    }

    // ---------------------------------------------------------------- JSON shapes

    JSONObject subscription() {
        // No purchase is ever verified here, so every family stays unsubscribed with its trial unused.
        return obj("subscribed", false, "cancelled", false, "isTrialAvailable", true,
                "mode", "freemium", "subscriptionType", "none");
    }

    JSONObject subscriptionStatus() {
        return put(put(subscription(), "canSubscribe", true), "markFreemium2Premium", false);
    }

    JSONObject adminJson(Account a) {
        JSONObject second = a.family.notifyEmails.optJSONObject(0);
        return obj("id", a.id, "name", a.name, "familyId", a.family.id, "confirmed", a.confirmed,
                "forwardQrtnToEmail", a.forwardQrtnToEmail, "avatar", a.avatar,
                "forwardQrtnToSecondEmail", second != null && second.optBoolean("enabled"),
                "forwardQrtnSecondEmail", second == null ? null : second.optString("email", null));
    }

    JSONObject userJson(Account c) {
        JSONArray services = new JSONArray().put(obj("srvType", "T", "srvId", c.login));
        return obj("id", c.id, "name", c.name, "services", services, "uiLevel", c.uiLevel, "pControl", c.pControl,
                "avatar", c.avatar, "bday", c.bday, "gender", c.gender, "unread", mail.unread(c));
    }

    private JSONObject loginResult(Account a) {
        return obj(a.admin ? "admin" : "user", a.admin ? adminJson(a) : userJson(a), "subscription", subscription());
    }

    static String address(JSONObject contact) {
        JSONArray services = contact.optJSONArray("services");
        for (int i = 0; services != null && i < services.length(); i++) {
            JSONObject s = services.optJSONObject(i);
            if (s != null && "T".equals(s.optString("srvType", "T")) && s.has("srvId")) return lower(s.optString("srvId"));
        }
        return null;
    }

    private JSONObject contactJson(Family f, JSONObject c) {
        JSONObject out = copy(c);
        put(out, "blacklisted", f.blacklist.contains(address(c)));
        if (!out.has("whitelisted")) put(out, "whitelisted", false);
        if (!out.has("visibleTo")) put(out, "visibleTo", new JSONArray());
        if (!out.has("visibleToAll")) put(out, "visibleToAll", false);
        // The app reads only visibleTo back: a contact shown to all lists every child of the family.
        if (out.optBoolean("visibleToAll")) put(out, "visibleTo", new JSONArray(f.children.keySet()));
        return out;
    }

    static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static boolean visibleTo(JSONObject contact, Account child) {
        if (contact.optBoolean("visibleToAll")) return true;
        JSONArray to = contact.optJSONArray("visibleTo");
        for (int i = 0; to != null && i < to.length(); i++) if (child.id.equals(to.optString(i))) return true;
        return false;
    }

    /** Whether mail from this address reaches a child without the parent's approval. */
    boolean allowed(Account child, String from) {
        for (Account m : child.family.members()) if (lower(m.login).equals(from)) return true;
        for (JSONObject c : child.family.contacts.values()) {
            if (from.equals(address(c)) && c.optBoolean("whitelisted") && visibleTo(c, child)) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- sign-up, login, logout

    JSONObject signUp(JSONObject body) {
        String login = body.optString("id", body.optString("login", null));
        String password = body.optString("password", null);
        if (!isEmail(login)) throw new ApiError(400, "InvalidEmail");
        if (password == null || password.isEmpty()) throw new ApiError(400, "InvalidPassword");
        if (find(login) != null) throw new ApiError(403, "FamilyAlreadyExists");
        Account a = newAdmin(login.trim(), body.optString("name", login), password);
        a.forwardQrtnToEmail = body.optBoolean("forwardQrtnToEmail");
        return ok();
    }

    private Account newAdmin(String login, String name, String password) {
        Account a = new Account(nextId("a"), true);
        a.id = login;
        a.login = login;
        a.name = name;
        a.password = password;
        // A pending invitation puts the new parent into the inviting family.
        Family f = invitations.remove(lower(login));
        if (f == null || f.admins.stream().noneMatch(x -> byId.get(x.id) == x)) {
            f = new Family();
            f.id = login;
        }
        a.family = f;
        f.admins.add(a);
        byLogin.put(lower(login), a);
        byId.put(a.id, a);
        JSONObject contact = obj("id", nextId("c"), "name", name, "whitelisted", true, "visibleToAll", true,
                "visibleTo", new JSONArray(), "services", new JSONArray().put(obj("srvType", "T", "srvId", login)));
        f.contacts.put(contact.optString("id"), contact);
        sendConfirmation(a);
        return a;
    }

    private void sendConfirmation(Account a) {
        if (a.confirmCode == null) a.confirmCode = secret();
        String link = baseUrl + "/v1.0/users/family/admin/confirm?id=" + a.login + "&code=" + a.confirmCode;
        outside("no-reply", List.of(a.login), "Confirm your e-mail", "Open this link to confirm your e-mail: " + link, link);
    }

    JSONObject requestConfirm(String login) {
        Account a = find(login);
        if (a == null || !a.admin) throw new ApiError(404, "UserNotFound");
        if (!a.confirmed) sendConfirmation(a);
        return ok();
    }

    JSONObject confirm(String login, String code) {
        Account a = find(login);
        if (a == null || !a.admin) throw new ApiError(404, "UserNotFound");
        if (a.confirmCode == null || !a.confirmCode.equals(code)) throw new ApiError(400, "WrongConfirmationCode");
        a.confirmed = true;
        return ok();
    }

    JSONObject login(StubServer.Req r, boolean onlyFamily, JSONObject body) {
        Account a = find(body.optString("login", null));
        if (a == null) throw new ApiError(404, "UserNotFound");
        String password = body.isNull("password") ? null : body.optString("password", null);
        if (a.admin) {
            if (password == null || !password.equals(a.password)) throw new ApiError(401, "CheckCredentialsError");
            if (!onlyFamily) open(r, ADMIN, a);
            open(r, FAMILY, a);
            return loginResult(a);
        }
        if (a.family.admins.stream().noneMatch(x -> x.confirmed)) throw new ApiError(412, "parent email must be confirmed");
        // Without a password only a device that holds this family's parent or family session may enter.
        Account parent = session(r, ADMIN);
        if (parent == null) parent = session(r, FAMILY);
        boolean trusted = parent != null && parent.family == a.family;
        boolean passes = password == null || password.isEmpty() ? trusted : password.equals(a.password);
        if (!passes) throw new ApiError(401, "CheckCredentialsError");
        open(r, USER, a);
        return loginResult(a);
    }

    /** Google sign-in: the ID token's e-mail claim names the parent (its signature can't be checked here). */
    JSONObject loginGoogle(StubServer.Req r, boolean onlyFamily, boolean autoSignup, JSONObject body) {
        JSONObject claims;
        try {
            String[] parts = body.optString("token", "").split("\\.");
            claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        } catch (RuntimeException | JSONException e) {
            throw new ApiError(401, "CheckCredentialsError");
        }
        String email = claims.optString("email", null);
        if (!isEmail(email)) throw new ApiError(401, "CheckCredentialsError");
        Account a = find(email);
        if (a == null && !autoSignup) throw new ApiError(404, "UserNotFound");
        if (a == null) {
            a = newAdmin(email.trim(), claims.optString("name", email), null);
            a.confirmed = claims.optBoolean("email_verified");
        }
        if (!a.admin) throw new ApiError(401, "CheckCredentialsError");
        if (!onlyFamily) open(r, ADMIN, a);
        open(r, FAMILY, a);
        return loginResult(a);
    }

    JSONObject logout(StubServer.Req r, boolean keepFamily) {
        close(r, ADMIN);
        close(r, USER);
        if (!keepFamily) close(r, FAMILY);
        return ok();
    }

    JSONObject myIdentity(StubServer.Req r) {
        Account a = member(r);
        boolean child = session(r, USER) == a;
        return obj("familyId", a.family.id, child ? "user" : "admin", child ? userJson(a) : adminJson(a),
                "subscription", subscription());
    }

    // ---------------------------------------------------------------- parents and family

    private Account familyAdmin(Account me, String id) {
        Account a = findById(id);
        if (a == null) a = find(id);
        if (a == null || !a.admin || a.family != me.family) throw new ApiError(404, "UserNotFound");
        return a;
    }

    JSONObject getAdmin(StubServer.Req r, String id) {
        return adminJson(familyAdmin(member(r), id));
    }

    JSONObject editAdmin(StubServer.Req r, String id, JSONObject body) {
        Account a = familyAdmin(admin(r), id);
        if (!a.confirmed) throw new ApiError(412, "NotConfirmed");
        if (body.has("name")) a.name = body.optString("name");
        if (body.has("forwardQrtnToEmail")) a.forwardQrtnToEmail = body.optBoolean("forwardQrtnToEmail");
        return ok();
    }

    JSONObject changeAdminPassword(StubServer.Req r, JSONObject body) {
        Account a = admin(r);
        String password = body.optString("new", "");
        if (password.isEmpty()) throw new ApiError(400, "InvalidPassword");
        a.password = password;
        return ok();
    }

    JSONObject repairAdminPassword(String login) {
        Account a = find(login);
        if (a == null || !a.admin) throw new ApiError(404, "UserNotFound");
        a.password = secret().substring(0, 10);
        outside("no-reply", List.of(a.login), "Your new password", "Your new password: " + a.password, null);
        return ok();
    }

    JSONObject repairChildPassword(String login) {
        Account c = find(login);
        if (c == null || c.admin) throw new ApiError(404, "UserNotFound");
        c.password = secret().substring(0, 10);
        for (Account p : c.family.admins) {
            outside("no-reply", List.of(p.login), "New password for " + c.name,
                    "The new password of " + c.login + ": " + c.password, null);
        }
        return ok();
    }

    JSONObject familySettings(StubServer.Req r) {
        Account a = admin(r);
        if (!a.confirmed) throw new ApiError(412, "NotConfirmed");
        return obj("notifyEmails", a.family.notifyEmails, "emails", a.family.notifyEmails);
    }

    JSONObject editFamilySettings(StubServer.Req r, JSONObject body) {
        Account a = admin(r);
        if (!a.confirmed) throw new ApiError(412, "NotConfirmed");
        JSONArray emails = body.optJSONArray("notifyEmails");
        a.family.notifyEmails = emails != null ? emails : new JSONArray();
        return ok();
    }

    JSONObject invite(StubServer.Req r, String email) {
        Account a = admin(r);
        if (!a.confirmed) throw new ApiError(412, "NotConfirmed");
        if (!isEmail(email)) throw new ApiError(400, "InvalidEmail");
        if (find(email) != null) throw new ApiError(403, "UserAlreadyExists");
        invitations.put(lower(email), a.family);
        outside(a.login, List.of(email.trim()), a.name + " invites you",
                "Sign up with this address to join the family of " + a.name + ".", null);
        return ok();
    }

    /** Moves the signed-in parent to a new login (e-mail change); the family id follows. */
    JSONObject migrate(StubServer.Req r, String newLogin) {
        Account a = admin(r);
        if (!isEmail(newLogin)) throw new ApiError(400, "InvalidEmail");
        if (find(newLogin) != null) throw new ApiError(403, "UserAlreadyExists");
        String old = a.login;
        byLogin.remove(lower(old));
        byId.remove(a.id);
        a.login = newLogin.trim();
        a.id = a.login;
        byLogin.put(lower(a.login), a);
        byId.put(a.id, a);
        if (lower(old).equals(lower(a.family.id))) a.family.id = a.login;
        for (JSONObject c : a.family.contacts.values()) {
            if (lower(old).equals(address(c))) {
                put(c, "services", new JSONArray().put(obj("srvType", "T", "srvId", a.login)));
            }
        }
        a.confirmed = false;
        a.confirmCode = null;
        sendConfirmation(a);
        return ok();
    }

    JSONObject deleteFamily(StubServer.Req r) {
        Family f = admin(r).family;
        for (Account m : f.members()) remove(m);
        logout(r, false);
        return ok();
    }

    private void remove(Account a) {
        byLogin.remove(lower(a.login));
        byId.remove(a.id);
        mail.dropOwner(a);
    }

    JSONObject publicProfile(String login) {
        Account a = find(login);
        if (a == null) throw new ApiError(404, "UserNotFound");
        return obj("name", a.name, "avatar", a.avatar, "srvType", "T", "srvId", a.login);
    }

    JSONObject pushToken(StubServer.Req r, JSONObject body) {
        member(r).pushToken = body.optString("devToken", null);
        return ok();
    }

    JSONObject feedback(StubServer.Req r, JSONObject body) {
        feedback.add(put(copy(body), "from", safeLogin(r)));
        return ok();
    }

    private String safeLogin(StubServer.Req r) {
        try {
            return member(r).login;
        } catch (ApiError e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- children

    private Account child(Account me, String id) {
        Account c = me.family.children.get(id);
        if (c == null) throw new ApiError(404, "UserNotFound");
        return c;
    }

    JSONArray children(StubServer.Req r) {
        JSONArray out = new JSONArray();
        for (Account c : member(r).family.children.values()) out.put(userJson(c));
        return out;
    }

    JSONObject getChild(StubServer.Req r, String id) {
        return userJson(child(member(r), id));
    }

    JSONObject addChild(StubServer.Req r, JSONObject body) {
        Account me = admin(r);
        String name = body.optString("name", "").trim();
        JSONObject service = body.optJSONArray("services") == null ? null : body.optJSONArray("services").optJSONObject(0);
        String login = service == null ? null : service.optString("srvId", null);
        if (name.isEmpty() || !isEmail(login)) throw new ApiError(400, "IncorrectInput");
        if (find(login) != null) throw new ApiError(403, "UserAlreadyExists");
        Account c = new Account(nextId("k"), false);
        c.id = nextId("u");
        c.login = login.trim();
        c.name = name;
        c.family = me.family;
        String password = service.optString("password", "");
        c.password = password.isEmpty() ? null : password;
        edit(c, body);
        me.family.children.put(c.id, c);
        byLogin.put(lower(c.login), c);
        byId.put(c.id, c);
        // A child is one of the family's contacts too, as a parent is (the parent's family chat lists them from there).
        JSONObject contact = obj("id", nextId("c"), "name", c.name, "whitelisted", true, "visibleToAll", true,
                "visibleTo", new JSONArray(), "services", new JSONArray().put(obj("srvType", "T", "srvId", c.login)));
        me.family.contacts.put(contact.optString("id"), contact);
        return userJson(c);
    }

    private static void edit(Account c, JSONObject body) {
        if (body.has("name") && !body.optString("name").trim().isEmpty()) c.name = body.optString("name").trim();
        if (body.has("pControl")) c.pControl = body.optBoolean("pControl", c.pControl);
        if (body.has("uiLevel")) c.uiLevel = body.optString("uiLevel", c.uiLevel);
        if (body.has("bday")) c.bday = body.optString("bday", null);
        if (body.has("gender")) c.gender = body.optString("gender", null);
    }

    JSONObject editChild(StubServer.Req r, String id, JSONObject body) {
        Account c = child(admin(r), id);
        edit(c, body);
        return userJson(c);
    }

    JSONObject deleteChild(StubServer.Req r, String id) {
        Account me = admin(r);
        Account c = child(me, id);
        me.family.children.remove(id);
        remove(c);
        me.family.contacts.values().removeIf(contact -> lower(c.login).equals(address(contact)));
        for (JSONObject contact : me.family.contacts.values()) {
            JSONArray to = contact.optJSONArray("visibleTo");
            JSONArray kept = new JSONArray();
            for (int i = 0; to != null && i < to.length(); i++) if (!id.equals(to.optString(i))) kept.put(to.optString(i));
            put(contact, "visibleTo", kept);
        }
        return ok();
    }

    JSONObject setChildPassword(StubServer.Req r, String id, JSONObject body) {
        Account c = child(admin(r), id);
        String password = body.optString("password", "");
        if (password.isEmpty()) throw new ApiError(400, "InvalidPassword");
        c.password = password;
        return ok();
    }

    /** A child changes its own password (or a parent of its family does), giving the current one. */
    JSONObject changeChildPassword(StubServer.Req r, String login, JSONObject body) {
        Account me = me(r);
        Account c = find(login);
        if (c == null || c.admin) throw new ApiError(404, "UserNotFound");
        if (c != me && !(me.admin && me.family == c.family)) throw new ApiError(403, "AccessDenied");
        String current = body.optString("current", "");
        if (c.password != null && !c.password.equals(current)) throw new ApiError(401, "CheckCredentialsError");
        String password = body.optString("new", "");
        if (password.isEmpty()) throw new ApiError(400, "InvalidPassword");
        c.password = password;
        return obj("msg", "OK");
    }

    // ---------------------------------------------------------------- contacts and block list

    JSONArray familyContacts(StubServer.Req r) {
        Family f = member(r).family;
        JSONArray out = new JSONArray();
        for (JSONObject c : f.contacts.values()) out.put(contactJson(f, c));
        return out;
    }

    JSONObject saveFamilyContact(StubServer.Req r, JSONObject body) {
        Family f = admin(r).family;
        String id = body.optString("id", "");
        String address = address(body);
        if (id.isEmpty() || !isEmail(address)) throw new ApiError(400, "IncorrectInput");
        for (JSONObject c : f.contacts.values()) {
            if (address.equals(address(c)) && !id.equals(c.optString("id"))) throw new ApiError(403, "ContactExists");
        }
        boolean whitelisted = body.optBoolean("whitelisted");
        if (whitelisted && f.blacklist.contains(address)) throw new ApiError(409, "BlackWhiteListConflict");
        JSONObject old = f.contacts.get(id);
        boolean all = body.optBoolean("visibleToAll");
        JSONObject c = obj("id", id, "name", body.optString("name", address), "whitelisted", whitelisted,
                "services", new JSONArray().put(obj("srvType", "T", "srvId", address)),
                "visibleTo", all || body.optJSONArray("visibleTo") == null ? new JSONArray() : body.optJSONArray("visibleTo"),
                "visibleToAll", all, "avatar", old == null ? null : old.optString("avatar", null));
        f.contacts.put(id, c);
        return contactJson(f, c);
    }

    JSONObject deleteFamilyContact(StubServer.Req r, String id) {
        if (admin(r).family.contacts.remove(id) == null) throw new ApiError(404, "ContactNotFound");
        return ok();
    }

    JSONArray blacklist(StubServer.Req r) {
        JSONArray out = new JSONArray();
        for (String a : member(r).family.blacklist) out.put(obj("srvType", "T", "srvId", a));
        return out;
    }

    JSONObject block(StubServer.Req r, String address, boolean add) {
        Family f = admin(r).family;
        if (!isEmail(address)) throw new ApiError(400, "IncorrectInput");
        if (add) f.blacklist.add(lower(address));
        else f.blacklist.remove(lower(address));
        return ok();
    }

    /** A child's address book: its own contacts, then the family's safe contacts shown to it. */
    JSONArray myContacts(StubServer.Req r) {
        Account me = me(r);
        JSONArray out = new JSONArray();
        for (JSONObject c : me.contacts.values()) out.put(contactJson(me.family, c));
        for (JSONObject c : me.family.contacts.values()) {
            if (me.admin || (c.optBoolean("whitelisted") && visibleTo(c, me))) out.put(contactJson(me.family, c));
        }
        return out;
    }

    JSONObject createMyContact(StubServer.Req r, JSONObject body) {
        Account me = me(r);
        String id = body.optString("id", "");
        String address = address(body);
        if (id.isEmpty() || !isEmail(address)) throw new ApiError(400, "IncorrectInput");
        for (JSONObject c : me.contacts.values()) if (address.equals(address(c))) throw new ApiError(403, "ContactExists");
        JSONObject c = obj("id", id, "name", body.optString("name", address),
                "services", new JSONArray().put(obj("srvType", "T", "srvId", address)));
        me.contacts.put(id, c);
        return contactJson(me.family, c);
    }

    JSONObject editMyContact(StubServer.Req r, JSONObject body) {
        Account me = me(r);
        JSONObject c = me.contacts.get(body.optString("id", ""));
        if (c == null) throw new ApiError(404, "ContactNotFound");
        if (body.has("name")) put(c, "name", body.optString("name"));
        return contactJson(me.family, c);
    }

    JSONObject deleteMyContact(StubServer.Req r, String id) {
        if (me(r).contacts.remove(id) == null) throw new ApiError(404, "ContactNotFound");
        return ok();
    }

    // ---------------------------------------------------------------- avatars

    private String storeAvatar(byte[] png) {
        if (png.length == 0) throw new ApiError(400, "EmptyFile");
        String name = secret() + ".png";
        avatars.put(name, png);
        return baseUrl + "/v1.0/avatars/" + name;
    }

    byte[] avatar(String name) {
        byte[] png = avatars.get(name);
        if (png == null) throw new ApiError(404, "NotFound");
        return png;
    }

    JSONObject uploadOwnAvatar(StubServer.Req r) {
        Account me = me(r);
        me.avatar = storeAvatar(r.body);
        for (JSONObject c : me.family.contacts.values()) if (lower(me.login).equals(address(c))) put(c, "avatar", me.avatar);
        return obj("avatar", me.avatar);
    }

    JSONObject uploadContactAvatar(StubServer.Req r, String contactId) {
        Account me = me(r);
        JSONObject c = me.contacts.get(contactId);
        if (c == null && me.admin) c = me.family.contacts.get(contactId);
        if (c == null) throw new ApiError(404, "ContactNotFound");
        String url = storeAvatar(r.body);
        put(c, "avatar", url);
        for (Account a : me.family.admins) if (lower(a.login).equals(address(c))) a.avatar = url;
        return obj("avatar", url);
    }

    JSONObject uploadChildAvatar(StubServer.Req r, String id) {
        Account c = child(admin(r), id);
        c.avatar = storeAvatar(r.body);
        return obj("avatar", c.avatar);
    }
}
