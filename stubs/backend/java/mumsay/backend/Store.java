/*
 * Stand-in for the app's backend (stubs/backend), part 1 of 5: the store. It keeps every table
 * in memory as Gson JSON objects whose keys are the field names of the app's entity classes
 * (com.obdato.mumsay.entity), seeded from stubs/backend/seed.json, plus the relations (likes,
 * follows, subscriptions, collections, votes cast) and the uploaded files. The views built here
 * add the per-user flags and live counts that the answers carry.
 */
package mumsay.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Store {
    static final long DAY = 86_400_000L;
    /** Seed fields holding a time; a small number there means "this many days from now". */
    private static final Set<String> TIME_FIELDS = Set.of("mmArticlePublishtime", "ooBlogCreatetime",
            "mmVoteCreatetime", "ooCommentCreatetime", "noticeVilidate", "tipRecieveTime", "mmUserDueDate",
            "mmUserMcDate", "mmChildBirth", "mmAdShowSatrttime", "mmAdShowEndtime", "ooTopicCreatetime");
    /** User fields that no answer carries. */
    private static final Set<String> PRIVATE = Set.of("mmUserLoginpass", "children", "gold", "signDate",
            "invitedBy", "inviteCode", "push", "mmUserDueDate", "mmUserMcDate", "mmUserMcDays", "mmUserMcCycle");

    final String base;
    final JsonObject version;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** kind|owner -> target -> value, in the order the relations were made. */
    private final Map<String, LinkedHashMap<String, String>> rel = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> smsChecked = new HashSet<>();
    /** Phones whose code was sent to recover the password (operateType 2). */
    final Set<String> smsReset = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    private long seq;

    Store(String base, String seedText) {
        this.base = base;
        JsonObject seed = JsonParser.parseString(seedText.replace("{base}", base)).getAsJsonObject();
        long now = now();
        version = seed.getAsJsonObject("version");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray() || e.getKey().equals("relations")) continue;
            List<JsonObject> rows = t(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(times(row.getAsJsonObject(), now));
        }
        for (JsonElement r : seed.getAsJsonArray("relations")) {
            JsonArray a = r.getAsJsonArray();
            set(a.get(0).getAsString(), a.get(1).getAsString(), a.get(2).getAsString(), true,
                    (a.size() > 3 ? a.get(3).getAsString() + "|" : "") + now);
        }
    }

    private static JsonObject times(JsonObject o, long now) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (TIME_FIELDS.contains(e.getKey()) && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()
                    && Math.abs(v.getAsDouble()) < 100000) {
                o.addProperty(e.getKey(), now + (long) (v.getAsDouble() * DAY));
            } else if (v.isJsonObject()) {
                times(v.getAsJsonObject(), now);
            } else if (v.isJsonArray()) {
                for (JsonElement x : v.getAsJsonArray()) if (x.isJsonObject()) times(x.getAsJsonObject(), now);
            }
        }
        return o;
    }

    // ---- tables ----

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JsonObject find(String table, String idField, String id) {
        if (id == null) return null;
        for (JsonObject o : t(table)) if (id.equals(s(o, idField))) return o;
        return null;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) if (p.test(o)) out.add(o);
        return out;
    }

    /** The next free numeric id of a table. */
    String nextId(String table, String idField) {
        long max = 0;
        for (JsonObject o : t(table)) {
            try {
                max = Math.max(max, Long.parseLong(s(o, idField)));
            } catch (RuntimeException ignored) {
                // a non-numeric id takes no part
            }
        }
        return String.valueOf(max + 1);
    }

    JsonObject user(String id) {
        return find("users", "mmUserId", id);
    }

    JsonObject userByPhone(String phone) {
        return phone == null ? null : find("users", "mmUserTelphone", phone);
    }

    // ---- relations ----

    boolean has(String kind, String owner, String target) {
        LinkedHashMap<String, String> m = rel.get(kind + "|" + owner);
        return m != null && target != null && m.containsKey(target);
    }

    String get(String kind, String owner, String target) {
        LinkedHashMap<String, String> m = rel.get(kind + "|" + owner);
        return m == null ? null : m.get(target);
    }

    /** Sets or clears one relation; true when that changed it. */
    boolean set(String kind, String owner, String target, boolean on, String value) {
        LinkedHashMap<String, String> m = rel.computeIfAbsent(kind + "|" + owner, k -> new LinkedHashMap<>());
        if (on == m.containsKey(target)) return false;
        if (on) m.put(target, value == null ? "" : value);
        else m.remove(target);
        return true;
    }

    /** The targets of an owner, newest first. */
    List<String> targets(String kind, String owner) {
        List<String> out = new ArrayList<>(rel.getOrDefault(kind + "|" + owner, new LinkedHashMap<>()).keySet());
        Collections.reverse(out);
        return out;
    }

    /** The owners that hold a relation to a target. */
    List<String> owners(String kind, String target) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, LinkedHashMap<String, String>> e : rel.entrySet()) {
            if (e.getKey().startsWith(kind + "|") && e.getValue().containsKey(target)) {
                out.add(e.getKey().substring(kind.length() + 1));
            }
        }
        return out;
    }

    // ---- values ----

    static String s(JsonObject o, String f) {
        JsonElement v = o == null ? null : o.get(f);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static int i(JsonObject o, String f) {
        String v = s(o, f);
        try {
            return v == null ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long l(JsonObject o, String f) {
        String v = s(o, f);
        try {
            return v == null ? 0 : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void add(JsonObject o, String f, int d) {
        if (o != null) o.addProperty(f, Math.max(0, i(o, f) + d));
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(ms);
    }

    /** A yyyy-MM-dd date as the ms of its midnight, or -1. */
    static long parseDay(String text) {
        try {
            return text == null ? -1 : new SimpleDateFormat("yyyy-MM-dd").parse(text.trim()).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    static long startOfDay(long ms) {
        return parseDay(day(ms));
    }

    /** The display time of a post, vote or comment. */
    static String ago(long ms) {
        long d = now() - ms;
        if (d < 60_000) return "刚刚";
        if (d < 3_600_000) return d / 60_000 + "分钟前";
        if (d < DAY) return d / 3_600_000 + "小时前";
        return new SimpleDateFormat(d < 365 * DAY ? "MM-dd" : "yyyy-MM-dd").format(ms);
    }

    static <T> List<T> sorted(List<T> list, Comparator<T> c) {
        List<T> out = new ArrayList<>(list);
        out.sort(c);
        return out;
    }

    static Comparator<JsonObject> newest(String timeField) {
        return Comparator.comparingLong((JsonObject o) -> l(o, timeField)).reversed();
    }

    /** A PageVO of already built items, cut as the request's pageNo/pageSize ask. */
    static JsonObject page(List<? extends JsonElement> all, BackendServer.Req q) {
        int size = Math.max(1, q.i("pageSize", 10));
        int no = Math.max(1, q.i("pageNo", 1));
        JsonObject p = new JsonObject();
        int from = Math.min(all.size(), (no - 1) * size);
        p.add("list", arr(all.subList(from, Math.min(all.size(), from + size))));
        p.addProperty("totalPage", (all.size() + size - 1) / size);
        p.addProperty("totalRecord", all.size());
        return p;
    }

    // ---- views ----

    /** The stage label shown under a user's name. */
    String stage(JsonObject u) {
        switch (i(u, "mmUserType")) {
            case 1:
                return "备孕中";
            case 2: {
                long days = 280 - (l(u, "mmUserDueDate") - startOfDay(now())) / DAY;
                return days < 0 ? "孕早期" : "孕" + days / 7 + "周";
            }
            case 3: {
                JsonArray c = u.getAsJsonArray("children");
                if (c == null || c.size() == 0) return "宝宝";
                long days = (startOfDay(now()) - l(c.get(0).getAsJsonObject(), "mmChildBirth")) / DAY;
                return days < 365 ? "宝宝" + days / 30 + "个月" : "宝宝" + days / 365 + "岁";
            }
            default:
                return "";
        }
    }

    JsonObject userView(JsonObject u, String viewer) {
        JsonObject v = new JsonObject();
        String id = s(u, "mmUserId");
        boolean self = id.equals(viewer);
        for (Map.Entry<String, JsonElement> e : u.entrySet()) {
            if (PRIVATE.contains(e.getKey())) continue;
            if (!self && (e.getKey().equals("mmUserTelphone") || e.getKey().equals("mmUserLoginname") || e.getKey().equals("mmUserUuid"))) continue;
            v.add(e.getKey(), e.getValue());
        }
        // the app reads the birthday as a time in milliseconds
        if (parseDay(s(u, "mmUserBirthday")) >= 0) v.addProperty("mmUserBirthday", String.valueOf(parseDay(s(u, "mmUserBirthday"))));
        v.addProperty("mmUserTypeDetail", stage(u));
        List<JsonObject> blogs = where("blogs", b -> id.equals(s(b, "mmUserId")) && !b.has("draft"));
        v.addProperty("blogNum", blogs.size());
        v.addProperty("zanNum", blogs.stream().mapToInt(b -> i(b, "ooBlogZancount")).sum());
        v.addProperty("fansNum", owners("focusUser", id).size());
        v.addProperty("focusNum", targets("focusUser", id).size());
        v.addProperty("subScribeNum", targets("subscribe", id).size());
        v.addProperty("hasFoucs", has("focusUser", viewer, id) ? 1 : 0);
        v.addProperty("hasDefriend", has("defriend", viewer, id) ? 1 : 0);
        return v;
    }

    /** Name, picture and stage of a user, written into o under the given keys. */
    void author(JsonObject o, String userId, String name, String pic, String detail) {
        JsonObject u = user(userId);
        o.addProperty(name, u == null ? "" : s(u, "mmUserName"));
        if (pic != null) o.addProperty(pic, u == null ? "" : s(u, "mmUserSmallpic"));
        if (detail != null) o.addProperty(detail, u == null ? "" : stage(u));
    }

    JsonObject articleView(JsonObject a, String viewer) {
        JsonObject v = a.deepCopy();
        String id = s(a, "mmArticleId");
        v.addProperty("praised", has("likeArticle", viewer, id));
        v.addProperty("collected", has("collectArticle", viewer, id));
        v.addProperty("publishtime", day(l(a, "mmArticlePublishtime")));
        JsonObject expert = find("experts", "id", s(a, "mmAuthorId"));
        if (expert != null) v.addProperty("mmAuthorName", s(expert, "professionName"));
        return v;
    }

    JsonObject expertView(JsonObject a, String viewer) {
        JsonObject v = a.deepCopy();
        v.addProperty("hasSubscribed", has("subscribe", viewer, s(a, "id")) ? 1 : 0);
        return v;
    }

    JsonObject topicView(JsonObject t, String viewer) {
        JsonObject v = t.deepCopy();
        String id = s(t, "ooTopicId");
        v.addProperty("focusStatus", has("focusTopic", viewer, id) ? 1 : 0);
        v.addProperty("totalNum", where("blogs", b -> id.equals(s(b, "ooTopicId")) && !b.has("draft")).size()
                + where("votes", x -> id.equals(s(x, "ooTopicId"))).size()); // a vote circle's are its polls
        return v;
    }

    JsonObject voteView(JsonObject vote, String viewer) {
        JsonObject v = vote.deepCopy();
        String id = s(vote, "mmVoteId");
        String mine = get("vote", viewer, id);
        v.addProperty("selfVote", mine == null ? "" : mine.split("\\|")[0]);
        for (int n = 1; n <= 4; n++) v.addProperty("mmVoteLabelNum" + n, i(vote, "mmVoteLabelNum" + n));
        v.addProperty("count", i(vote, "count"));
        v.addProperty("voteNum", i(vote, "count"));
        v.addProperty("showTime", ago(l(vote, "mmVoteCreatetime")));
        author(v, s(vote, "mmUserId"), "userName", "userPic", "userTypeDetail");
        JsonObject topic = find("topics", "ooTopicId", s(vote, "ooTopicId"));
        if (topic != null) v.addProperty("ooTopicName", s(topic, "ooTopicTitle"));
        return v;
    }

    JsonObject blogView(JsonObject b, String viewer) {
        JsonObject v = b.deepCopy();
        String id = s(b, "ooBlogId");
        v.remove("draft");
        v.addProperty("deployTime", ago(l(b, "ooBlogCreatetime")));
        v.addProperty("hasZan", has("zanBlog", viewer, id) ? 1 : 0);
        v.addProperty("hasFoucs", has("catchBlog", viewer, id) ? 1 : 0);
        v.addProperty("continueTimes", where("blogs", c -> id.equals(s(c, "ooBlogPid")) && !c.has("draft")).size());
        author(v, s(b, "mmUserId"), "mmUserName", "mmUserPic", "mmUserTypeDetail");
        JsonObject topic = find("topics", "ooTopicId", s(b, "ooTopicId"));
        if (topic != null) v.addProperty("ooTopicName", s(topic, "ooTopicTitle"));
        if (!v.has("blogSmallPics")) v.add("blogSmallPics", new JsonArray());
        if (!v.has("blogBigPics")) v.add("blogBigPics", v.get("blogSmallPics"));
        JsonObject vote = find("votes", "mmVoteId", s(b, "mmVoteId"));
        if (vote != null) v.add("voteVO", voteView(vote, viewer));
        return v;
    }

    JsonObject commentView(JsonObject c, String viewer) {
        JsonObject v = c.deepCopy();
        JsonObject blog = find("blogs", "ooBlogId", s(c, "ooBlogId"));
        String owner = s(blog, "mmUserId");
        v.addProperty("deployTime", ago(l(c, "ooCommentCreatetime")));
        v.addProperty("hashZan", has("zanComment", viewer, s(c, "ooCommentId")) ? 1 : 0);
        author(v, s(c, "mmUserId"), "mmUserName", "mmUserPic", "mmUserTypeDetail");
        v.addProperty("mmUserIsLz", s(c, "mmUserId").equals(owner) ? 1 : 0);
        if (s(c, "mmToUserId") != null) {
            author(v, s(c, "mmToUserId"), "mmToUserName", null, null);
            v.addProperty("mmToUserIsLz", s(c, "mmToUserId").equals(owner) ? 1 : 0);
        }
        return v;
    }

    /** Counts a bump into a table row's field when a relation really changed. */
    void toggle(String kind, String owner, String target, boolean on, JsonObject counted, String field) {
        if (set(kind, owner, target, on, String.valueOf(now()))) add(counted, field, on ? 1 : -1);
    }

    /** A notice to a user about a like (1), comment (2) or vote (5) by another user. */
    void tip(String to, String from, int kind, String linkId, String linkPic, String text) {
        if (to == null || to.equals(from) || user(to) == null) return;
        JsonObject tip = new JsonObject();
        tip.addProperty("tipId", nextId("tips", "tipId"));
        tip.addProperty("toUserId", to);
        tip.addProperty("tipKind", kind);
        tip.addProperty("tipStatus", 0);
        tip.addProperty("tipContent", text);
        tip.addProperty("tipLinkId", linkId);
        tip.addProperty("tipLinkPic", linkPic == null ? "" : linkPic);
        tip.addProperty("tipRecieveTime", now());
        tip.addProperty("mmUserId", from);
        tip.addProperty("operatorId", from);
        author(tip, from, "operatorName", "operatorPic", null);
        t("tips").add(tip);
    }

    /** Stores an uploaded file and gives the URL that serves it back. */
    String saveFile(String filename, byte[] data) {
        String ext = filename != null && filename.matches(".*\\.[A-Za-z0-9]{1,5}") ? filename.substring(filename.lastIndexOf('.')) : ".jpg";
        String name = "up" + (++seq) + "_" + now() + ext.toLowerCase();
        files.put(name, data);
        return base + "files/" + name;
    }
}
