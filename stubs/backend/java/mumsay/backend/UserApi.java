/*
 * Stand-in for the app's backend (stubs/backend), part 3 of 5: the user side. Guests, login,
 * registration with the SMS code this server issues, passwords, phone, profile, push switches,
 * the stage card of the home page (queryUserTypeDetail/dueIndex), gold and invite codes, tips and
 * notices, and the relations between users (follow, blacklist).
 */
package mumsay.backend;

import static mumsay.backend.Store.DAY;
import static mumsay.backend.Store.day;
import static mumsay.backend.Store.i;
import static mumsay.backend.Store.l;
import static mumsay.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import mumsay.backend.BackendServer.Api;
import mumsay.backend.BackendServer.Fail;
import mumsay.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

final class UserApi {
    private static final String[] PUSH = {"mmPushState", "mmPraiseState", "mmCommentState", "mmVoteState",
            "mmSystemState", "mmNotroubleState", "mmNewsState"};
    private static final Random RANDOM = new Random();

    private UserApi() {
    }

    static JsonObject me(Store st, Req q) {
        JsonObject u = st.user(q.uid());
        if (u == null) throw new Fail("100009", "用户不存在");
        return u;
    }

    static JsonObject newUser(Store st) {
        JsonObject u = new JsonObject();
        String id = st.nextId("users", "mmUserId");
        u.addProperty("mmUserId", id);
        u.addProperty("mmUserUuid", UUID.randomUUID().toString());
        u.addProperty("mmUserState", "viewer");
        u.addProperty("mmUserName", "游客" + id);
        u.addProperty("mmUserType", 0);
        u.addProperty("mmUserCreatetime", day(Store.now()));
        st.t("users").add(u);
        return u;
    }

    static String inviteCode(JsonObject u) {
        if (s(u, "inviteCode") == null) {
            u.addProperty("inviteCode", String.format("%06d", (Long.parseLong(s(u, "mmUserId")) * 7919 + 3517) % 1_000_000));
        }
        return s(u, "inviteCode");
    }

    private static void redeem(Store st, JsonObject u, String code) {
        JsonObject inviter = null;
        for (JsonObject o : st.t("users")) if (code.equalsIgnoreCase(inviteCode(o))) inviter = o;
        if (inviter == null || inviter == u) throw new Fail("200002", "邀请码不正确");
        if (s(u, "invitedBy") != null) throw new Fail("200003", "已经填写过邀请码");
        u.addProperty("invitedBy", s(inviter, "mmUserId"));
        Store.add(u, "gold", 20);
        Store.add(inviter, "gold", 20);
    }

    private static void registered(JsonObject u, String phone, String pass) {
        u.addProperty("mmUserTelphone", phone);
        u.addProperty("mmUserLoginpass", pass);
        u.addProperty("mmUserState", "normal");
        if (s(u, "mmUserName") == null || s(u, "mmUserName").startsWith("游客")) u.addProperty("mmUserName", "妈妈" + phone.substring(phone.length() - 4));
    }

    private static JsonObject push(JsonObject u) {
        if (!u.has("push")) {
            JsonObject p = new JsonObject();
            for (String k : PUSH) p.addProperty(k, 1);
            u.add("push", p);
        }
        return u.getAsJsonObject("push");
    }

