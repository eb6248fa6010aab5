// Stand-in for the kitchen side of the recipe backend: measurement units and conversion, the cheat sheet, the
// discover activity feed, the user's bar (liquors and mixers) with the cocktails it can mix, and shopping lists.
// Answers are computed from the files in data/kitchen, the content of Content, and what earlier requests stored.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Kitchen {

    static final int DISCOVER_PAGE = 4;
    /** ssoid -> preference type (alcoholpreference | mixturepreference) -> names. */
    static final Map<String, Map<String, List<String>>> bars = new HashMap<>();
    /** ssoid -> shopping lists {id, title, msid, ingredient: [as the app posted them]}. */
    public static final Map<String, List<JsonObject>> shopping = new HashMap<>();
    private static int lastListId;

    private Kitchen() {
    }

    static void register(Backend b) {
        b.route("/json/units", r -> units());
        b.route("/json/convert", Kitchen::convert);
        b.route("/json/cheatsheet", r -> Backend.data("kitchen/cheatsheet.json"));
        b.route("/json/discover", Kitchen::discover);
        b.route("/json/liquors", r -> docs("liquors", false));
        b.route("/json/mixers", r -> docs("mixers", true));
        b.route("/json/preferences/get", Kitchen::preferences);
        b.route("/json/preferences/set", r -> editBar(r, true));
        b.route("/json/preferences/delete", r -> editBar(r, false));
        b.route("/json/cocktails", Kitchen::cocktails);
        b.route("/json/shoppinglist/create", Kitchen::createList);
        b.route("/json/shoppinglist/add", Kitchen::addToList);
        b.route("/json/shoppinglist/delete", Kitchen::deleteList);
        b.route("/json/shoppinglist", Kitchen::byRecipe);
        b.route("/json/shoppinglistbyrecipe", Kitchen::byType);
    }

    /** Each unit type's unit names as one comma string, in the order of units.json. */
    private static JsonObject units() {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> type : Backend.data("kitchen/units.json").getAsJsonObject().entrySet()) {
            out.addProperty(type.getKey(), String.join(",", type.getValue().getAsJsonObject().keySet()));
        }
        return out;
    }

    /** quantity of unit in unittype, converted to "to" through both units' factors (amount of ml or g in one unit). */
    private static JsonObject convert(Backend.Request r) {
        JsonObject factors = entry(Backend.data("kitchen/units.json").getAsJsonObject(), r.param("unittype")).getValue().getAsJsonObject();
        Map.Entry<String, JsonElement> to = entry(factors, r.param("to"));
        double value = Double.parseDouble(r.param("quantity")) * entry(factors, r.param("unit")).getValue().getAsDouble()
                / to.getValue().getAsDouble();
        JsonObject result = new JsonObject();
        result.addProperty("displayname", to.getKey());
        result.addProperty("unit", to.getKey());
        result.addProperty("suffix", "");
        result.addProperty("quantity", value);
        result.addProperty("quantityInDouble", value);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    /** The member whose name equals key, ignoring case (the app sends names lower-cased). */
    private static Map.Entry<String, JsonElement> entry(JsonObject object, String key) {
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) {
                return e;
            }
        }
        throw new IllegalArgumentException("no such unit " + key);
    }

    /**
     * The activity feed, newest first: the page after the activity with id lastseenid (0: the first page), each
     * activity with its content's title and details and the likes and made-its counted now.
     */
    private static JsonObject discover(Backend.Request r) {
        int lastSeen = Integer.parseInt(r.param("lastseenid"));
        String user = Backend.user(r);
        JsonArray page = new JsonArray();
        for (JsonElement e : Backend.data("kitchen/discover.json").getAsJsonArray()) {
            JsonObject activity = e.getAsJsonObject();
            if (page.size() == DISCOVER_PAGE || lastSeen != 0 && activity.get("_id").getAsInt() >= lastSeen) {
                continue;
            }
            JsonObject content = Content.find(activity.get("msid").getAsString());
            activity.addProperty("title", Content.str(content, "headline"));
            for (String key : new String[]{"recipetype", "cuisinetype", "preparationtimeinminutes", "cookingtimeinminutes", "wu", "imageurl"}) {
                if (content.has(key)) {
                    activity.add(key, content.get(key));
                }
            }
            if (activity.has("recipe")) {
                JsonObject recipe = Content.find(activity.remove("recipe").getAsString());
                JsonObject info = new JsonObject();
                info.addProperty("msid", Content.str(recipe, "msid"));
                info.addProperty("title", Content.str(recipe, "headline"));
                info.addProperty("recipetype", Content.str(recipe, "recipetype"));
                activity.add("collection_recipe_info", info);
            }
            activity.add("a_info", Content.counts(content, user));
            activity.addProperty("cmt_c", Details.commentCount(activity.get("msid").getAsString()));
            page.add(activity);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", page);
        return answer;
    }

    /** Liquors or mixers the user can pick from, as the picker reads them. */
    private static JsonObject docs(String kind, boolean mixer) {
        JsonArray docs = new JsonArray();
        for (JsonElement name : Backend.data("kitchen/bar.json").getAsJsonObject().getAsJsonArray(kind)) {
            JsonObject doc = new JsonObject();
            doc.addProperty("ingredient_name", name.getAsString());
            doc.addProperty("uniqueId", name.getAsString().toLowerCase(Locale.ROOT).replace(' ', '-'));
            doc.addProperty("mixer", mixer);
            docs.add(doc);
        }
        JsonObject response = new JsonObject();
        response.add("docs", docs);
        JsonObject answer = new JsonObject();
        answer.add("response", response);
        return answer;
    }

    private static List<String> bar(String user, String type) {
        synchronized (bars) {
            return bars.computeIfAbsent(user, u -> new HashMap<>()).computeIfAbsent(type, t -> new ArrayList<>());
        }
    }

    /** The signed-in user's list of one type (an anonymous bar is empty). */
    private static JsonObject preferences(Backend.Request r) {
        String user = Backend.user(r);
        JsonArray names = new JsonArray();
        if (user != null) {
            synchronized (bars) {
                bar(user, r.param("type")).forEach(names::add);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userid", user);
        answer.add(r.param("type"), names);
        return answer;
    }

    /** set: the type's list becomes the sent names (an empty name sends none); delete: the one name goes. */
    private static JsonObject editBar(Backend.Request r, boolean set) {
        List<String> names = bar(Backend.signedIn(r), r.param("type"));
        List<String> sent = r.params.getOrDefault("preference", new ArrayList<>());
        synchronized (bars) {
            if (set) {
                names.clear();
                sent.stream().filter(n -> !n.isEmpty()).forEach(names::add);
            } else {
                names.removeAll(sent);
            }
        }
        return Backend.answer("success", "true");
    }

    /** Cocktails using any of the names in query (comma separated), those using most of them first. */
    private static JsonObject cocktails(Backend.Request r) {
        List<String> have = new ArrayList<>();
        for (String name : String.valueOf(r.param("query")).split(",")) {
            have.add(name.trim().toLowerCase(Locale.ROOT));
        }
        List<JsonObject> found = new ArrayList<>();
        Map<JsonObject, Integer> matched = new HashMap<>();
        for (Map.Entry<String, JsonElement> c : Backend.data("kitchen/bar.json").getAsJsonObject().getAsJsonObject("cocktails").entrySet()) {
            List<String> ingredients = new ArrayList<>();
            int uses = 0;
            for (JsonElement i : c.getValue().getAsJsonArray()) {
                ingredients.add(i.getAsString());
                uses += have.contains(i.getAsString().toLowerCase(Locale.ROOT)) ? 1 : 0;
            }
            if (uses > 0) {
                JsonObject doc = new JsonObject();
                doc.addProperty("msid", Integer.parseInt(c.getKey()));
                doc.addProperty("stname", Content.str(Content.find(c.getKey()), "headline"));
                doc.addProperty("mData_FoodsMainIngredient", String.join(",", ingredients));
                matched.put(doc, uses);
                found.add(doc);
            }
        }
        found.sort((a, b) -> matched.get(b) - matched.get(a) != 0 ? matched.get(b) - matched.get(a)
                : a.get("stname").getAsString().compareTo(b.get("stname").getAsString()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        JsonObject documents = new JsonObject();
        documents.addProperty("totalcnt", found.size());
        documents.add("Document", list);
        JsonObject solr = new JsonObject();
        solr.add("Documents", documents);
        JsonObject cocktails = new JsonObject();
        cocktails.add("solr", solr);
        JsonObject answer = new JsonObject();
        answer.add("cocktails", cocktails);
        return answer;
    }

    private static List<JsonObject> lists(String user) {
        synchronized (shopping) {
            return shopping.computeIfAbsent(user, u -> new ArrayList<>());
        }
    }

    /** The user's shopping list of a recipe (msid), made on first use; answers [{id}]. */
    private static JsonArray createList(Backend.Request r) {
        List<JsonObject> lists = lists(Backend.signedIn(r));
        JsonObject list = null;
        synchronized (shopping) {
            for (JsonObject l : lists) {
                if (l.get("msid").getAsString().equals(r.param("msid"))) {
                    list = l;
                }
            }
            if (list == null) {
                list = new JsonObject();
                list.addProperty("id", ++lastListId);
                list.addProperty("title", r.param("title"));
                list.addProperty("msid", r.param("msid"));
                list.add("ingredient", new JsonArray());
                lists.add(list);
            }
        }
        JsonObject id = new JsonObject();
        id.add("id", list.get("id"));
        JsonArray answer = new JsonArray();
        answer.add(id);
        return answer;
    }

    /** The posted ingredients (the recipe's checked ones) become list id's ingredients. */
    private static JsonObject addToList(Backend.Request r) {
        JsonArray posted = Backend.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonArray.class);
        synchronized (shopping) {
            list(Backend.signedIn(r), r.param("id")).add("ingredient", posted);
        }
        return Backend.answer("success", "true");
    }

    private static JsonObject list(String user, String id) {
        for (JsonObject l : lists(user)) {
            if (l.get("id").getAsString().equals(id)) {
                return l;
            }
        }
        throw new IllegalArgumentException("no shopping list " + id);
    }

    private static JsonObject deleteList(Backend.Request r) {
        String user = Backend.signedIn(r);
        synchronized (shopping) {
            lists(user).remove(list(user, r.param("id")));
        }
        return Backend.answer("success", "true");
    }

    /** By recipe: each list holding ingredients, newest first, with its ingredients as posted. */
    private static JsonObject byRecipe(Backend.Request r) {
        JsonArray data = new JsonArray();
        synchronized (shopping) {
            List<JsonObject> lists = lists(Backend.signedIn(r));
            for (int k = lists.size() - 1; k >= 0; k--) {
                JsonObject l = lists.get(k);
                if (l.getAsJsonArray("ingredient").size() > 0) {
                    JsonObject item = new JsonObject();
                    item.add("id", l.get("id"));
                    item.add("title", l.get("title"));
                    item.add("msid", l.get("msid"));
                    JsonObject ingredients = new JsonObject();
                    ingredients.add("ingredient", l.get("ingredient"));
                    item.add("shoppingList", ingredients);
                    data.add(item);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /**
     * By list: every list's ingredients grouped by ingredient type, the quantities of one name in one unit summed;
     * null when there is nothing to buy.
     */
    private static Object byType(Backend.Request r) {
        Map<String, Map<String, JsonObject>> types = new LinkedHashMap<>();
        synchronized (shopping) {
            for (JsonObject l : lists(Backend.signedIn(r))) {
                for (JsonElement e : l.getAsJsonArray("ingredient")) {
                    JsonObject i = e.getAsJsonObject();
                    String unit = Content.str(i, "unit");
                    JsonObject row = types.computeIfAbsent(Content.str(i, "ingredienttype"), t -> new LinkedHashMap<>())
                            .computeIfAbsent(Content.str(i, "displayname").toLowerCase(Locale.ROOT) + "|" + unit, k -> {
                                JsonObject n = new JsonObject();
                                n.addProperty("displayname", Content.str(i, "displayname"));
                                n.addProperty("unit", unit);
                                n.addProperty("suffix", "");
                                n.addProperty("quantityInDouble", 0.0);
                                return n;
                            });
                    String q = Content.str(i, "quantityInDouble").isEmpty() ? Content.str(i, "quantity") : Content.str(i, "quantityInDouble");
                    row.addProperty("quantityInDouble", row.get("quantityInDouble").getAsDouble() + Double.parseDouble(q));
                }
            }
        }
        if (types.isEmpty()) {
            return "null";
        }
        JsonObject answer = new JsonObject();
        types.forEach((type, rows) -> {
            JsonArray ingredient = new JsonArray();
            rows.values().forEach(row -> {
                row.addProperty("mixedFraction", fraction(row.get("quantityInDouble").getAsDouble()));
                ingredient.add(row);
            });
            JsonObject section = new JsonObject();
            section.add("ingredient", ingredient);
            answer.add(type, section);
        });
        return answer;
    }

    /** A quantity as the app writes it: 1.5 -> "1 1/2", 0.25 -> "1/4", 2.0 -> "2", else two decimals. */
    static String fraction(double q) {
        long whole = (long) Math.floor(q + 1e-9);
        double rest = q - whole;
        if (rest < 1e-6) {
            return String.valueOf(whole);
        }
        for (int d : new int[]{2, 3, 4, 8}) {
            long n = Math.round(rest * d);
            if (n > 0 && n < d && Math.abs(rest - (double) n / d) < 1e-3) {
                return (whole > 0 ? whole + " " : "") + n / gcd(n, d) + "/" + d / gcd(n, d);
            }
        }
        return String.format(Locale.ROOT, "%.2f", q);
    }

    private static long gcd(long a, long b) {
        return b == 0 ? a : gcd(b, a % b);
    }
}
