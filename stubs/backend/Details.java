// Stand-in for the detail feeds and the community services of the recipe backend: recipe, article, photo story
// and video details, HTML story pages, servings, comments (list and sort, post, reply, vote, flag reasons, report),
// ratings and "I made it" (others who made it, their names, posting with a photo). Details come from data/details, keyed by
// the msids of data/content; what users post is kept here; likes and made-its are Content's.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Details {

    static final String IMAGES = "https://img.example/photo/";
    /** msid -> top-level comments, oldest first, as the app reads them (replies under CHILD). */
    private static final Map<String, List<JsonObject>> comments = new HashMap<>();
    /** Comment reports as sent. */
    public static final List<Map<String, String>> reports = new ArrayList<>();
    /** msid -> star votes (0-10) sent without a comment. */
    private static final Map<String, List<Integer>> votes = new HashMap<>();
    /** msid -> user -> rating (0-10) recorded by the rating activity. */
    private static final Map<String, Map<String, Integer>> rated = new HashMap<>();
    /** msid -> made-it entries posted here (userid, ssoid, comment, media_id). */
    private static final Map<String, List<JsonObject>> madeIt = new HashMap<>();
    /** userid -> first and last name of people who posted a made-it. */
    private static final Map<String, String[]> makers = new HashMap<>();
    /** media id -> uploaded made-it photo. */
    public static final Map<String, byte[]> photos = new HashMap<>();
    private static int lastId = 8000;

    private Details() {
    }

    static void register(Backend b) {
        b.route("/json/recipe", r -> recipe(r.param("msid")));
        b.route("/json/servings", r -> servings(r.param("msid"), Double.parseDouble(r.param("serving"))));
        b.route("/json/article", r -> article(r.param("msid")));
        b.route("/feeds/showfeed.cms", r -> "vdo".equals(r.param("tag")) ? video(r.param("msid")) : article(r.param("msid")));
        b.route("/json/video", r -> video(r.param("msid")));
        b.route("/feed/showfeed.cms", r -> photoStory(r.param("msid")));
        b.route("/json/comments", Details::comments);
        b.route("/json/comments/post", Details::post);
        b.route("/json/comments/rate", Details::rate);
        b.route("/json/comments/vote", Details::vote);
        b.route("/json/comments/report", Details::report);
        b.route("/json/flagreasons", r -> community().get("flag"));
        b.route("/json/rated", r -> new JsonPrimitive(ratings(rated, r.param("appkey")).getOrDefault(String.valueOf(r.param("uuid")), 0)));
        b.route("/json/rate", Details::rateActivity);
        b.route("/json/otherusers", Details::otherUsers);
        b.route("/json/madeitdata", Details::names);
        b.route("/json/madeit", Details::postMadeIt);
        b.route("/photo/", Details::picture);
        b.route("/thumb/", Details::picture);
        b.route("/madeit/", Details::madeItPhoto);
        b.route("/stories/", Details::story);
        b.route("/videos/", Details::playlist);
    }

    /** The media server: a stream's HLS playlist ("<msid>.m3u8"), one segment as long as the video. */
    private static String playlist(Backend.Request r) {
        String msid = new File(r.path).getName().replace(".m3u8", "");
        String[] du = Content.str(detail("videos", msid), "du").split(":");
        int seconds = Integer.parseInt(du[0]) * 60 + Integer.parseInt(du[1]);
        return "#EXTM3U\n#EXT-X-TARGETDURATION:" + seconds + "\n#EXTINF:" + seconds + ".0,\n" + msid + "-0.ts\n#EXT-X-ENDLIST\n";
    }

    /** The image server: one picture for any item, step ("<msid>-<n>") or photo of a story ("<msid><nn>"). */
    private static byte[] picture(Backend.Request r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1).replaceFirst("[.-].*", "");
        if (Content.find(name.substring(0, Math.min(8, name.length()))) == null) {
            throw new IllegalArgumentException("no image " + r.path);
        }
        try {
            return Files.readAllBytes(new File(Backend.DATA, "details/dish.png").toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The page an article of the html template shows (its webview url). */
    private static byte[] story(Backend.Request r) {
        try {
            return Files.readAllBytes(new File(Backend.DATA, "details/stories/" + new File(r.path).getName()).toPath());
        } catch (IOException e) {
            throw new IllegalArgumentException("no story " + r.path);
        }
    }

    /** A made-it photo as uploaded; the seeded ones are pictures of the item. */
    private static synchronized byte[] madeItPhoto(Backend.Request r) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1).replaceFirst("\\..*", "");
        return photos.containsKey(id) ? photos.get(id) : picture(r);
    }

    private static JsonObject detail(String file, String msid) {
        JsonObject d = Backend.data("details/" + file + ".json").getAsJsonObject().getAsJsonObject(msid);
        if (d == null) {
            throw new IllegalArgumentException("no " + file + " detail " + msid);
        }
        return d;
    }

    private static JsonObject community() {
        return Backend.data("details/community.json").getAsJsonObject();
    }

    private static JsonObject it(JsonObject it) {
        JsonObject out = new JsonObject();
        out.add("it", it);
        return out;
    }

    /** The content record's fields the detail screens show, with its web url and dateline. */
    private static JsonObject base(JsonObject item) {
        JsonObject it = new JsonObject();
        String msid = Content.str(item, "msid");
        it.addProperty("id", msid);
        for (String key : new String[]{"headline", "templatename", "syn", "upd"}) {
            it.addProperty(key, Content.str(item, key));
        }
        it.addProperty("dl", Content.str(item, "upd"));
        it.addProperty("wu", "https://recipes.example/" + Content.str(item, "templatename") + "/" + msid + ".cms");
        return it;
    }

    /** Recipe or drink: its content record, recipe info, ingredients for its own servings, steps and related items. */
    private static JsonObject recipe(String msid) {
        JsonObject item = Content.find(msid);
        JsonObject d = detail("recipes", msid);
        JsonObject it = base(item);
        it.addProperty("imageurl", IMAGES + msid + ".jpg");
        it.addProperty("authorname", Content.str(d, "authorname"));
        JsonObject info = new JsonObject();
        for (String key : new String[]{"cuisine", "course", "occasion", "preparationtimeinminutes", "cookingtimeinminutes"}) {
            info.addProperty(key, Content.str(item, key));
        }
        info.addProperty("calories", Content.str(d, "calories"));
        info.addProperty("serving", Content.str(d, "serving"));
        JsonObject recipe = new JsonObject();
        recipe.addProperty("recipetype", Content.str(item, "recipetype"));
        recipe.add("recipeinfo", info);
        it.add("recipe", recipe);
        it.add("ingredients", ingredients(d, 1));
        JsonArray steps = new JsonArray();
        for (JsonElement s : d.getAsJsonArray("steps")) {
            JsonObject step = new JsonObject();
            step.addProperty("step", String.valueOf(steps.size() + 1));
            step.addProperty("detail", s.getAsString());
            step.addProperty("imageurl", IMAGES + msid + "-" + (steps.size() + 1) + ".jpg");
            steps.add(step);
        }
        it.add("preparationsteps", steps);
        it.add("embedarticle", Content.items(d.getAsJsonArray("related")));
        return it(it);
    }

    /** The ingredients with their quantities for this many servings of the recipe. */
    private static JsonObject servings(String msid, double serving) {
        JsonObject d = detail("recipes", msid);
        JsonObject result = new JsonObject();
        result.add("ingredient", ingredients(d, serving / Double.parseDouble(Content.str(d, "serving"))));
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    /** Entries [name, quantity, unit, type?] scaled by factor; quantity 0 means "as required". */
    private static JsonArray ingredients(JsonObject d, double factor) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("ingredients")) {
            JsonArray a = e.getAsJsonArray();
            double quantity = a.get(1).getAsDouble() * factor;
            String shown = quantity == 0 ? "" : fraction(quantity);
            JsonObject i = new JsonObject();
            i.addProperty("ingredienttype", a.size() > 3 ? a.get(3).getAsString() : "Main ingredient");
            i.addProperty("displayname", a.get(0).getAsString());
            i.addProperty("quantity", shown);
            i.addProperty("quantityInDouble", String.valueOf(quantity));
            i.addProperty("mixedFraction", shown);
            i.addProperty("unit", a.get(2).getAsString());
            i.addProperty("suffix", "");
            out.add(i);
        }
        return out;
    }

    /** 1.5 -> "1 1/2", 0.25 -> "1/4", 300.0 -> "300"; other fractions to one decimal. */
    static String fraction(double q) {
        String[] names = {"", "1/4", "1/3", "1/2", "2/3", "3/4"};
        double[] values = {0, .25, 1 / 3.0, .5, 2 / 3.0, .75};
        long whole = (long) Math.floor(q + 1e-9);
        for (int i = 0; i < values.length; i++) {
            if (Math.abs(q - whole - values[i]) < 0.01) {
                return (whole > 0 ? whole + (i > 0 ? " " : "") : "") + names[i];
            }
        }
        return BigDecimal.valueOf(q).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** A news item (or a page such as the terms) with its story. */
    private static JsonObject article(String msid) {
        JsonObject d = detail("articles", msid);
        JsonObject item = Content.find(msid);
        JsonObject it = item == null ? new JsonObject() : base(item);
        if (item == null) {
            it.addProperty("id", msid);
            it.addProperty("headline", Content.str(d, "headline"));
            it.addProperty("templatename", "news");
        }
        it.addProperty("imageid", msid);
        it.addProperty("authorname", Content.str(d, "authorname"));
        it.addProperty("Story", Content.str(d, "story"));
        return it(it);
    }

    /** A photo story: its photos [headline, caption], each with an id of its own for its image. */
    private static JsonObject photoStory(String msid) {
        JsonObject it = base(Content.find(msid));
        it.addProperty("title", Content.str(it, "headline"));
        JsonArray items = new JsonArray();
        for (JsonElement p : detail("articles", msid).getAsJsonArray("photos")) {
            JsonObject photo = new JsonObject();
            photo.addProperty("id", msid + String.format("%02d", items.size() + 1));
            photo.addProperty("headline", p.getAsJsonArray().get(0).getAsString());
            photo.addProperty("cap", p.getAsJsonArray().get(1).getAsString());
            photo.addProperty("templatename", "photostory");
            photo.addProperty("wu", Content.str(it, "wu"));
            items.add(photo);
        }
        it.add("items", items);
        JsonObject pg = new JsonObject();
        pg.addProperty("tp", "1");
        pg.addProperty("cp", "1");
        JsonObject out = it(it);
        out.add("pg", pg);
        return out;
    }

    /** The video (YouTube id or stream), the other videos as "more" and all videos, latest first. */
    private static JsonObject video(String msid) {
        JsonObject it = base(Content.find(msid));
        JsonObject d = detail("videos", msid);
        it.addProperty("Youtube", Content.str(d, "youtube"));
        for (String key : new String[]{"pu", "credit", "du"}) {
            it.addProperty(key, Content.str(d, key));
        }
        it.addProperty("Story", Content.str(d, "story"));
        JsonArray items = new JsonArray();
        items.add(it);
        JsonArray more = new JsonArray();
        JsonArray latest = new JsonArray();
        List<JsonObject> videos = Content.list("videos", v -> true);
        videos.sort(Comparator.comparing((JsonObject v) -> Content.str(v, "upd")).reversed());
        for (JsonObject v : videos) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", Content.str(v, "msid"));
            for (String key : new String[]{"headline", "seolocation", "templatename"}) {
                entry.addProperty(key, Content.str(v, key));
            }
            entry.addProperty("duration", Content.str(detail("videos", Content.str(v, "msid")), "du"));
            entry.addProperty("imageurl", IMAGES + Content.str(v, "msid") + ".jpg");
            latest.add(entry);
            if (!msid.equals(Content.str(v, "msid"))) {
                more.add(entry);
            }
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.add("relatedvideos", more);
        out.add("latestvideos", latest);
        return out;
    }

    private static List<JsonObject> commentsOf(String msid) {
        return comments.computeIfAbsent(msid, k -> {
            List<JsonObject> seeded = new ArrayList<>();
            JsonArray data = community().getAsJsonObject("comments").getAsJsonArray(k);
            for (JsonElement c : data == null ? new JsonArray() : data) {
                seeded.add(withMsid(c.getAsJsonObject(), k));
            }
            return seeded;
        });
    }

    /** The number of top-level comments on an item, as the comment list's total counts them. */
    static synchronized int commentCount(String msid) {
        return commentsOf(msid).size();
    }

    private static JsonObject withMsid(JsonObject comment, String msid) {
        comment.addProperty("msid", msid);
        for (JsonElement child : comment.has("CHILD") ? comment.getAsJsonArray("CHILD") : new JsonArray()) {
            withMsid(child.getAsJsonObject(), msid);
        }
        return comment;
    }

    /**
     * The comments in the order asked: by CreationDate (by age: "asc" youngest first), AgreeCount, DisagreeCount
     * or discussed (replies); the first element only carries the total; none at all when there are none.
     */
    private static synchronized JsonArray comments(Backend.Request r) {
        List<JsonObject> list = new ArrayList<>(commentsOf(r.param("msid")));
        Comparator<JsonObject> order;
        switch (String.valueOf(r.param("sortcriteria"))) {
            case "AgreeCount":
                order = Comparator.comparingInt(c -> c.get("AC_A_C").getAsInt());
                break;
            case "DisagreeCount":
                order = Comparator.comparingInt(c -> c.get("AC_D_C").getAsInt());
                break;
            case "discussed":
                order = Comparator.comparingInt(c -> c.has("CHILD") ? c.getAsJsonArray("CHILD").size() : 0);
                break;
            default:
                order = Comparator.comparing((JsonObject c) -> Content.str(c, "C_D"))
                        .thenComparingInt(c -> Integer.parseInt(Content.str(c, "A_U_I"))).reversed();
        }
        list.sort("desc".equals(r.param("order")) ? order.reversed() : order);
        JsonArray out = new JsonArray();
        if (!list.isEmpty()) {
            JsonObject total = new JsonObject();
            total.addProperty("totalcount", list.size());
            out.add(total);
            list.forEach(out::add);
        }
        return out;
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject c : list) {
            if (Content.str(c, "A_U_I").equals(id)) {
                return c;
            }
            JsonObject child = c.has("CHILD") ? find(childrenOf(c), id) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static List<JsonObject> childrenOf(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        c.getAsJsonArray("CHILD").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** A comment (parentid 0) or a reply under its parent, with the sender's name and rating (urs, 0-10). */
    private static synchronized JsonArray post(Backend.Request r) {
        String message = r.param("message");
        if (message == null || message.trim().isEmpty() || message.length() > 3000) {
            throw new IllegalArgumentException("a comment of 1 to 3000 characters is needed");
        }
        JsonObject c = new JsonObject();
        c.addProperty("A_U_I", String.valueOf(++lastId));
        c.addProperty("msid", r.param("msid"));
        c.addProperty("A_D_N", r.param("fromname"));
        c.addProperty("C_T", message);
        c.addProperty("C_D", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        c.addProperty("U_R", r.param("urs") == null ? "0" : r.param("urs"));
        c.addProperty("AC_A_C", 0);
        c.addProperty("AC_D_C", 0);
        List<JsonObject> list = commentsOf(r.param("msid"));
        String parent = String.valueOf(r.param("parentid"));
        if ("0".equals(parent)) {
            list.add(c);
        } else {
            JsonObject p = find(list, parent);
            if (p == null) {
                throw new IllegalArgumentException("no comment " + parent);
            }
            if (!p.has("CHILD")) {
                p.add("CHILD", new JsonArray());
            }
            p.getAsJsonArray("CHILD").add(c);
        }
        JsonArray answer = new JsonArray();
        answer.add("success");
        return answer;
    }

    private static <T> Map<String, T> ratings(Map<String, Map<String, T>> store, String msid) {
        synchronized (store) {
            return store.computeIfAbsent(String.valueOf(msid), k -> new HashMap<>());
        }
    }

    /** getuserrating=1: the average (out of 5) and number of ratings; else a star vote (0-10) without a comment. */
    private static synchronized JsonObject rate(Backend.Request r) {
        String msid = r.param("msid");
        List<Integer> all = new ArrayList<>(votes.computeIfAbsent(msid, k -> new ArrayList<>()));
        JsonObject answer = new JsonObject();
        if ("1".equals(r.param("getuserrating"))) {
            for (JsonObject c : commentsOf(msid)) {
                if (Integer.parseInt(Content.str(c, "U_R")) > 0) {
                    all.add(Integer.parseInt(Content.str(c, "U_R")));
                }
            }
            double sum = 0;
            for (int v : all) {
                sum += v;
            }
            answer.addProperty("avguserrating", all.isEmpty() ? "0" : String.valueOf(Math.round(sum / all.size() * 5) / 10.0));
            answer.addProperty("totalusers", all.isEmpty() ? "" : String.valueOf(all.size()));
            return answer;
        }
        votes.get(msid).add(Integer.parseInt(r.param("vote")));
        answer.addProperty("votestatus", "success");
        return answer;
    }

    /** The rating activity: the user's rating (0-10) of an item, which /json/rated then reports. */
    private static JsonObject rateActivity(Backend.Request r) {
        if (r.param("uuid") == null) {
            throw new IllegalArgumentException("uuid needed");
        }
        Map<String, Integer> byUser = ratings(rated, r.param("appid"));
        synchronized (rated) {
            byUser.put(r.param("uuid"), Integer.parseInt(r.param("rating")));
        }
        return Backend.answer("status", "success");
    }

    /** activitytype Agreed or Disagreed on one comment. */
    private static synchronized JsonObject vote(Backend.Request r) {
        JsonObject c = null;
        for (List<JsonObject> list : comments.values()) {
            c = c == null ? find(list, r.param("parentcommentid")) : c;
        }
        if (c == null) {
            throw new IllegalArgumentException("no comment " + r.param("parentcommentid"));
        }
        String count = "Agreed".equals(r.param("activitytype")) ? "AC_A_C" : "AC_D_C";
        c.addProperty(count, c.get(count).getAsInt() + 1);
        return Backend.answer("status", "success");
    }

    private static JsonObject report(Backend.Request r) {
        Map<String, String> sent = new LinkedHashMap<>();
        r.params.forEach((k, v) -> sent.put(k, v.get(0)));
        synchronized (reports) {
            reports.add(sent);
        }
        return Backend.answer("status", "success");
    }

    /** Everyone who made the entity: the seeded entries, then those posted here; with its count and the user's own state. */
    private static synchronized JsonObject otherUsers(Backend.Request r) {
        String user = Backend.signedIn(r);
        String msid = r.param("entityid");
        JsonArray by = new JsonArray();
        JsonArray seeded = community().getAsJsonObject("madeit").getAsJsonArray(msid);
        for (JsonElement e : seeded == null ? new JsonArray() : seeded) {
            JsonObject entry = e.getAsJsonObject();
            entry.addProperty("ssoid", Content.str(entry, "userid"));
            by.add(entry);
        }
        madeIt.getOrDefault(msid, Collections.emptyList()).forEach(by::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("_id", Integer.parseInt(msid));
        answer.addProperty("made_it_c", Content.count(Content.find(msid), "madeits", Content.madeIts));
        synchronized (Content.madeIts) {
            answer.addProperty("isMadeIt", Content.madeIts.getOrDefault(msid, new HashSet<>()).contains(user));
        }
        answer.add("made_it_by", by);
        return answer;
    }

    /** First and last names of the users (ssoids=a,b,...) who made something. */
    private static synchronized JsonArray names(Backend.Request r) {
        JsonObject seeded = community().getAsJsonObject("makers");
        JsonArray out = new JsonArray();
        for (String id : String.valueOf(r.param("ssoids")).split(",")) {
            String[] name = seeded.has(id) ? Backend.GSON.fromJson(seeded.get(id), String[].class) : makers.get(id);
            if (name != null) {
                JsonObject u = new JsonObject();
                u.addProperty("uid", id);
                u.addProperty("F_N", name[0]);
                u.addProperty("L_N", name[1]);
                out.add(u);
            }
        }
        return out;
    }

    /** Multipart entityid, comment, tokenid, activitytype, channelid and an optional photo ("file"). */
    private static synchronized JsonObject postMadeIt(Backend.Request r) {
        Map<String, byte[]> parts = Submissions.parts(r);
        String token = Submissions.text(parts, "tokenid");
        String user = Backend.user(token);
        String msid = Submissions.text(parts, "entityid");
        if (user == null || Content.find(msid) == null || Submissions.text(parts, "comment").isEmpty()) {
            throw new IllegalArgumentException("a signed-in user, an entity and a comment are needed");
        }
        JsonObject profile = Sso.userOf(token);
        makers.put(user, new String[]{Content.str(profile, "firstName"), Content.str(profile, "lastName")});
        JsonObject entry = new JsonObject();
        entry.addProperty("userid", user);
        entry.addProperty("ssoid", user);
        entry.addProperty("comment", Submissions.text(parts, "comment"));
        entry.addProperty("media_id", parts.containsKey("file") ? "p" + (++lastId) : "");
        if (parts.containsKey("file")) {
            photos.put(Content.str(entry, "media_id"), parts.get("file"));
        }
        madeIt.computeIfAbsent(msid, k -> new ArrayList<>()).add(entry);
        synchronized (Content.madeIts) {
            Content.madeIts.computeIfAbsent(msid, k -> new HashSet<>()).add(user);
        }
        return Backend.answer("status", "success");
    }

    /** Forgets the made-its posted here and their marks in Content, as a fresh backend would have none. */
    public static synchronized void forgetMadeIts() {
        synchronized (Content.madeIts) {
            madeIt.forEach((msid, entries) -> entries.forEach(e -> Content.madeIts.get(msid).remove(Content.str(e, "userid"))));
        }
        madeIt.clear();
    }

    public static synchronized List<JsonObject> madeIt(String msid) {
        return new ArrayList<>(madeIt.getOrDefault(msid, Collections.emptyList()));
    }
}