    /** The home page's stage card for one date (UserInfoVO). */
    static JsonObject userInfo(Store st, JsonObject u, long date) {
        JsonObject v = new JsonObject();
        int type = i(u, "mmUserType");
        v.addProperty("mmUserId", s(u, "mmUserId"));
        v.addProperty("mmUserType", type);
        v.addProperty("mmUserSmallpic", s(u, "mmUserSmallpic"));
        int cycle = i(u, "mmUserMcCycle") > 0 ? i(u, "mmUserMcCycle") : 28;
        int days = i(u, "mmUserMcDays") > 0 ? i(u, "mmUserMcDays") : 5;
        v.addProperty("mmUserMcCycle", cycle);
        v.addProperty("mmUserMcDays", days);
        v.addProperty("mmUserMcDate", l(u, "mmUserMcDate"));
        v.addProperty("mmUserDueDate", l(u, "mmUserDueDate"));
        if (type == 1) {
            long d = Math.floorMod((date - Store.startOfDay(l(u, "mmUserMcDate"))) / DAY, (long) cycle);
            long ovulation = cycle - 14;
            int phase = d < days ? 1 : Math.abs(d - ovulation) <= 3 ? 3 : d < ovulation ? 2 : 4;
            v.add("mmPreparePregnant", pick(st.where("prepare", p -> i(p, "preType") <= phase), "preType", st.t("prepare")));
        } else if (type == 2) {
            long due = l(u, "mmUserDueDate");
            long left = (due - date) / DAY;
            int pregDay = (int) Math.max(0, Math.min(294, 280 - left));
            int week = pregDay / 7;
            v.addProperty("fetusDetail", "孕" + week + "周" + (pregDay % 7) + "天");
            v.addProperty("leftTime", left >= 0 ? "距离预产期还有" + left + "天" : "已过预产期" + (-left) + "天");
            v.add("mmPregnant", pick(st.where("pregnant", p -> i(p, "pregDay") <= pregDay), "pregDay", st.t("pregnant")));
            List<JsonElement> checks = new ArrayList<>();
            for (JsonObject c : Store.sorted(st.where("checks", c -> i(c, "pregWeek") >= week), Comparator.comparingInt(c -> i(c, "pregWeek")))) {
                if (checks.size() == 2) break;
                JsonObject x = c.deepCopy();
                x.addProperty("pregWeekDetail", "孕" + i(c, "pregWeek") + "周");
                x.addProperty("pregWeekTime", day(due - (280 - i(c, "pregWeek") * 7L) * DAY));
                checks.add(x);
            }
            v.add("lastPregChecks", Store.arr(checks));
        } else if (type == 3) {
            JsonArray children = u.getAsJsonArray("children");
            JsonObject child = children == null || children.size() == 0 ? new JsonObject() : children.get(0).getAsJsonObject();
            long birth = l(child, "mmChildBirth");
            v.addProperty("mmChildName", s(child, "mmChildName"));
            v.addProperty("mmChildPic", s(child, "mmChildPic"));
            v.addProperty("mmChildSex", s(child, "mmChildSex"));
            v.addProperty("mmChildBirthDay", birth);
            int age = (int) Math.max(0, (date - Store.startOfDay(birth)) / DAY);
            int months = age / 30;
            v.addProperty("babyAge", age >= 365 ? "宝宝" + age / 365 + "岁" + (age % 365) / 30 + "个月"
                    : "宝宝" + months + "个月" + age % 30 + "天");
            v.add("mmPostPregnant", pick(st.where("postPregnant", p -> i(p, "postDay") <= age), "postDay", st.t("postPregnant")));
            List<JsonElement> vaccines = new ArrayList<>();
            for (JsonObject c : Store.sorted(st.where("vaccines", c -> i(c, "stage") >= months), Comparator.comparingInt(c -> i(c, "stage")))) {
                if (vaccines.size() == 2) break;
                JsonObject x = c.deepCopy();
                Calendar when = Calendar.getInstance();
                when.setTimeInMillis(birth);
                when.add(Calendar.MONTH, i(c, "stage"));
                x.addProperty("userVaccineTime", day(when.getTimeInMillis()));
                vaccines.add(x);
            }
            v.add("lastVaccines", Store.arr(vaccines));
        }
        v.add("mustReadList", Store.arr(st.where("mustRead", m -> i(m, "mmUserType") == type)));
        return v;
    }

    /** The entry with the highest key among the candidates, else the first of all. */
    private static JsonObject pick(List<JsonObject> candidates, String key, List<JsonObject> all) {
        return candidates.stream().max(Comparator.comparingInt(o -> i(o, key)))
                .orElse(all.isEmpty() ? new JsonObject() : all.get(0));
    }

    private static List<JsonElement> users(Store st, List<String> ids, String viewer) {
        return ids.stream().map(st::user).filter(Objects::nonNull).map(u -> st.userView(u, viewer)).collect(Collectors.toList());
    }

