// Stand-in for the profile routes of the recipe backend: favourites by kind (the items a user likes, from
// Content's likes), tried-it (Content's made-its), uploaded recipes and videos (with what Submissions holds
// as submitted), the user's collections (create, add, remove, contents) and the chef feed. Other users'
// likes, uploads and collections come from data/profiles/users.json; collections are then kept in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Profiles {

    /** Activity type the app sends -> content file of that kind. */
    private static final Map<String, String> KINDS = Map.of("food", "recipes", "beverage", "beverages",
            "article", "articles", "video", "videos");
    /** ssoid -> the user's collections {id, title, members}. */
    private static final Map<String, List<JsonObject>> collections = new HashMap<>();
    private static int lastId = 3000;

    private Profiles() {
    }

    static void register(Backend b) {
        for (Map.Entry<String, JsonElement> u : users().entrySet()) {
            List<JsonObject> own = new ArrayList<>();
            for (JsonElement c : u.getValue().getAsJsonObject().getAsJsonArray("collections")) {
                own.add(c.getAsJsonObject().deepCopy());
            }
            collections.put(u.getKey(), own);
        }
        b.route("/json/favourites", r -> favourites(whose(r), r.param("activitytype")));
        b.route("/json/madeitlist", r -> marked(Content.madeIts, Backend.user(r), "recipes", "beverages"));
        b.route("/json/uploadedrecipes", r -> uploads(r.param("query"), "recipes"));
        b.route("/json/uploadedvideos", r -> uploads(r.param("query"), "videos"));
        b.route("/json/collections", r -> collectionsOf(whose(r)));
        b.route("/json/collectionitems", r -> Content.items(collection(r.param("collectionid"), null).getAsJsonArray("members")));
        b.route("/json/collections/create", Profiles::create);
        b.route("/json/collections/add", Profiles::add);
        b.route("/json/collections/remove", Profiles::remove);
        b.route("/recipes/chefdata.cms", Profiles::chef);
    }

    private static JsonObject users() {
        return Backend.data("profiles/users.json").getAsJsonObject();
    }

    /** The user named by userid (another user's profile), else the signed-in user. */
    private static String whose(Backend.Request r) {
        String userid = r.param("userid");
        return userid == null || userid.isEmpty() ? Backend.signedIn(r) : userid;
    }

    /** The items of a kind the user likes: their likes kept by Content, and a seeded user's own. */
    private static JsonArray favourites(String user, String kind) {
        JsonArray out = marked(Content.likes, user, KINDS.get(kind));
        JsonObject seeded = users().getAsJsonObject(user);
        for (JsonObject item : Content.list(KINDS.get(kind), i -> seeded != null && Content.has(seeded, "likes", Content.str(i, "msid")))) {
            if (!out.contains(item)) {
                out.add(item);
            }
        }
        return out;
    }

    /** The items of these content files whose msid maps to a set holding the user (none for no user). */
    private static JsonArray marked(Map<String, Set<String>> store, String user, String... files) {
        JsonArray out = new JsonArray();
        for (String file : files) {
            synchronized (store) {
                Content.list(file, i -> store.containsKey(Content.str(i, "msid"))
                        && store.get(Content.str(i, "msid")).contains(user)).forEach(out::add);
            }
        }
        return out;
    }

    /** A user's uploads of a kind ("recipes" or "videos"): a seeded user's, and what they submitted (videos: with a YouTube id). */
    private static JsonArray uploads(String user, String kind) {
        JsonObject seeded = users().getAsJsonObject(user);
        JsonArray out = seeded == null ? new JsonArray() : Content.items(seeded.getAsJsonArray(kind));
        for (JsonObject entry : Submissions.of(user)) {
            if ("submitted".equals(Content.str(entry, "type")) && ("recipes".equals(kind) || !Content.str(entry, "youtubeid").isEmpty())) {
                out.add(uploaded(entry));
            }
        }
        return out;
    }

    /** A submitted entry (draft shape, survey 17 a drink) as the item the lists read. */
    private static JsonObject uploaded(JsonObject entry) {
        boolean drink = "17".equals(Content.str(entry, "SU_ID"));
        JsonObject item = new JsonObject();
        item.add("msid", entry.get("_id"));
        item.addProperty("headline", Content.str(entry, drink ? "bevname" : "recipename"));
        item.addProperty("templatename", drink ? "beverages" : "recipe");
        item.addProperty("recipetype", drink ? "Beverage" : "Food");
        item.addProperty("imageurl", "https://survey.example/survey-app/survey/opinion/downloadimage?surveyid="
                + Content.str(entry, "SU_ID") + "&imageid=" + Content.str(entry, drink ? "bevimage" : "recipeimage"));
        return item;
    }

    /** The user's collections as the app reads them (CollectionEntity), the first item's image as cover. */
    private static synchronized JsonArray collectionsOf(String user) {
        JsonArray out = new JsonArray();
        for (JsonObject c : collections.getOrDefault(user, new ArrayList<>())) {
            out.add(entity(c));
        }
        return out;
    }

    private static JsonObject entity(JsonObject c) {
        JsonObject e = new JsonObject();
        e.add("id", c.get("id"));
        e.add("title", c.get("title"));
        e.addProperty("entitycount", String.valueOf(c.getAsJsonArray("members").size()));
        JsonArray ingredients = new JsonArray();
        for (JsonElement item : Content.items(c.getAsJsonArray("members"))) {
            JsonObject i = new JsonObject();
            for (String key : new String[]{"msid", "recipetype", "cuisinetype", "preparationtimeinminutes", "cookingtimeinminutes"}) {
                i.add(key, item.getAsJsonObject().get(key));
            }
            i.add("title", item.getAsJsonObject().get("headline"));
            i.add("image_msid", item.getAsJsonObject().get("msid"));
            ingredients.add(i);
        }
        e.add("ingredientslist", ingredients);
        return e;
    }

    /** A collection by id; with an owner given, only one of that owner's. */
    private static synchronized JsonObject collection(String id, String owner) {
        for (Map.Entry<String, List<JsonObject>> own : collections.entrySet()) {
            for (JsonObject c : own.getValue()) {
                if (Content.str(c, "id").equals(id) && (owner == null || owner.equals(own.getKey()))) {
                    return c;
                }
            }
        }
        throw new IllegalArgumentException("no collection " + id);
    }

    /** Form title, desc, tokenid: a new empty collection of the signed-in user, answered as a list of it. */
    private static synchronized JsonArray create(Backend.Request r) {
        String title = r.param("title") == null ? "" : r.param("title").trim();
        if (title.isEmpty()) {
            throw new IllegalArgumentException("title needed");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(++lastId));
        c.addProperty("title", title);
        c.add("members", new JsonArray());
        collections.computeIfAbsent(Backend.signedIn(r), k -> new ArrayList<>()).add(c);
        JsonArray out = new JsonArray();
        out.add(entity(c));
        return out;
    }

    /** Form tokenid, entityids, collectionid (repeated): the entity joins each of the user's collections named. */
    private static synchronized JsonObject add(Backend.Request r) {
        String user = Backend.signedIn(r);
        String entity = r.param("entityids");
        if (Content.find(entity) == null) {
            throw new IllegalArgumentException("no entity " + entity);
        }
        for (String id : r.params.getOrDefault("collectionid", new ArrayList<>())) {
            JsonObject c = collection(id, user);
            if (!Content.has(c, "members", entity)) {
                c.getAsJsonArray("members").add(entity);
            }
        }
        return Backend.answer("success", "true");
    }

    /** Form id (collection), recipeid, tokenid: the item leaves the signed-in user's collection. */
    private static synchronized JsonObject remove(Backend.Request r) {
        JsonArray members = collection(r.param("id"), Backend.signedIn(r)).getAsJsonArray("members");
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getAsString().equals(r.param("recipeid"))) {
                members.remove(i);
                return Backend.answer("success", "true");
            }
        }
        throw new IllegalArgumentException("not in the collection: " + r.param("recipeid"));
    }

    /** The chef feed (query = the chef's msid): the chef as "response" and a page of the chef's recipes. */
    private static JsonObject chef(Backend.Request r) {
        JsonObject chef = Content.find(r.param("query"));
        if (chef == null || !"chef".equals(Content.str(chef, "templatename"))) {
            throw new IllegalArgumentException("no chef " + r.param("query"));
        }
        List<JsonObject> recipes = new ArrayList<>();
        for (JsonElement id : chef.getAsJsonArray("recipes")) {
            recipes.add(Content.find(id.getAsString()));
        }
        JsonObject feed = Content.page(r, recipes, null);
        JsonObject response = chef.deepCopy();
        response.remove("recipes");
        feed.add("response", response);
        return feed;
    }
}
