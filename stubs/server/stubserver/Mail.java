/*
 * Parses raw MIME into sender, recipients, subject, one-line text, sent time and attachment count,
 * and keeps a Msg per owning mailbox with a rising seq that orders lists newest first. Sending
 * files a sent copy plus one inbox copy per distinct recipient account; a non-admin recipient with
 * pControl set gets its copy put in rejected for a blacklisted sender, or quarantined with parents
 * notified when store.allowed refuses the sender. Threads are per owner, keyed by subject without
 * reply or forward prefixes. Reads need the owner or a family admin; lists skip quarantined mail
 * and folders besides inbox, sent and drafts.
 */
package stubserver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import javax.mail.Address;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.ContentType;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

import com.brinenia.tocoboxcommon.utils.CMCEmailQuoteStripper;

import org.json.JSONArray;
import org.json.JSONObject;

import stubserver.Store.Account;
import stubserver.Store.ApiError;

/**
 * Stand-in for the app's backend server (which can't be had), written from the app's own calls:
 * mail arrives as the MIME the app sends, is stored per mailbox (the sender's sent folder, the
 * inboxes of the recipients this server holds), threaded, filtered for children (block list, and
 * quarantine until a parent approves or rejects) and listed in the shapes the app parses.
 */
final class Mail {

    static final Set<String> FOLDERS = Set.of("inbox", "sent", "trash", "rejected", "spam", "drafts");

    static final class Msg {
        final String id;
        final long seq;
        final Account owner;
        String folder;
        boolean quarantined;
        boolean seen;
        boolean seenByAdmin;
        boolean messenger;
        boolean familyChat;
        String threadId;
        String from;
        List<String> to;
        String subject;
        String text;
        long created;
        long received;
        int attachments;
        byte[] mime;

        Msg(String id, long seq, Account owner) {
            this.id = id;
            this.seq = seq;
            this.owner = owner;
        }
    }

    private record Conversation(String id, Set<String> people) {
    }

    private record Parsed(String from, List<String> to, String subject, String text, long created, int attachments,
                          byte[] raw) {
    }

    private final Store store;
    private final Map<String, Msg> messages = new LinkedHashMap<>();
    private final Map<String, List<Conversation>> threads = new HashMap<>();
    private long seq;

    Mail(Store store) {
        this.store = store;
    }

    // ---------------------------------------------------------------- MIME