    static void register(Map<String, Api> r, Store st) {
        // ---- user ----
        r.put("setNewCustomer", q -> {
            JsonObject u = st.user(q.uid());
            if (u == null) u = newUser(st);
            int type = q.i("mmUserType", 0);
            if (type == 1) {
                long mc = Store.parseDay(q.need("mmUserMcDate"));
                u.addProperty("mmUserMcDate", mc < 0 ? Store.startOfDay(Store.now()) : mc);
                u.addProperty("mmUserMcDays", q.i("mmUserMcDays", 5));
                u.addProperty("mmUserMcCycle", q.i("mmUserMcCycle", 28));
            } else if (type == 2) {
                long due = Store.parseDay(q.need("mmUserDueDate"));
                if (due < 0) throw new Fail("100010", "预产期格式不正确");
                u.addProperty("mmUserDueDate", due);
            } else if (type == 3) {
                JsonArray children = new JsonArray();
                for (JsonElement e : JsonParser.parseString(q.need("mmChildren")).getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("mmChildBirth", Math.max(0, Store.parseDay(s(c, "mmChildBirth"))));
                    children.add(c);
                }
                if (children.size() == 0) throw new Fail("100011", "请填写宝宝信息");
                u.add("children", children);
            } else {
                throw new Fail("100012", "请选择状态");
            }
            u.addProperty("mmUserType", type);
            return st.userView(u, s(u, "mmUserId"));
        });
        r.put("userLogin", q -> {
            JsonObject u = st.userByPhone(q.need("mmUserTelphone"));
            if (u == null || !q.need("mmUserLoginpass").equals(s(u, "mmUserLoginpass"))) {
                throw new Fail("100001", "手机号或密码错误");
            }
            return st.userView(u, s(u, "mmUserId"));
        });
        r.put("otherUserLogin", q -> {
            String login = q.need("mmUserLoginname");
            String source = q.s("mmUserSource");
            JsonObject u = st.t("users").stream().filter(o -> login.equals(s(o, "mmUserLoginname"))
                    && Objects.equals(source, s(o, "mmUserSource"))).findFirst().orElse(null);
            if (u == null) {
                JsonObject guest = st.user(q.uid());
                u = guest != null && "viewer".equals(s(guest, "mmUserState")) ? guest : newUser(st);
                u.addProperty("mmUserLoginname", login);
                u.addProperty("mmUserSource", source);
                for (String f : new String[] {"mmUserName", "mmUserNickname", "mmUserSex", "mmUserBirthday", "mmUserSmallpic", "mmUserBigpic", "mmUserEmail"}) {
                    if (q.s(f) != null) u.addProperty(f, q.s(f));
                }
                if (q.s("mmUserPosition") != null) u.addProperty("mmUserPostion", q.s("mmUserPosition"));
            }
            u.addProperty("mmUserState", "normal");
            return st.userView(u, s(u, "mmUserId"));
        });
        r.put("userRegiste", q -> {
            String phone = q.need("mmUserTelphone");
            String pass = q.need("mmUserLoginpass");
            if (!st.smsChecked.contains(phone)) throw new Fail("100003", "请先验证手机号");
            JsonObject u = st.user(q.uid());
            JsonObject owner = st.userByPhone(phone);
            if (owner != null && owner != u) {
                // the app recovers a password through this call, with a code sent for recovery
                if (!st.smsReset.remove(phone)) throw new Fail("100002", "该手机号已注册");
                u = owner;
            }
            if (u == null) u = newUser(st);
            if (q.s("userInvitedCode") != null) redeem(st, u, q.s("userInvitedCode"));
            st.smsChecked.remove(phone);
            registered(u, phone, pass);
            return st.userView(u, s(u, "mmUserId"));
        });
        r.put("userUpdPasswd", q -> {
            String pass = q.need("mmUserLoginpassNew");
            JsonObject u;
            if (q.uid() != null) {
                u = me(st, q);
                if (!Objects.equals(q.s("mmUserLoginpass"), s(u, "mmUserLoginpass"))) throw new Fail("100004", "原密码错误");
            } else {
                String phone = q.need("mmUserTelphone");
                u = st.userByPhone(phone);
                if (u == null) throw new Fail("100006", "该手机号未注册");
                if (!st.smsChecked.remove(phone)) throw new Fail("100003", "请先验证手机号");
            }
            u.addProperty("mmUserLoginpass", pass);
            return st.userView(u, s(u, "mmUserId"));
        });
        r.put("updateTelphone", q -> {
            JsonObject u = me(st, q);
            String phone = q.need("mmUserTelphoneNew");
            if (s(u, "mmUserTelphone") != null && !s(u, "mmUserTelphone").equals(q.s("mmUserTelphone"))) {
                throw new Fail("100007", "原手机号不正确");
            }
            JsonObject owner = st.userByPhone(phone);
            if (owner != null && owner != u) throw new Fail("100002", "该手机号已注册");
            if (!st.smsChecked.remove(phone)) throw new Fail("100003", "请先验证手机号");
            u.addProperty("mmUserTelphone", phone);
            return st.userView(u, s(u, "mmUserId"));
        });
        r.put("logout1", q -> st.userView(me(st, q), q.uid()));
        r.put("getPushState", q -> {
            JsonObject p = push(me(st, q)).deepCopy();
            p.addProperty("mmUserId", q.uid());
            return p;
        });
        r.put("updPushState", q -> {
            JsonObject p = push(me(st, q));
            String type = q.s("type");
            if (type != null && q.s("value") != null) {
                String key = type.startsWith("mm") ? type : "mm" + Character.toUpperCase(type.charAt(0)) + type.substring(1) + "State";
                p.addProperty(key, q.i("value", 1));
            }
            return null;
        });

        // ---- sms ----
        r.put("smsSend", q -> {
            String phone = q.need("mmUserTelphone");
            if (!phone.matches("1\\d{10}")) throw new Fail("100008", "手机号格式不正确");
            if ("2".equals(q.s("operateType")) && st.userByPhone(phone) == null) throw new Fail("100006", "该手机号未注册");
            String code = String.format("%04d", RANDOM.nextInt(10_000)); // the app's forms take 4 digits
            st.smsCodes.put(phone, code);
            if ("2".equals(q.s("operateType"))) st.smsReset.add(phone); else st.smsReset.remove(phone);
            System.out.println("[mumsay backend] SMS code for " + phone + ": " + code);
            return null;
        });
        r.put("smsVilidate", q -> {
            String phone = q.need("mmUserTelphone");
            String code = st.smsCodes.get(phone);
            if (code == null || !code.equals(q.s("verifyCode"))) throw new Fail("100005", "验证码错误");
            st.smsCodes.remove(phone);
            st.smsChecked.add(phone);
            return null;
        });

        // ---- stage card ----
        Api info = q -> {
            long date = Store.parseDay(q.s("currentDate"));
            return userInfo(st, me(st, q), date < 0 ? Store.startOfDay(Store.now()) : date);
        };
        r.put("queryUserTypeDetail", info);
        r.put("dueIndex", info);

        // ---- account ----
        r.put("queryUserAccount", q -> {
            JsonObject u = me(st, q);
            JsonObject a = new JsonObject();
            a.addProperty("mmUserId", q.uid());
            a.addProperty("userGold", i(u, "gold"));
            a.addProperty("hasSign", day(Store.now()).equals(s(u, "signDate")) ? 1 : 0);
            a.addProperty("userInviteCode", inviteCode(u));
            return a;
        });
        r.put("getGolds", q -> {
            JsonObject u = me(st, q);
            if (day(Store.now()).equals(s(u, "signDate"))) throw new Fail("200001", "今天已经签到过了");
            u.addProperty("signDate", day(Store.now()));
            Store.add(u, "gold", 5);
            return "获得5金币，明天再来签到吧"; // the app's gold dialog splits title and line at "，"
        });
        r.put("checkUserHasBeanInvited", q -> s(me(st, q), "invitedBy") != null ? "1" : "0");
        r.put("checkUserInvitedCode", q -> {
            redeem(st, me(st, q), q.need("userInviteCode"));
            return null;
        });
        r.put("queryUserInvitedCode", q -> inviteCode(me(st, q)));
        r.put("increaseShareJfGolds", q -> {
            Store.add(me(st, q), "gold", 2);
            return "2";
        });

        // ---- profile ----
        r.put("updateUserInfo", q -> {
            JsonObject u = me(st, q);
            for (String f : new String[] {"mmUserSex", "mmUserBirthday", "mmUserSmallpic", "mmUserBigpic", "mmUserName", "mmUserPostion"}) {
                if (q.s(f) != null) u.addProperty(f, q.s(f));
            }
            return st.userView(u, q.uid());
        });
        r.put("submitFeedback", q -> {
            me(st, q);
            String content = q.need("mmFeedbackContent");
            JsonObject f = new JsonObject();
            f.addProperty("mmFeedbackId", st.nextId("feedback", "mmFeedbackId"));
            f.addProperty("mmUserId", q.uid());
            f.addProperty("mmFeedbackTitle", q.p.getOrDefault("mmFeedbackTitle", ""));
            f.addProperty("mmFeedbackContent", content);
            f.addProperty("createTime", Store.now());
            st.t("feedback").add(f);
            return null;
        });

        // ---- other users ----
        r.put("queryOoUserInfo", q -> {
            JsonObject u = st.user(q.need("ooUserId"));
            if (u == null) throw new Fail("100009", "用户不存在");
            return st.userView(u, q.uid());
        });
        r.put("focusUser", q -> {
            String to = q.need("ooToUserId");
            if (st.user(to) == null || to.equals(q.uid())) throw new Fail("310009", "关注失败");
            boolean on = q.i("kind", 1) == 1;
            if (on && st.has("defriend", to, q.uid())) throw new Fail("310010", "对方已将你拉黑");
            me(st, q);
            st.set("focusUser", q.uid(), to, on, String.valueOf(Store.now()));
            return null;
        });
        r.put("defriend", q -> {
            String from = q.need("ooFromId");
            String to = q.need("ooTorId");
            boolean on = !st.has("defriend", from, to);
            st.set("defriend", from, to, on, null);
            if (on) st.set("focusUser", from, to, false, null);
            return null;
        });
        r.put("queryFocusList", q -> Store.page(users(st, st.targets("focusUser", q.need("ooUserId")), q.uid()), q));
        r.put("queryFansList", q -> Store.page(users(st, st.owners("focusUser", q.need("ooUserId")), q.uid()), q));

        // ---- tips and notices ----
        r.put("hasUserTip", q -> {
            JsonObject c = new JsonObject();
            List<JsonObject> unread = st.where("tips", t -> q.uid() != null && q.uid().equals(s(t, "toUserId")) && i(t, "tipStatus") == 0);
            c.addProperty("tipZanCount", unread.stream().filter(t -> i(t, "tipKind") == 1).count());
            c.addProperty("tipCommentCount", unread.stream().filter(t -> i(t, "tipKind") == 2).count());
            c.addProperty("tipVoteCount", unread.stream().filter(t -> i(t, "tipKind") == 5).count());
            c.addProperty("noticeCount", st.where("notices", n -> !st.has("readNotice", q.uid(), s(n, "mmNoteId"))).size());
            return c;
        });
        r.put("viewUserNotice", q -> {
            String kind = q.s("tipKind");
            List<JsonObject> tips = Store.sorted(st.where("tips", t -> Objects.equals(q.uid(), s(t, "toUserId"))
                    && (kind == null || kind.equals(s(t, "tipKind")))), Store.newest("tipRecieveTime"));
            JsonObject page = Store.page(tips.stream().map(JsonObject::deepCopy).collect(Collectors.toList()), q);
            for (JsonElement e : page.getAsJsonArray("list")) {
                JsonObject tip = st.find("tips", "tipId", s(e.getAsJsonObject(), "tipId"));
                tip.addProperty("tipStatus", 1);
                tip.addProperty("tipReadTime", Store.now());
            }
            return page;
        });
        r.put("operateUserTip", q -> {
            JsonObject tip = st.find("tips", "tipId", q.need("mmTipId"));
            if (tip == null || !Objects.equals(q.uid(), s(tip, "toUserId"))) throw new Fail("400001", "消息不存在");
            tip.addProperty("tipStatus", 1);
            tip.addProperty("tipReadTime", Store.now());
            return null;
        });
        r.put("viewSysNotice", q -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject n : Store.sorted(st.t("notices"), Comparator.comparingLong((JsonObject n) -> l(n, "mmNoteId")).reversed())) {
                JsonObject v = n.deepCopy();
                v.addProperty("hasRead", st.has("readNotice", q.uid(), s(n, "mmNoteId")) ? 1 : 0);
                list.add(v);
            }
            JsonObject page = Store.page(list, q);
            for (JsonElement e : page.getAsJsonArray("list")) st.set("readNotice", q.uid(), s(e.getAsJsonObject(), "mmNoteId"), true, null);
            return page;
        });
        r.put("operateSysNotice", q -> {
            if (st.find("notices", "mmNoteId", q.need("mmNoteId")) == null) throw new Fail("400002", "通知不存在");
            st.set("readNotice", q.uid(), q.s("mmNoteId"), true, null);
            return null;
        });
    }
}
