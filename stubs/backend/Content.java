// Stand-in for the content feeds of the recipe backend: the home food feed and its category feeds, beverages,
// articles, collections with sort and filters, made-it/like counts and likes. Answers are computed from the
// files in data/content (recipes, beverages, articles, videos, chefs, collections, categories) and from the
// likes stored per signed-in user.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Content {

    static final int PER_PAGE = 4;
    /** Items a home row shows. */
    static final int ROW_SIZE = 6;
    /** Filter groups: the app's group name, the search key it sends (CommonUtils.returnUnit), the item field and the category a nested group sits in. */
    static final String[][] FILTERS = {
            {"Cuisine", "Cuisine", "cuisine"}, {"Course", "FoodsCourseType", "course"},
            {"Occasion", "FoodsOccasion", "occasion"}, {"Cuisine Type", "CuisineType", "cuisinetype", "Diet"},
            {"Category", "FoodCategory", "foodcategory"}};
    static final String NON_ALCOHOLIC = "52986098";
    static final String COCKTAILS = "52986087";

    /** Entity msid -> ssoids who like it / made it. */
    static final Map<String, Set<String>> likes = new HashMap<>();
    static final Map<String, Set<String>> madeIts = new HashMap<>();

    private Content() {
    }

    static void register(Backend b) {
        b.route("/json/food", r -> food());
        b.route("/json/category", r -> category(r, r.param("id")));
        b.route("/feeds/newslistingfeed/tag-vdo,msid-52254947,feedtype-sjson.cms", r -> category(r, "Video-01"));
        b.route("/feeds/newslistingfeed/tag-alrt1,msid-52433098,feedtype-sjson.cms", r -> category(r, "Popular-01"));
        b.route("/json/beverages", r -> page(r, sorted(list("beverages", i -> str(i, "parentid").equals(r.param("query"))), r.param("sort")), null));
        b.route("/json/articles", r -> page(r, sorted(list("articles", i -> has(i, "sections", r.param("msid"))), null), null));
        b.route("/json/madeitcounts", Content::counts);
        b.route("/json/like", Content::like);
        b.route("/json/adaptivefilter", r -> filterGroups(query(r.param("tab"), r.param("query"))));
        b.route("/collectionsfilterresultweb.cms", r -> page(r, sorted(filtered(r), r.param("sort")), r.param("query")));
        for (JsonElement c : Backend.data("content/collections.json").getAsJsonArray()) {
            String id = str(c.getAsJsonObject(), "msid");
            b.route("/recipes/" + id, r -> page(r, sorted(members(id), r.param("sort")), "collection:" + id));
        }
    }

    /** Every content record: recipes, beverages, articles, videos, chefs, collections. */
    static List<JsonObject> all() {
        List<JsonObject> all = new ArrayList<>();
        for (String f : new String[]{"recipes", "beverages", "articles", "videos", "chefs", "collections"}) {
            all.addAll(list(f, i -> true));
        }
        return all;
    }

    static List<JsonObject> list(String file, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Backend.data("content/" + file + ".json").getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            // The total time the cards show: preparation plus cooking.
            if (item.has("preparationtimeinminutes") && item.has("cookingtimeinminutes")) {
                item.addProperty("totaltime", String.valueOf(Integer.parseInt(str(item, "preparationtimeinminutes"))
                        + Integer.parseInt(str(item, "cookingtimeinminutes"))));
            }
            if (keep.test(item)) {
                out.add(item);
            }
        }
        return out;
    }

    static JsonObject find(String msid) {
        for (JsonObject item : all()) {
            if (str(item, "msid").equals(msid)) {
                return item;
            }
        }
        return null;
    }

    /** The home food feed: one row per category, in categories.json order, with the first items and a "see all" url. */
    private static JsonObject food() {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Backend.data("content/categories.json").getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            String id = str(row, "categoryId");
            List<JsonObject> items = sorted(inCategory(id), str(row, "sort"));
            row.addProperty("fullUrl", "https://api.example/json/category?id=" + id);
            row.add("items", toArray(items.subList(0, Math.min(ROW_SIZE, items.size()))));
            row.remove("sort");
            rows.add(row);
        }
        JsonObject feed = new JsonObject();
        feed.add("data", rows);
        return feed;
    }

    /** A category's "see all" feed; the chef corner is one FoodEntity, the others pages of items. */
    private static JsonObject category(Backend.Request r, String id) {
        JsonObject def = null;
        for (JsonElement e : Backend.data("content/categories.json").getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "categoryId").equals(id)) {
                def = e.getAsJsonObject();
            }
        }
        if (def == null) {
            throw new IllegalArgumentException("no category " + id);
        }
        List<JsonObject> items = inCategory(id);
        if ("ChefCorner-01".equals(id)) {
            JsonObject entity = def.deepCopy();
            entity.add("items", toArray(items));
            return entity;
        }
        return page(r, sorted(items, r.param("sort") == null ? str(def, "sort") : r.param("sort")), null);
    }

    private static List<JsonObject> inCategory(String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : all()) {
            if (has(item, "categories", id)) {
                out.add(item);
            }
        }
        return out;
    }

    /** The items of these msids. */
    static JsonArray items(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            out.add(find(id.getAsString()));
        }
        return out;
    }

    private static List<JsonObject> members(String collection) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : find(collection).getAsJsonArray("members")) {
            out.add(find(id.getAsString()));
        }
        return out;
    }

    /** The items a filter query names: "collection:<msid>", "*:*" (all of the tab) or words of the headline. */
    private static List<JsonObject> query(String tab, String query) {
        if (query != null && query.startsWith("collection:")) {
            return members(query.substring("collection:".length()));
        }
        List<JsonObject> items = "nonalcoholic".equals(tab) || "alcoholic".equals(tab)
                ? list("beverages", i -> str(i, "parentid").equals("alcoholic".equals(tab) ? COCKTAILS : NON_ALCOHOLIC))
                : list("videos".equals(tab) ? "videos" : "recipes", i -> true);
        if (query == null || query.isEmpty() || "*:*".equals(query)) {
            return items;
        }
        items.removeIf(i -> !str(i, "headline").toLowerCase().contains(query.toLowerCase()));
        return items;
    }

    /** Filter groups offered for these items: each field's distinct values. */
    private static JsonArray filterGroups(List<JsonObject> items) {
        JsonArray groups = new JsonArray();
        for (String[] f : FILTERS) {
            Set<String> values = new LinkedHashSet<>();
            for (JsonObject item : items) {
                if (!str(item, f[2]).isEmpty()) {
                    values.add(str(item, f[2]));
                }
            }
            if (values.isEmpty()) {
                continue;
            }
            JsonArray filters = new JsonArray();
            for (String v : values) {
                JsonObject filter = new JsonObject();
                filter.addProperty("name", v);
                filter.addProperty("value", v);
                filters.add(filter);
            }
            JsonObject group = new JsonObject();
            group.addProperty(f.length > 3 ? "title" : "category", f[0]);
            group.add("filters", filters);
            if (f.length > 3) {
                JsonArray nested = new JsonArray();
                nested.add(group);
                group = new JsonObject();
                group.addProperty("category", f[3]);
                group.add("subcategory", nested);
            }
            groups.add(group);
        }
        return groups;
    }

    /** The collection filter result: the query's items narrowed by fq_mdata and datavalue as the advanced filter is. */
    private static List<JsonObject> filtered(Backend.Request r) {
        return Search.narrow(query("food", r.param("query")), r.param("fq_mdata"), r.param("datavalue"));
    }

    /** One page (curpg, 1-based, last value wins) of the items; query is echoed in pg for sort and filter. */
    static JsonObject page(Backend.Request r, List<JsonObject> items, String query) {
        int page = Search.page(r);
        int pages = Math.max(1, (items.size() + PER_PAGE - 1) / PER_PAGE);
        int from = Math.min(items.size(), (page - 1) * PER_PAGE);
        JsonObject pg = new JsonObject();
        pg.addProperty("totalrecords", String.valueOf(items.size()));
        pg.addProperty("perpage", String.valueOf(PER_PAGE));
        pg.addProperty("totalpages", String.valueOf(pages));
        pg.addProperty("currentpage", String.valueOf(page));
        if (query != null) {
            pg.addProperty("query", query);
        }
        JsonObject result = new JsonObject();
        result.add("pg", pg);
        result.add("items", toArray(items.subList(from, Math.min(items.size(), from + PER_PAGE))));
        return result;
    }

    /** "popularity": most liked first; anything else: latest (upd) first. */
    private static List<JsonObject> sorted(List<JsonObject> items, String sort) {
        List<JsonObject> out = new ArrayList<>(items);
        if ("popularity".equals(sort)) {
            out.sort(Comparator.comparingInt((JsonObject i) -> count(i, "likes", likes)).reversed());
        } else {
            out.sort(Comparator.comparing((JsonObject i) -> str(i, "upd")).reversed());
        }
        return out;
    }

    /**
     * Items as the app reads them (Item), with their like and made-it counts: chefs carry their recipes,
     * collections the url of their listing.
     */
    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject item : items) {
            JsonObject copy = item.deepCopy();
            copy.addProperty("favouriteCount", count(item, "likes", likes));
            copy.addProperty("madeItCount", count(item, "madeits", madeIts));
            if (copy.has("recipes")) {
                copy.add("mostpopularrecipes", items(copy.remove("recipes").getAsJsonArray()));
            }
            if ("collection".equals(str(copy, "templatename"))) {
                copy.addProperty("fullurl", "https://recipes.example/recipes/" + str(copy, "msid") + "?tpname=collectiondata&feedtype=sjson");
            }
            if ("chef".equals(str(copy, "templatename"))) {
                copy.addProperty("fullurl", "https://recipes.example/recipes/chefdata.cms?query=" + str(copy, "msid") + "&feedtype=sjson");
            }
            out.add(copy);
        }
        return out;
    }

    /** Made-it and like counts of the entityids, with the signed-in user's own state (a bare array; the feed library wraps it as "data"). */
    private static JsonArray counts(Backend.Request r) {
        String user = Backend.user(r);
        JsonArray data = new JsonArray();
        for (String id : new LinkedHashSet<>(r.params.getOrDefault("entityid", new ArrayList<>()))) {
            JsonObject item = find(id);
            if (item == null) {
                continue;
            }
            data.add(counts(item, user));
        }
        return data;
    }

    /** One entity's made-it and like counts with the user's own state (MadeItCount). */
    static JsonObject counts(JsonObject item, String user) {
        String id = str(item, "msid");
        JsonObject c = new JsonObject();
        c.addProperty("_id", Integer.parseInt(id));
        c.addProperty("like_c", count(item, "likes", likes));
        c.addProperty("made_it_c", count(item, "madeits", madeIts));
        c.addProperty("isLike", user != null && likes.getOrDefault(id, new HashSet<>()).contains(user));
        c.addProperty("isMadeIt", user != null && madeIts.getOrDefault(id, new HashSet<>()).contains(user));
        return c;
    }

    /** type=like|unlike of one entity for the signed-in user. */
    private static JsonArray like(Backend.Request r) {
        String user = Backend.signedIn(r);
        String id = r.param("entityid");
        if (find(id) == null) {
            throw new IllegalArgumentException("no entity " + id);
        }
        synchronized (likes) {
            Set<String> users = likes.computeIfAbsent(id, k -> new HashSet<>());
            if ("like".equals(r.param("type"))) {
                users.add(user);
            } else {
                users.remove(user);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", Integer.parseInt(id));
        JsonArray out = new JsonArray();
        out.add(answer);
        return out;
    }

    static int count(JsonObject item, String base, Map<String, Set<String>> stored) {
        int n = item.has(base) ? item.get(base).getAsInt() : 0;
        synchronized (stored) {
            return n + stored.getOrDefault(str(item, "msid"), new HashSet<>()).size();
        }
    }

    static String str(JsonObject item, String key) {
        return item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsString() : "";
    }

    static boolean has(JsonObject item, String key, String value) {
        if (!item.has(key)) {
            return false;
        }
        for (JsonElement e : item.getAsJsonArray(key)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
