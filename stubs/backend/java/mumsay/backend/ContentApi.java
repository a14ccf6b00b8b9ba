/*
 * Stand-in for the app's backend (stubs/backend), part 4 of 5: the reading side. Ads, the tool
 * grid, articles (news, home, specials, experts' articles), the article detail endpoints, article
 * likes and collections, experts and subscriptions, search and tags, the version check, the
 * credits-mall link (a page of this server stands in for the outside mall), and the audio tracks
 * that the stubs' audio SDK stand-in asks for (GET <base>audio/tracks).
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
import mumsay.backend.BackendServer.Raw;
import mumsay.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

final class ContentApi {
    private static final String[] SEARCH_TYPES = {null, "EAT", "NEWS", "SICK", "MAKE"};

    private ContentApi() {
    }

    private static List<JsonElement> articles(Store st, Req q, java.util.function.Predicate<JsonObject> p) {
        return Store.sorted(st.where("articles", p), Store.newest("mmArticlePublishtime")).stream()
                .map(a -> st.articleView(a, q.uid())).collect(Collectors.toList());
    }

    /** An article of the school or of the wiki (food, illness, care), by id. */
    static JsonObject article(Store st, String id) {
        JsonObject a = st.find("articles", "mmArticleId", id);
        return a != null ? a : st.find("wiki", "mmArticleId", id);
    }

    private static JsonObject detail(Store st, Req q, String id) {
        JsonObject a = article(st, id);
        if (a == null) throw new Fail("500001", "文章不存在");
        Store.add(a, "mmArticleVisitCount", 1);
        JsonObject v = st.articleView(a, q.uid());
        v.addProperty("commentNum", i(a, "commentNum"));
        return v;
    }

    private static List<JsonElement> specials(Store st, java.util.function.Predicate<JsonObject> p) {
        return new ArrayList<>(Store.sorted(st.where("specials", p), Comparator.comparingInt(o -> i(o, "mmSpecialOrder"))));
    }

    private static JsonObject searchItem(JsonObject a, String type, String key) {
        JsonObject v = new JsonObject();
        String content = String.valueOf(s(a, "mmArticleContent"));
        v.addProperty("id", s(a, "mmArticleId"));
        v.addProperty("type", type);
        v.addProperty("newsTitle", s(a, "mmArticleTitle"));
        v.addProperty("newsContent", content.length() > 60 ? content.substring(0, 60) : content);
        v.addProperty("img", s(a, "mmArticleSmallpic"));
        v.addProperty("keyWord", key);
        v.addProperty("publishDate", l(a, "mmArticlePublishtime"));
        return v;
    }

    private static boolean matches(JsonObject a, String key) {
        String k = key.toLowerCase();
        for (String f : new String[] {"mmArticleTitle", "mmArticleContent", "mmArticleContentKeyword", "mmLabelName"}) {
            if (s(a, f) != null && s(a, f).toLowerCase().contains(k)) return true;
        }
        return false;
    }

    static void register(Map<String, Api> r, Store st) {
        // ---- ads and tools ----
        Api ads = q -> {
            long now = Store.now();
            return Store.arr(Store.sorted(st.where("ads", a -> Objects.equals(q.s("mmUserPage"), s(a, "mmAdShowPosition"))
                    && l(a, "mmAdShowSatrttime") <= now && now <= l(a, "mmAdShowEndtime")), Store.newest("mmAdShowSatrttime")));
        };
        r.put("previewAd", ads);
        r.put("previewActivityAds", ads);
        // toolType is the list (1 贴心工具, 2 孕育百科, none in a tool means 1); the user's stage orders it.
        r.put("queryUserTypeTools", q -> {
            String order = new String[] {"mcOrder", "mcOrder", "pregOrder", "postOrder"}[Math.max(0, Math.min(3, i(st.user(q.uid()), "mmUserType")))];
            int kind = q.i("toolType", 1);
            return Store.arr(Store.sorted(st.where("tools", t -> i(t, order) > 0 && Math.max(1, i(t, "toolType")) == kind),
                    Comparator.comparingInt(t -> i(t, order))));
        });

        // ---- articles and specials ----
        Api newest = q -> Store.page(articles(st, q, a -> true), q);
        r.put("newsList", newest);
        r.put("queryNewPageArticles", newest);
        r.put("previewTopic", newest);
        Api stageSpecials = q -> {
            int type = i(UserApi.me(st, q), "mmUserType");
            return Store.arr(specials(st, o -> !o.has("mmType") || i(o, "mmType") == type));
        };
        r.put("previewSuspecialWeekly", stageSpecials);
        r.put("previewSpecial", stageSpecials);
        r.put("specialList", q -> Store.page(specials(st, o -> q.s("mmLabelId") == null || q.s("mmLabelId").equals(s(o, "mmLabelId"))), q));
        r.put("special2ArticleList", q -> Store.page(articles(st, q, a -> q.need("mmSpecialId").equals(s(a, "mmSpecialId"))), q));
        r.put("labelSpecialDetail", q -> st.find("specials", "mmSpecialId", q.need("labelSpecialId")));
        r.put("queryArticleDetailForShare", q -> detail(st, q, q.need("mmArticleId")));
        r.put("eatDetail", q -> detail(st, q, q.need("mmArticleId")));
        r.put("diseasedetail", q -> detail(st, q, q.need("articleId")));

        // ---- likes and collections of articles ----
        r.put("checkUserArticle", q -> st.has(q.i("mmDotype", 1) == 1 ? "likeArticle" : "collectArticle", q.uid(), q.need("mmArticleId")) ? "1" : "0");
        r.put("gatherUserArticle", q -> {
            UserApi.me(st, q);
            String id = q.need("mmArticleId");
            boolean like = q.i("mmDotype", 1) == 1;
            String kind = like ? "likeArticle" : "collectArticle";
            boolean before = st.has(kind, q.uid(), id);
            boolean on = q.i("actionType", 1) == 1;
            if (st.set(kind, q.uid(), id, on, q.p.getOrDefault("mmArticleSource", "1") + "|" + Store.now())) {
                Store.add(article(st, id), like ? "mmArticlePraise" : "mmArticleCollection", on ? 1 : -1);
            }
            JsonObject b = new JsonObject();
            b.addProperty("booleanValue", before);
            return b;
        });
        r.put("queryMyCollections", q -> {
            List<JsonElement> list = new ArrayList<>();
            for (String id : st.targets("collectArticle", q.uid())) {
                String[] value = st.get("collectArticle", q.uid(), id).split("\\|");
                // the 百科 tab (source 2) holds every source but the school's articles (1): 2, 3 能不能吃, 4, 5
                boolean wiki = "2".equals(q.s("mmArticleSource")) && !"1".equals(value[0]);
                if (q.s("mmArticleSource") != null && !q.s("mmArticleSource").equals(value[0]) && !wiki) continue;
                JsonObject a = article(st, id);
                JsonObject v = new JsonObject();
                v.addProperty("mmArticleId", id);
                v.addProperty("mmArticleTitle", a == null ? "文章" + id : s(a, "mmArticleTitle"));
                v.addProperty("mmArticlePraise", i(a, "mmArticlePraise"));
                v.addProperty("mmArticleCollection", i(a, "mmArticleCollection"));
                v.addProperty("mmArticleSmallpic", s(a, "mmArticleSmallpic"));
                v.addProperty("mmArticleBigpic", s(a, "mmArticleBigpic"));
                v.addProperty("mmRecordCreatetime", value.length > 1 ? Long.parseLong(value[1]) : 0);
                v.addProperty("mmArticleSource", value[0]);
                v.addProperty("mmDotype", "2");
                v.addProperty("hasCollected", "1");
                list.add(v);
            }
            return Store.page(list, q);
        });
        r.put("removeCollections", q -> {
            UserApi.me(st, q);
            boolean blogs = "4".equals(q.s("collectType"));
            for (String id : q.need("removeIds").split(",")) {
                if (id.trim().isEmpty()) continue;
                if (blogs) st.set("collectBlog", q.uid(), id.trim(), false, null);
                else if (st.set("collectArticle", q.uid(), id.trim(), false, null)) Store.add(article(st, id.trim()), "mmArticleCollection", -1);
            }
            return null;
        });

        // ---- experts ----
        r.put("getProfessionInfo", q -> {
            JsonObject a = st.find("experts", "id", q.need("mmAuthorId"));
            if (a == null) throw new Fail("600001", "专家不存在");
            return st.expertView(a, q.uid());
        });
        r.put("getProfessionArticles", q -> Store.page(articles(st, q, a -> q.need("mmAuthorId").equals(s(a, "mmAuthorId"))), q));
        r.put("subscribeAuthors", q -> {
            UserApi.me(st, q);
            JsonObject a = st.find("experts", "id", q.need("mmAuthorId"));
            if (a == null) throw new Fail("600001", "专家不存在");
            st.toggle("subscribe", q.uid(), s(a, "id"), q.i("opType", 1) == 1, a, "subscribeNum");
            return null;
        });
        r.put("querySubscribePersons", q -> Store.page(st.targets("subscribe", q.uid()).stream().map(id -> st.find("experts", "id", id))
                .filter(Objects::nonNull).map(a -> st.expertView(a, q.uid())).collect(Collectors.toList()), q));
        r.put("queryRecommendPersons", q -> Store.page(Store.sorted(st.where("experts", a -> i(a, "isRec") == 1),
                Comparator.comparingInt((JsonObject a) -> i(a, "proWeight")).reversed()).stream()
                .map(a -> st.expertView(a, q.uid())).collect(Collectors.toList()), q));
        r.put("querySubscribeArticles", q -> {
            List<String> experts = st.targets("subscribe", q.uid());
            return Store.page(articles(st, q, a -> experts.contains(s(a, "mmAuthorId"))), q);
        });

        // ---- search and tags ----
        r.put("getHotSearch", q -> Store.page(new ArrayList<>(Store.sorted(st.t("hotSearch"),
                Comparator.comparingInt(o -> i(o, "searchSort")))), q));
        r.put("getRecommendLabel", q -> {
            JsonObject v = new JsonObject();
            String[] lists = {"byList", "hyList", "yeList", "shList"};
            for (int n = 0; n < 4; n++) {
                String type = String.valueOf(n + 1);
                v.add(lists[n], Store.arr(Store.sorted(st.where("labels", o -> type.equals(s(o, "mmUserType"))), Comparator.comparingInt(o -> i(o, "sort")))));
            }
            return v;
        });
        r.put("searchIndex", q -> {
            String key = q.s("key") == null ? "" : q.s("key").trim();
            int t = q.i("type", 0);
            String type = t > 0 && t < SEARCH_TYPES.length ? SEARCH_TYPES[t] : null;
            List<JsonElement> found = new ArrayList<>();
            if (!key.isEmpty()) {
                if (type == null || type.equals("NEWS")) {
                    for (JsonObject a : Store.sorted(st.t("articles"), Store.newest("mmArticlePublishtime"))) if (matches(a, key)) found.add(searchItem(a, "NEWS", key));
                }
                for (JsonObject a : st.t("wiki")) {
                    if ((type == null || type.equals(s(a, "type"))) && matches(a, key)) found.add(searchItem(a, s(a, "type"), key));
                }
            }
            JsonObject page = Store.page(found, q);
            JsonArray keys = new JsonArray();
            if (!key.isEmpty()) keys.add(key);
            page.add("keyList", keys);
            return page;
        });
        r.put("searchArticleIndex", q -> {
            String label = q.need("mmLabelId");
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject a : Store.sorted(st.t("articles"), Store.newest("mmArticlePublishtime"))) {
                if (a.has("labels") && a.getAsJsonArray("labels").contains(new com.google.gson.JsonPrimitive(label))) {
                    JsonObject v = st.articleView(a, q.uid());
                    v.addProperty("mmAutorId", s(a, "mmAuthorId"));
                    list.add(v);
                }
            }
            JsonObject page = Store.page(list, q);
            page.addProperty("mmLabelId", label);
            return page;
        });

        // ---- version, mall, audio ----
        r.put("queryLastVersion", q -> st.version);
        r.put("contactDuiba", q -> st.base + "mall?mmUserId=" + UserApi.me(st, q).get("mmUserId").getAsString());
        r.put("mall", q -> {
            JsonObject u = UserApi.me(st, q);
            return new Raw("<html><head><meta charset=\"utf-8\"><title>积分商城</title></head><body><h1>积分商城</h1><p>"
                    + s(u, "mmUserName") + " 的金币: " + i(u, "gold") + "</p></body></html>", "text/html; charset=utf-8");
        });
        r.put("tracks", q -> {
            String album = q.s("album_id");
            List<JsonObject> tracks = Store.sorted(st.where("tracks", t -> album == null || album.equals(s(t, "albumId"))),
                    Comparator.comparingLong(t -> l(t, "id")));
            if ("desc".equals(q.s("sort"))) java.util.Collections.reverse(tracks);
            int count = Math.max(1, q.i("count", 20));
            int from = Math.min(tracks.size(), (Math.max(1, q.i("page", 1)) - 1) * count);
            JsonObject out = new JsonObject();
            out.add("tracks", Store.arr(tracks.subList(from, Math.min(tracks.size(), from + count))));
            out.addProperty("totalCount", tracks.size());
            return new Raw(out.toString(), "application/json; charset=utf-8");
        });
    }
}
