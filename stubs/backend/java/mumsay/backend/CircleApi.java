/*
 * Stand-in for the app's backend (stubs/backend), part 5 of 5: the community. Circles (topics)
 * and following them, posts with their continuations, likes, follows and collections, comments
 * and replies, polls and voting, reports, and the multipart picture uploads (vote pictures, post
 * pictures as a draft post, portraits).
 */
package mumsay.backend;

import static mumsay.backend.Store.i;
import static mumsay.backend.Store.l;
import static mumsay.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import mumsay.backend.BackendServer.Api;
import mumsay.backend.BackendServer.Fail;
import mumsay.backend.BackendServer.Part;
import mumsay.backend.BackendServer.Raw;
import mumsay.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class CircleApi {
    private static final String[] LABELS = {"A", "B", "C", "D"};

    private CircleApi() {
    }

    // ---- lookups ----

    private static JsonObject blog(Store st, String id) {
        JsonObject b = st.find("blogs", "ooBlogId", id);
        if (b == null || b.has("draft")) throw new Fail("700001", "帖子不存在");
        return b;
    }

    private static JsonObject topic(Store st, String id) {
        JsonObject t = st.find("topics", "ooTopicId", id);
        if (t == null) throw new Fail("700003", "圈子不存在");
        return t;
    }

    private static JsonObject vote(Store st, String id) {
        JsonObject v = st.find("votes", "mmVoteId", id);
        if (v == null) throw new Fail("300002", "投票不存在");
        return v;
    }

    private static JsonObject comment(Store st, String id) {
        JsonObject c = st.find("comments", "ooCommentId", id);
        if (c == null) throw new Fail("700004", "评论不存在");
        return c;
    }

    private static List<JsonElement> topics(Store st, Req q, Predicate<JsonObject> p) {
        String type = q.s("ooTopicType");
        return Store.sorted(st.where("topics", t -> (type == null || type.equals(s(t, "ooTopicType"))) && p.test(t)),
                Comparator.comparingInt(t -> i(t, "ooTopicOrder"))).stream().map(t -> st.topicView(t, q.uid())).collect(Collectors.toList());
    }

    private static List<JsonElement> blogs(Store st, Req q, List<JsonObject> list) {
        return list.stream().map(b -> st.blogView(b, q.uid())).collect(Collectors.toList());
    }

    private static List<JsonObject> posts(Store st, Predicate<JsonObject> p) {
        return Store.sorted(st.where("blogs", b -> !b.has("draft") && s(b, "ooBlogPid") == null && p.test(b)), Store.newest("ooBlogCreatetime"));
    }

    private static List<JsonElement> votes(Store st, Req q, List<JsonObject> list) {
        return list.stream().map(v -> st.voteView(v, q.uid())).collect(Collectors.toList());
    }

    /** The featured poll: the most voted, the newest first among equals. */
    private static JsonObject featured(Store st, Req q, Predicate<JsonObject> p) {
        return Store.sorted(st.where("votes", p), Store.newest("mmVoteCreatetime")).stream()
                .max(Comparator.comparingInt(v -> i(v, "count"))).map(v -> st.voteView(v, q.uid())).orElse(null);
    }

    private static JsonObject commentView(Store st, JsonObject c, String viewer) {
        JsonObject v = st.commentView(c, viewer);
        List<JsonObject> replies = replies(st, s(c, "ooCommentId"));
        JsonArray first = new JsonArray();
        for (JsonObject r : replies.subList(0, Math.min(2, replies.size()))) first.add(st.commentView(r, viewer));
        v.add("allBackInfo", first);
        v.addProperty("leftReplyNum", Math.max(0, replies.size() - 2));
        return v;
    }

    private static List<JsonObject> replies(Store st, String commentId) {
        return Store.sorted(st.where("comments", r -> commentId.equals(s(r, "ooPid"))), Comparator.comparingLong(r -> l(r, "ooCommentCreatetime")));
    }

    private static JsonArray store(Store st, Req q, boolean skipUnnamed) {
        JsonArray urls = new JsonArray();
        for (Part f : q.files) {
            if (f.data.length == 0 || (skipUnnamed && f.filename.isEmpty())) continue;
            urls.add(st.saveFile(f.filename, f.data));
        }
        return urls;
    }

    private static void report(Store st, Req q, String type, String id, String reason) {
        UserApi.me(st, q);
        JsonObject r = new JsonObject();
        r.addProperty("reportId", st.nextId("reports", "reportId"));
        r.addProperty("mmUserId", q.uid());
        r.addProperty("reportType", type);
        r.addProperty("reportedId", id);
        r.addProperty("reason", reason);
        r.addProperty("createTime", Store.now());
        st.t("reports").add(r);
    }

    static void register(Map<String, Api> r, Store st) {
        // ---- circles ----
        r.put("previewTopics", q -> Store.page(topics(st, q, t -> true), q));
        r.put("listTopics", q -> Store.page(topics(st, q, t -> true), q));
        r.put("listUnFocusTopics", q -> Store.page(topics(st, q, t -> !st.has("focusTopic", q.uid(), s(t, "ooTopicId"))), q));
        r.put("queryFocusTopics", q -> Store.page(topics(st, q, t -> st.has("focusTopic", q.uid(), s(t, "ooTopicId"))), q));
        r.put("queryParticipantTopics", q -> Store.page(topics(st, q, t -> !posts(st, b -> Objects.equals(q.uid(), s(b, "mmUserId"))
                && s(t, "ooTopicId").equals(s(b, "ooTopicId"))).isEmpty()), q));
        r.put("queryOoTopicsDetail", q -> {
            JsonObject t = topic(st, q.need("ooTopicId"));
            Store.add(t, "viewNum", 1);
            return st.topicView(t, q.uid());
        });
        r.put("checkTopicsCollect", q -> st.has("focusTopic", q.uid(), q.need("ooTopicId")) ? "1" : "0");
        r.put("collectTopics", q -> {
            UserApi.me(st, q);
            st.set("focusTopic", q.uid(), s(topic(st, q.need("ooTopicId")), "ooTopicId"), q.i("kind", 1) == 1, String.valueOf(Store.now()));
            return null;
        });

        // ---- posts ----
        r.put("listBlog", q -> {
            boolean mine = q.i("isMyOwn", 0) == 1;
            List<JsonObject> list = posts(st, b -> (q.s("ooTopicId") == null || q.s("ooTopicId").equals(s(b, "ooTopicId")))
                    && (!mine || Objects.equals(q.uid(), s(b, "mmUserId"))));
            int order = q.i("orderType", 0);
            Comparator<JsonObject> top = Comparator.comparingInt(b -> -i(b, "ooTop"));
            if (order == 1 || order == 3) top = top.thenComparingInt(b -> -(i(b, "ooBlogZancount") + i(b, "ooBlogCommentcount")));
            return Store.page(blogs(st, q, Store.sorted(list, top)), q);
        });
        r.put("queryFocusBlogs", q -> { // the 关注 feed: posts of the users I follow and posts I follow (追贴)
            List<String> users = st.targets("focusUser", q.uid());
            List<String> caught = st.targets("catchBlog", q.uid());
            return Store.page(blogs(st, q, posts(st, b -> users.contains(s(b, "mmUserId")) || caught.contains(s(b, "ooBlogId")))), q);
        });
        r.put("queryOoUserListBlog", q -> Store.page(blogs(st, q, posts(st, b -> q.need("ooUserId").equals(s(b, "mmUserId")))), q));
        r.put("queryCollectedBlogs", q -> Store.page(blogs(st, q, st.targets("collectBlog", q.uid()).stream()
                .map(id -> st.find("blogs", "ooBlogId", id)).filter(b -> b != null && !b.has("draft")).collect(Collectors.toList())), q));
        r.put("saveBlog", q -> {
            UserApi.me(st, q);
            JsonObject b = st.find("blogs", "ooBlogId", q.s("ooBlogId"));
            if (b != null && !(b.has("draft") && q.uid().equals(s(b, "mmUserId")))) throw new Fail("700002", "帖子不能修改");
            String title = q.p.getOrDefault("ooBlogTitle", "");
            String content = q.p.getOrDefault("ooBlogContent", "");
            if (content.isEmpty() && title.isEmpty() && (b == null || b.getAsJsonArray("blogSmallPics").size() == 0)) {
                throw new Fail("700005", "内容不能为空");
            }
            String pid = q.s("ooBlogPid");
            String topicId = pid != null ? s(blog(st, pid), "ooTopicId") : q.s("ooTopicId");
            if (topicId != null) topic(st, topicId);
            if (b == null) {
                b = new JsonObject();
                b.addProperty("ooBlogId", st.nextId("blogs", "ooBlogId"));
                b.addProperty("mmUserId", q.uid());
                b.add("blogSmallPics", new JsonArray());
                st.t("blogs").add(b);
            }
            b.remove("draft");
            b.addProperty("ooBlogTitle", title);
            b.addProperty("ooBlogContent", content);
            b.addProperty("ooTopicId", topicId);
            if (pid != null) b.addProperty("ooBlogPid", pid);
            for (String f : new String[] {"ooLongitude", "ooLatitude", "ooAddress"}) if (q.s(f) != null) b.addProperty(f, q.s(f));
            b.addProperty("ooBlogState", 1);
            b.addProperty("ooBlogCreatetime", Store.now());
            return st.blogView(b, q.uid());
        });
        r.put("queryBlogDetail", q -> {
            JsonObject b = blog(st, q.need("ooBlogId"));
            Store.add(b, "ooBlogVisitcount", 1);
            List<JsonObject> all = new ArrayList<>();
            all.add(b);
            all.addAll(Store.sorted(st.where("blogs", c -> s(b, "ooBlogId").equals(s(c, "ooBlogPid")) && !c.has("draft")),
                    Comparator.comparingLong(c -> l(c, "ooBlogCreatetime"))));
            return Store.arr(blogs(st, q, all));
        });
        r.put("deleteOoBlog", q -> {
            JsonObject b = blog(st, q.need("ooBlogId"));
            if (!Objects.equals(q.uid(), s(b, "mmUserId"))) throw new Fail("700006", "只能删除自己的帖子");
            String id = s(b, "ooBlogId");
            st.t("blogs").removeIf(x -> x == b || id.equals(s(x, "ooBlogPid")));
            st.t("comments").removeIf(c -> id.equals(s(c, "ooBlogId")));
            return null;
        });
        r.put("catchUpBlog", q -> {
            UserApi.me(st, q);
            st.set("catchBlog", q.uid(), s(blog(st, q.need("ooBlogId")), "ooBlogId"), q.i("kind", 1) == 1, String.valueOf(Store.now()));
            return null;
        });
        r.put("collectOoBlog", q -> {
            JsonObject b = st.find("blogs", "ooBlogId", q.s("ooBlogId"));
            if (b == null || st.user(q.uid()) == null) throw new Fail("310007", "收藏失败");
            if (!st.set("collectBlog", q.uid(), s(b, "ooBlogId"), true, String.valueOf(Store.now()))) throw new Fail("310008", "已经收藏过了");
            return null;
        });
        r.put("zanBlog", q -> {
            UserApi.me(st, q);
            JsonObject b = blog(st, q.need("ooBlogId"));
            boolean on = q.i("kind", 1) == 1;
            if (st.set("zanBlog", q.uid(), s(b, "ooBlogId"), on, String.valueOf(Store.now()))) {
                Store.add(b, "ooBlogZancount", on ? 1 : -1);
                if (on) {
                    JsonArray pics = b.getAsJsonArray("blogSmallPics");
                    st.tip(s(b, "mmUserId"), q.uid(), 1, s(b, "ooBlogId"), pics != null && pics.size() > 0 ? pics.get(0).getAsString() : null, "赞了你的帖子");
                }
            }
            return null;
        });
        r.put("queryBlogZanPersion", q -> {
            String id = s(blog(st, q.need("ooBlogId")), "ooBlogId");
            List<String> likers = Store.sorted(st.owners("zanBlog", id), Comparator.comparing((String u) -> st.get("zanBlog", u, id)).reversed());
            return Store.page(likers.stream().map(st::user).filter(Objects::nonNull).map(u -> st.userView(u, q.uid())).collect(Collectors.toList()), q);
        });
        r.put("reportInfo", q -> {
            report(st, q, q.p.getOrDefault("reportType", ""), q.need("reportedId"), q.need("mmReportReason"));
            return null;
        });

        // ---- comments ----
        r.put("queryBlogComment", q -> {
            String id = s(blog(st, q.need("ooBlogId")), "ooBlogId");
            List<JsonObject> top = Store.sorted(st.where("comments", c -> id.equals(s(c, "ooBlogId")) && s(c, "ooPid") == null),
                    Comparator.comparingLong(c -> l(c, "ooCommentCreatetime")));
            return Store.page(top.stream().map(c -> commentView(st, c, q.uid())).collect(Collectors.toList()), q);
        });
        r.put("queryBlogCommentReply", q -> Store.page(replies(st, s(comment(st, q.need("ooCommentId")), "ooCommentId")).stream()
                .map(c -> st.commentView(c, q.uid())).collect(Collectors.toList()), q));
        r.put("saveBlogComments", q -> {
            UserApi.me(st, q);
            String text = q.p.getOrDefault("ooCommentDesc", "").trim();
            if (text.isEmpty() && q.s("ooCommentPic") == null) throw new Fail("700007", "评论内容不能为空");
            JsonObject c = new JsonObject();
            c.addProperty("mmUserId", q.uid());
            c.addProperty("ooCommentDesc", text);
            c.addProperty("ooCommentCreatetime", Store.now());
            if ("3".equals(q.s("commentType"))) { // a comment on an article
                JsonObject a = ContentApi.article(st, q.need("ooBlogId"));
                if (a == null) throw new Fail("500001", "文章不存在");
                c.addProperty("ooCommentId", st.nextId("articleComments", "ooCommentId"));
                c.addProperty("mmArticleId", s(a, "mmArticleId"));
                st.t("articleComments").add(c);
                Store.add(a, "commentNum", 1);
                return c;
            }
            JsonObject b = blog(st, q.need("ooBlogId"));
            String pid = q.s("ooPid");
            JsonObject parent = pid == null ? null : comment(st, pid);
            c.addProperty("ooCommentId", st.nextId("comments", "ooCommentId"));
            c.addProperty("ooBlogId", s(b, "ooBlogId"));
            c.addProperty("ooPid", pid);
            c.addProperty("ooLevel", pid == null ? 0 : 1);
            c.addProperty("mmToUserId", q.s("mmToUserId"));
            c.addProperty("ooCommentPic", q.s("ooCommentPic"));
            c.addProperty("zanNum", 0);
            st.t("comments").add(c);
            Store.add(b, "ooBlogCommentcount", 1);
            String to = q.s("mmToUserId") != null ? q.s("mmToUserId") : parent != null ? s(parent, "mmUserId") : s(b, "mmUserId");
            st.tip(to, q.uid(), 2, s(b, "ooBlogId"), q.s("ooCommentPic"), text);
            return st.commentView(c, q.uid());
        });
        r.put("deleteBlogComments", q -> {
            JsonObject c = comment(st, q.need("ooCommentId"));
            JsonObject b = st.find("blogs", "ooBlogId", s(c, "ooBlogId"));
            if (!Objects.equals(q.uid(), s(c, "mmUserId")) && !Objects.equals(q.uid(), s(b, "mmUserId"))) {
                throw new Fail("700008", "只能删除自己的评论");
            }
            String id = s(c, "ooCommentId");
            int before = st.t("comments").size();
            st.t("comments").removeIf(x -> x == c || id.equals(s(x, "ooPid")));
            Store.add(b, "ooBlogCommentcount", st.t("comments").size() - before);
            return null;
        });
        r.put("zanBlogComment", q -> {
            UserApi.me(st, q);
            JsonObject c = comment(st, q.need("ooCommentId"));
            st.toggle("zanComment", q.uid(), s(c, "ooCommentId"), q.i("kind", 1) == 1, c, "zanNum");
            return null;
        });
        r.put("queryMyParticipantBlogs", q -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject c : Store.sorted(st.where("comments", c -> Objects.equals(q.uid(), s(c, "mmUserId"))), Store.newest("ooCommentCreatetime"))) {
                JsonObject b = st.find("blogs", "ooBlogId", s(c, "ooBlogId"));
                if (b == null) continue;
                JsonObject bv = st.blogView(b, q.uid());
                JsonObject v = new JsonObject();
                for (String f : new String[] {"ooBlogId", "continueTimes", "hasZan", "ooBlogCommentcount", "ooBlogVisitcount", "ooBlogZancount", "ooBlogContent", "ooBlogTitle"}) {
                    v.add(f, bv.get(f));
                }
                JsonArray pics = bv.getAsJsonArray("blogSmallPics");
                v.addProperty("ooBlogPicUrl", pics.size() > 0 ? pics.get(0).getAsString() : "");
                JsonObject cv = st.commentView(c, q.uid());
                for (String f : new String[] {"ooCommentDesc", "ooCommentId", "mmUserId", "mmUserName", "deployTime", "mmToUserId", "ooLevel", "ooPid"}) {
                    if (cv.has(f)) v.add(f, cv.get(f));
                }
                v.addProperty("mmUserPicUrl", s(cv, "mmUserPic"));
                v.addProperty("mmUserToName", s(cv, "mmToUserName"));
                list.add(v);
            }
            return Store.page(list, q);
        });

        // ---- polls ----
        r.put("pageVote", q -> featured(st, q, v -> true));
        r.put("queryEssenceVote", q -> featured(st, q, v -> s(v, "ooTopicId") != null));
        r.put("fetchSingleVote", q -> {
            JsonObject v = st.find("votes", "mmVoteId", q.need("mmVoteId"));
            return v == null ? null : st.voteView(v, q.uid());
        });
        r.put("voteIndex", q -> {
            List<JsonObject> list = q.i("voteType", 1) == 1
                    ? Store.sorted(st.where("votes", v -> Objects.equals(q.uid(), s(v, "mmUserId"))), Store.newest("mmVoteCreatetime"))
                    : st.targets("vote", q.uid()).stream().map(id -> st.find("votes", "mmVoteId", id)).filter(Objects::nonNull).collect(Collectors.toList());
            return Store.page(votes(st, q, list), q);
        });
        r.put("fetchVote", q -> {
            Comparator<JsonObject> order = Store.newest("mmVoteCreatetime");
            if (q.i("fetchType", 1) == 2) order = Comparator.comparingInt((JsonObject v) -> -i(v, "count")).thenComparing(order);
            return Store.page(votes(st, q, Store.sorted(st.t("votes"), order)), q);
        });
        r.put("queryOoUserVotes", q -> Store.page(votes(st, q, Store.sorted(st.where("votes",
                v -> q.need("ooUserId").equals(s(v, "mmUserId"))), Store.newest("mmVoteCreatetime"))), q));
        r.put("voting", q -> {
            UserApi.me(st, q);
            JsonObject v = vote(st, q.need("voteId"));
            String label = q.need("voteLabel");
            int n = 0;
            for (int k = 1; k <= 4; k++) if (label.equals(s(v, "mmVoteLabel" + k))) n = k;
            if (n == 0) throw new Fail("300003", "没有这个选项");
            String id = s(v, "mmVoteId");
            String before = st.get("vote", q.uid(), id);
            if (before != null) {
                if (before.split("\\|")[0].equals(label)) return null;
                throw new Fail("300001", "您已经投过票了");
            }
            st.set("vote", q.uid(), id, true, label + "|" + Store.now());
            Store.add(v, "mmVoteLabelNum" + n, 1);
            Store.add(v, "count", 1);
            st.tip(s(v, "mmUserId"), q.uid(), 5, id, s(v, "mmVotePic1"), "参与了你的投票: " + s(v, "mmVoteValue" + n));
            return null;
        });
        r.put("saveVote", q -> {
            UserApi.me(st, q);
            String content = q.need("voteContent");
            JsonObject v = new JsonObject();
            v.addProperty("mmVoteId", st.nextId("votes", "mmVoteId"));
            v.addProperty("mmUserId", q.uid());
            v.addProperty("mmVoteTitle", content);
            v.addProperty("mmVoteContent", content);
            int n = 0;
            for (int k = 1; k <= 4; k++) {
                if (q.s("voteValue" + k) == null) continue;
                n++;
                v.addProperty("mmVoteLabel" + n, LABELS[n - 1]);
                v.addProperty("mmVoteValue" + n, q.s("voteValue" + k));
                v.addProperty("mmVoteLabelNum" + n, 0);
            }
            for (int k = 1; k <= 4; k++) { // the pictures go with the poll, not with its options
                v.addProperty("mmVotePic" + k, q.s("votePic" + k));
                v.addProperty("mmVoteSmallPic" + k, q.s("votePic" + k));
            }
            if (n < 2) throw new Fail("300004", "至少需要两个选项");
            v.addProperty("count", 0);
            v.addProperty("mmVoteIsshow", 1);
            v.addProperty("mmVoteCreatetime", Store.now());
            st.t("votes").add(v);
            return st.voteView(v, q.uid());
        });
        r.put("deleteVote", q -> {
            JsonObject v = vote(st, q.need("voteId"));
            if (!Objects.equals(q.uid(), s(v, "mmUserId"))) throw new Fail("300005", "只能删除自己的投票");
            st.t("votes").remove(v);
            return null;
        });
        r.put("reportVote", q -> {
            report(st, q, "1", s(vote(st, q.need("mmReportId")), "mmVoteId"), q.need("mmReportReason"));
            return null;
        });

        // ---- uploads (multipart) ----
        r.put("saveVotePics", q -> {
            UserApi.me(st, q);
            JsonArray urls = store(st, q, false);
            if (urls.size() == 0) throw new Fail("800001", "没有收到图片");
            return urls;
        });
        r.put("savePics", q -> { // the pictures of a post to come: a draft that saveBlog finishes
            UserApi.me(st, q);
            JsonObject b = new JsonObject();
            b.addProperty("ooBlogId", st.nextId("blogs", "ooBlogId"));
            b.addProperty("mmUserId", q.uid());
            b.addProperty("draft", true);
            JsonArray urls = store(st, q, true);
            b.add("blogSmallPics", urls);
            b.add("blogBigPics", urls);
            st.t("blogs").add(b);
            return s(b, "ooBlogId");
        });
        r.put("uploadportrait", q -> {
            JsonArray urls = store(st, q, false);
            if (urls.size() == 0) return new Raw("150001", "text/plain; charset=utf-8");
            return urls;
        });
    }
}