    private static Parsed parse(byte[] raw) {
        try {
            MimeMessage m = new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(raw));
            Address[] from = m.getFrom();
            List<String> to = new ArrayList<>();
            Address[] all = m.getAllRecipients();
            for (int i = 0; all != null && i < all.length; i++) {
                if (all[i] instanceof InternetAddress a) to.add(a.getAddress());
            }
            Date sent = m.getSentDate();
            String text = text(m);
            return new Parsed(from == null || from.length == 0 ? null : ((InternetAddress) from[0]).getAddress(), to,
                    m.getSubject() == null ? "" : m.getSubject(), text == null ? "" : text.replaceAll("\\s+", " ").trim(),
                    sent == null ? now() : sent.getTime() / 1000, attachments(m), raw);
        } catch (MessagingException | IOException | ClassCastException e) {
            throw new ApiError(400, "BadMime");
        }
    }

    /** The readable text: the first plain part, else an HTML part without its tags. */
    private static String text(Part p) throws MessagingException, IOException {
        if (p.getFileName() != null) return null;
        if (p.isMimeType("text/plain")) return string(p);
        if (p.isMimeType("text/html")) return string(p).replaceAll("<[^>]*>", " ");
        if (p.isMimeType("multipart/*")) {
            Multipart mp = multipart(p);
            for (int i = 0; i < mp.getCount(); i++) {
                String t = text(mp.getBodyPart(i));
                if (t != null && !t.isBlank()) return t;
            }
        }
        return null;
    }

    private static int attachments(Part p) throws MessagingException, IOException {
        if (p.isMimeType("multipart/*")) {
            Multipart mp = multipart(p);
            int n = 0;
            for (int i = 0; i < mp.getCount(); i++) n += attachments(mp.getBodyPart(i));
            return n;
        }
        return p.getFileName() != null || Part.ATTACHMENT.equalsIgnoreCase(p.getDisposition()) ? 1 : 0;
    }

    /** Parsed straight from the part's bytes, so no mailcap lookup is needed. */
    private static Multipart multipart(Part p) throws MessagingException {
        return new MimeMultipart(p.getDataHandler().getDataSource());
    }

    private static String string(Part p) throws MessagingException, IOException {
        String charset = new ContentType(p.getContentType()).getParameter("charset");
        try (InputStream in = p.getInputStream()) {
            return new String(in.readAllBytes(), charset == null ? "UTF-8" : MimeUtility.javaCharset(charset));
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---------------------------------------------------------------- storing and delivering

    private Msg add(Account owner, String folder, Parsed p, String from, List<String> to, boolean messenger,
                    boolean familyChat) {
        Msg m = new Msg(store.nextId("m"), ++seq, owner);
        m.folder = folder;
        m.messenger = messenger;
        m.familyChat = familyChat;
        m.seenByAdmin = owner.admin;
        fill(m, p, from, to);
        messages.put(m.id, m);
        return m;
    }

    private void fill(Msg m, Parsed p, String from, List<String> to) {
        m.from = from;
        m.to = new ArrayList<>(to);
        m.subject = p.subject;
        m.text = p.text;
        m.created = p.created;
        m.received = now();
        m.attachments = p.attachments;
        m.mime = p.raw;
        m.threadId = threadOf(m);
    }

    /**
     * A mailbox's thread: the same subject (without Re:/Fwd:) where one message's people include the
     * other's (a reply to part of a group stays in it); a mailbox has one family-chat thread.
     */
    private String threadOf(Msg m) {
        String subject = m.familyChat ? "#family"
                : Store.lower(m.subject).replaceAll("^((re|fwd?|aw|wg)\\s*(\\[\\d+])?\\s*:\\s*)+", "");
        List<Conversation> list = threads.computeIfAbsent(m.owner.key + "\n" + subject, k -> new ArrayList<>());
        Set<String> people = people(m);
        for (int i = list.size() - 1; i >= 0; i--) {
            Conversation t = list.get(i);
            if (m.familyChat || t.people.containsAll(people) || people.containsAll(t.people)) {
                t.people.addAll(people);
                return t.id;
            }
        }
        Conversation t = new Conversation(store.nextId("t"), people);
        list.add(t);
        return t.id;
    }

    private static Set<String> people(Msg m) {
        Set<String> all = new TreeSet<>();
        if (m.from != null) all.add(Store.lower(m.from));
        for (String t : m.to) all.add(Store.lower(t));
        return all;
    }

    /** Sends the signed-in account's message; kind is "mail", "child" (parent to child) or "family-chat". */
    JSONObject send(Account sender, byte[] raw, String draftId, String kind) {
        Parsed p = parse(raw);
        Msg draft = draftId == null ? null : messages.get(draftId);
        if (draft != null && draft.owner == sender && "drafts".equals(draft.folder)) messages.remove(draftId);
        boolean familyChat = "family-chat".equals(kind);
        // The family chat is the whole family's, whoever the message names (the app names the parent, even the
        // parent's own messages), so it goes to every other member.
        List<String> to = familyChat ? new ArrayList<>() : new ArrayList<>(p.to);
        if (familyChat) {
            for (Account a : sender.family.members()) if (a != sender) to.add(a.login);
        }
        if (to.isEmpty()) throw new ApiError(400, "NoRecipients");
        // A chat message that comes by the mail endpoint (a child's) is told by its subject, as the app tells it.
        boolean messenger = !"mail".equals(kind) || CMCEmailQuoteStripper.containsAllMessagingSubj(p.subject);
        Msg sent = add(sender, "sent", p, sender.login, to, messenger, familyChat);
        sent.seen = true;
        deliver(sender.login, to, p, messenger, familyChat, true);
        return Store.obj("msgId", sent.id, "threadId", sent.threadId, "received", sent.received);
    }

    /** Mail from the outside world (stand-in entry point): delivered to the recipients held here. */
    JSONObject inbound(byte[] raw) {
        Parsed p = parse(raw);
        return Store.obj("delivered", deliver(p.from, p.to, p, false, false, false));
    }

    private int deliver(String from, List<String> to, Parsed p, boolean messenger, boolean familyChat, boolean relay) {
        Set<Account> done = new HashSet<>();
        List<String> outside = new ArrayList<>();
        String sender = Store.lower(from);
        for (String address : to) {
            Account a = store.find(address);
            if (a == null) {
                outside.add(address);
            } else if (done.add(a)) {
                Msg m = add(a, "inbox", p, from == null ? "" : from, to, messenger, familyChat);
                if (!a.admin && a.pControl) {
                    if (sender != null && a.family.blacklist.contains(sender)) {
                        m.folder = "rejected";
                    } else if (sender == null || !store.allowed(a, sender)) {
                        m.quarantined = true;
                        notifyParents(a, m);
                    }
                }
            }
        }
        if (relay && !outside.isEmpty()) store.outside(from, outside, p.subject, p.text, null);
        return done.size();
    }

    private void notifyParents(Account child, Msg m) {
        List<String> to = new ArrayList<>();
        for (Account a : child.family.admins) if (a.forwardQrtnToEmail) to.add(a.login);
        JSONArray extra = child.family.notifyEmails;
        for (int i = 0; i < extra.length(); i++) {
            JSONObject e = extra.optJSONObject(i);
            if (e != null && e.optBoolean("enabled") && e.has("email")) to.add(e.optString("email"));
        }
        if (!to.isEmpty()) {
            store.outside("no-reply", to, "Quarantine: " + m.subject,
                    "A message from " + m.from + " to " + child.name + " waits for your approval: " + m.text, null);
        }
    }

    JSONObject saveDraft(Account me, byte[] raw, String oldId) {
        Parsed p = parse(raw);
        Msg m = oldId == null ? null : messages.get(oldId);
        if (m == null || m.owner != me || !"drafts".equals(m.folder)) {
            m = add(me, "drafts", p, me.login, p.to, false, false);
            m.seen = true;
        } else {
            fill(m, p, me.login, p.to);
        }
        return Store.obj("msgId", m.id, "threadId", m.threadId);
    }

    void dropOwner(Account a) {
        messages.values().removeIf(m -> m.owner == a);
    }

    // ---------------------------------------------------------------- reading and changing

    private Msg access(Account viewer, String id) {
        Msg m = id == null ? null : messages.get(id);
        if (m == null || !(m.owner == viewer || (viewer.admin && m.owner.family == viewer.family))) {
            throw new ApiError(404, "MessageNotFound");
        }
        return m;
    }

    byte[] mime(Account viewer, String id, boolean markAsSeen) {
        Msg m = access(viewer, id);
        if (markAsSeen && m.owner == viewer) m.seen = true;
        else if (markAsSeen) m.seenByAdmin = true;
        return m.mime;
    }

    JSONObject flags(Account viewer, String id, JSONObject body) {
        Msg m = access(viewer, id);
        if (body.has("seen")) m.seen = body.optBoolean("seen");
        if (body.has("seenByAdmin")) m.seenByAdmin = body.optBoolean("seenByAdmin");
        return Store.ok();
    }

    JSONObject move(Account viewer, String id, String folder) {
        Msg m = access(viewer, id);
        if (!FOLDERS.contains(folder)) throw new ApiError(400, "UnknownFolder");
        m.folder = folder;
        if (m.owner != viewer) m.quarantined = false;
        return Store.ok();
    }

    /** A parent's verdict on a child's message: APPROVED lets it in, REJECTED puts it in rejected. */
    JSONObject status(Account admin, String id, String status) {
        Msg m = access(admin, id);
        if ("APPROVED".equalsIgnoreCase(status)) {
            if (!m.folder.equals("inbox") && !m.folder.equals("sent")) m.folder = "inbox";
        } else if ("REJECTED".equalsIgnoreCase(status)) {
            m.folder = "rejected";
        } else {
            throw new ApiError(400, "UnknownStatus");
        }
        m.quarantined = false;
        m.seenByAdmin = true;
        return Store.ok();
    }

    JSONObject delete(Account admin, String id) {
        messages.remove(access(admin, id).id);
        return Store.ok();
    }

    // ---------------------------------------------------------------- lists

    private static boolean listed(Msg m) {
        return !m.quarantined && (m.folder.equals("inbox") || m.folder.equals("sent") || m.folder.equals("drafts"));
    }

    /** The account's listed messages, newest first, filtered by the seen and messenger parameters. */
    private List<Msg> own(Account me, StubServer.Req r, Predicate<Msg> filter) {
        boolean unseenOnly = "false".equals(r.q("seen"));
        boolean mailOnly = "false".equals(r.q("messenger"));
        boolean chatOnly = "true".equals(r.q("messenger"));
        List<Msg> out = new ArrayList<>();
        for (Msg m : messages.values()) {
            if (m.owner == me && listed(m) && !(unseenOnly && m.seen) && !(mailOnly && m.messenger) && !(chatOnly && !m.messenger) && filter.test(m)) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingLong((Msg m) -> m.seq).reversed());
        return out;
    }

    private JSONObject page(List<Msg> list, StubServer.Req r) {
        int start = Math.max(r.intQ("start", 1), 1) - 1;
        int max = r.intQ("max", 100);
        int previewChars = r.intQ("previewChars", 100);
        JSONArray out = new JSONArray();
        for (int i = start; i < list.size() && i < start + max; i++) out.put(json(list.get(i), previewChars));
        return Store.obj("total", list.size(), "messages", out);
    }

    private JSONObject withUnread(JSONObject page, List<Msg> list) {
        return Store.put(page, "unread", list.stream().filter(m -> m.folder.equals("inbox") && !m.seen).count());
    }

    JSONObject threads(Account me, StubServer.Req r) {
        List<Msg> all = own(me, r, m -> true);
        Map<String, Msg> latest = new LinkedHashMap<>();
        for (Msg m : all) latest.putIfAbsent(m.threadId, m);
        return withUnread(page(new ArrayList<>(latest.values()), r), all);
    }

    JSONObject thread(Account me, StubServer.Req r) {
        List<Msg> list = own(me, r, m -> m.threadId.equals(r.q("threadId")));
        return withUnread(page(list, r), list);
    }

    /** A chat with some people: messages whose other participants are exactly those addresses. */
    JSONObject withPeople(Account me, StubServer.Req r, String addresses) {
        Set<String> wanted = split(addresses);
        wanted.remove(Store.lower(me.login));
        List<Msg> list = own(me, r, m -> !m.familyChat && !m.folder.equals("drafts") && others(m, me).equals(wanted));
        return withUnread(page(list, r), list);
    }

    JSONObject familyChat(Account me, StubServer.Req r) {
        List<Msg> list = own(me, r, m -> m.familyChat && !m.folder.equals("drafts"));
        return withUnread(page(list, r), list);
    }

    private static Set<String> others(Msg m, Account me) {
        Set<String> all = people(m);
        all.remove(Store.lower(me.login));
        return all;
    }

    private static Set<String> split(String list) {
        Set<String> out = new TreeSet<>();
        if (list != null) {
            for (String s : list.split("[,;\\s]+")) if (!s.isBlank()) out.add(Store.lower(s));
        }
        return out;
    }

    /** Unseen inbox messages per sender, keyed by the contact (or family member) id the app knows them by. */
    JSONObject unseenByContact(Account me, StubServer.Req r) {
        JSONObject out = new JSONObject();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Msg m : own(me, r, m -> m.folder.equals("inbox") && !m.seen && !m.familyChat)) {
            String id = contactId(me, Store.lower(m.from));
            if (id != null) counts.merge(id, 1, Integer::sum);
        }
        counts.forEach((id, n) -> Store.put(out, id, String.valueOf(n)));
        return out;
    }

    private static String contactId(Account me, String address) {
        for (JSONObject c : me.contacts.values()) if (address.equals(Store.address(c))) return c.optString("id");
        for (JSONObject c : me.family.contacts.values()) {
            if (address.equals(Store.address(c)) && (me.admin || Store.visibleTo(c, me))) return c.optString("id");
        }
        for (Account a : me.family.members()) if (address.equals(Store.lower(a.login))) return a.id;
        return null;
    }

    /** The parent's views over the children's mailboxes: quarantine, or one folder (trash, rejected, spam). */
    JSONObject family(Account admin, StubServer.Req r, boolean quarantine) {
        String folder = r.q("folder");
        boolean unseenOnly = "false".equals(r.q("seen"));
        Set<String> people = split(r.q("toSrvIds"));
        people.addAll(split(r.q("fromSrvIds")));
        List<Msg> list = new ArrayList<>();
        for (Msg m : messages.values()) {
            if (m.owner.admin || m.owner.family != admin.family || (unseenOnly && m.seenByAdmin)) continue;
            if (quarantine ? !m.quarantined : m.quarantined || (folder != null && !folder.equals(m.folder))) continue;
            Set<String> involved = people(m);
            involved.retainAll(people);
            if (people.isEmpty() || !involved.isEmpty()) list.add(m);
        }
        list.sort(Comparator.comparingLong((Msg m) -> m.seq).reversed());
        return page(list, r);
    }

    int unread(Account a) {
        int n = 0;
        for (Msg m : messages.values()) if (m.owner == a && listed(m) && m.folder.equals("inbox") && !m.seen) n++;
        return n;
    }

    JSONArray summary(Account admin) {
        JSONArray out = new JSONArray();
        for (Account c : admin.family.children.values()) {
            long waiting = messages.values().stream().filter(m -> m.owner == c && m.quarantined).count();
            out.put(Store.obj("userId", c.id, "unread", unread(c), "quarantine", waiting));
        }
        return out;
    }

    private JSONObject json(Msg m, int previewChars) {
        int total = 0;
        for (Msg x : messages.values()) {
            if (x.owner == m.owner && x.threadId.equals(m.threadId) && (listed(x) || x == m)) total++;
        }
        String preview = m.text.length() > previewChars ? m.text.substring(0, Math.max(previewChars, 0)) : m.text;
        return Store.obj("msgId", m.id, "userId", m.owner.id, "fromSrvId", m.from, "toSrvIds", new JSONArray(m.to),
                "received", m.received, "created", m.created, "subject", m.subject, "preview", preview,
                "hasAttaches", m.attachments > 0, "attachsNum", m.attachments, "seen", m.seen,
                "seenByAdmin", m.seenByAdmin, "folder", m.folder, "messenger", m.messenger, "srvType", "T",
                "profanity", false, "spam", m.folder.equals("spam"),
                "thread", Store.obj("id", m.threadId, "threadId", m.threadId, "total", total));
    }
}
