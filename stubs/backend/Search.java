// Stand-in for the search backend: autosuggest, search results by kind with paging, popular searches, the
// advanced filter tree with its filtered results, and the tree of the simple filter screen. Answers are computed
// from the content files (data/content), the filter tree in data/search/filters.json and the searches made.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Search {

    static final int PER_PAGE = 6;
    /** Result kinds in the order they are shown: type, tab title, content file. */
    private static final String[][] KINDS = {{"recipes", "Recipes", "recipes"}, {"beverages", "Beverages", "beverages"},
            {"articles", "Articles", "articles"}, {"videos", "Videos", "videos"}, {"bloggers", "Bloggers", "chefs"}};
    /** Item fields a search query is matched against. */
    private static final String[] FIELDS = {"headline", "syn", "cuisine", "course", "occasion", "foodcategory", "cuisinetype"};
    /** Filter keys the advanced filter sends beyond Content.FILTERS, and the item field each selects on. */
    private static final String[][] KEYS = {{"BaseAlcohol", "foodcategory"}, {"RecipeType", "recipetype"},
            {"FoodsCookingTime", "cookingtimeinminutes"}};
    /** Searches that found something: query -> times searched. */
    static final Map<String, Integer> searches = new HashMap<>();

    private Search() {
    }

    static void register(Backend b) {
        b.route("/json/autosuggest", r -> suggest(r.param("search")));
        b.route("/json/search", r -> search(r.param("query")));
        b.route("/json/searchlist", r -> kind(r.param("query"), r.param("contenttype"), page(r)));
        b.route("/json/popularsearches", Search::popular);
        b.route("/json/advancedfilter", r -> Backend.data("search/filters.json"));
        b.route("/json/advancedfilter.cms", Search::filtered);
        b.route("/json/filters", r -> names());
    }

    /** Recipes whose title holds the text, and bloggers whose name does; "" where none. */
    private static JsonObject suggest(String text) {
        String q = text == null ? "" : text.trim().toLowerCase();
        JsonArray titles = new JsonArray();
        for (JsonObject item : Content.list("recipes", i -> Content.str(i, "headline").toLowerCase().contains(q))) {
            JsonObject s = new JsonObject();
            s.addProperty("msid", Integer.parseInt(Content.str(item, "msid")));
            JsonArray title = new JsonArray();
            title.add(Content.str(item, "headline"));
            s.add("title", title);
            s.addProperty("templateName", Content.str(item, "templatename"));
            titles.add(s);
        }
        JsonArray bloggers = new JsonArray();
        for (JsonObject chef : Content.list("chefs", i -> Content.str(i, "headline").toLowerCase().contains(q))) {
            bloggers.add(blogger(chef));
        }
        JsonObject recipe = new JsonObject();
        recipe.add("title_search", titles);
        JsonObject out = new JsonObject();
        out.addProperty("query", text);
        out.add("recipe", titles.size() == 0 ? new JsonPrimitive("") : one(recipe));
        out.add("blogger", bloggers.size() == 0 ? new JsonPrimitive("") : one(bloggers));
        return out;
    }

    /** One section per kind with matches: its first page, the total and the url of its own pages. */
    private static JsonObject search(String query) {
        JsonArray sections = new JsonArray();
        for (String[] kind : KINDS) {
            JsonObject section = kind(query, kind[0], 1);
            if (section.get("count").getAsInt() > 0) {
                section.addProperty("seeAllUrl", "https://api.example/json/searchlist?query="
                        + URLEncoder.encode(query, StandardCharsets.UTF_8) + "&contenttype=" + kind[0]);
                sections.add(section);
            }
        }
        if (sections.size() > 0) {
            synchronized (searches) {
                searches.merge(query.trim().toLowerCase(), 1, Integer::sum);
            }
        }
        JsonObject out = new JsonObject();
        out.add("items", sections);
        return out;
    }

    /** A page of one kind's matches (SearchResultItem): items, or bloggeritems for bloggers. */
    private static JsonObject kind(String query, String type, int page) {
        String[] kind = null;
        for (String[] k : KINDS) {
            if (k[0].equals(type)) {
                kind = k;
            }
        }
        if (kind == null || query == null) {
            throw new IllegalArgumentException("no search kind " + type);
        }
        String[] words = query.trim().toLowerCase().split("\\s+");
        List<JsonObject> found = Content.list(kind[2], i -> matches(i, words));
        List<JsonObject> shown = found.subList(Math.min(found.size(), (page - 1) * PER_PAGE), Math.min(found.size(), page * PER_PAGE));
        JsonArray items = new JsonArray();
        for (JsonObject item : shown) {
            items.add("bloggers".equals(type) ? blogger(item) : item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", kind[1]);
        out.addProperty("type", type);
        out.addProperty("count", String.valueOf(found.size()));
        out.addProperty("curpg", page);
        out.add("bloggers".equals(type) ? "bloggeritems" : "items", "bloggers".equals(type) ? one(items) : items);
        return out;
    }

    private static boolean matches(JsonObject item, String[] words) {
        StringBuilder text = new StringBuilder();
        for (String f : FIELDS) {
            text.append(Content.str(item, f).toLowerCase()).append(' ');
        }
        for (String w : words) {
            if (!text.toString().contains(w)) {
                return false;
            }
        }
        return true;
    }

    /** A chef as the app reads a blogger (BloggerSearchedItem). */
    private static JsonObject blogger(JsonObject chef) {
        JsonObject b = new JsonObject();
        b.addProperty("A_ID", Integer.parseInt(Content.str(chef, "msid")));
        b.addProperty("A_D_N", Content.str(chef, "headline"));
        b.addProperty("bloggerList_username", Content.str(chef, "headline"));
        b.addProperty("userid", Content.str(chef, "msid"));
        return b;
    }

    /** The most made searches, most often first, for a signed-in user. */
    private static JsonArray popular(Backend.Request r) {
        Backend.signedIn(r);
        List<Map.Entry<String, Integer>> ranked;
        synchronized (searches) {
            ranked = new ArrayList<>(searches.entrySet());
        }
        ranked.sort(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : ranked.subList(0, Math.min(5, ranked.size()))) {
            JsonObject s = new JsonObject();
            s.addProperty("SearchText", e.getKey());
            list.add(s);
        }
        JsonObject popular = new JsonObject();
        popular.add("PopularSearches", list);
        return one(popular);
    }

    /**
     * The advanced filter result: query "*:*" (recipes and beverages) or a beverage type id; fq_mdata
     * "Key1~~~Key2" and datavalue "(a OR b)~~~[0 TO 15]"; an item must match every key.
     */
    private static JsonObject filtered(Backend.Request r) {
        String query = r.param("query");
        List<JsonObject> items = Content.list("beverages", i -> "*:*".equals(query) || Content.str(i, "parentid").equals(query));
        if ("*:*".equals(query)) {
            items.addAll(0, Content.list("recipes", i -> true));
        }
        narrow(items, r.param("fq_mdata"), r.param("datavalue"));
        int page = page(r);
        JsonArray docs = new JsonArray();
        for (JsonObject item : items.subList(Math.min(items.size(), (page - 1) * PER_PAGE), Math.min(items.size(), page * PER_PAGE))) {
            JsonObject d = new JsonObject();
            d.addProperty("stname", Content.str(item, "headline"));
            d.addProperty("secnameseo", Content.str(item, "templatename"));
            d.addProperty("msid", Integer.parseInt(Content.str(item, "msid")));
            d.addProperty("mData_RecipeType", Content.str(item, "recipetype"));
            d.addProperty("mData_CuisineType", Content.str(item, "cuisinetype"));
            d.addProperty("mData_FoodCategory", Content.str(item, "foodcategory"));
            if (item.has("cookingtimeinminutes")) {
                d.addProperty("total_cooking_time", Content.str(item, "cookingtimeinminutes"));
            }
            docs.add(d);
        }
        JsonObject documents = new JsonObject();
        documents.add("Document", docs);
        documents.addProperty("totalcnt", String.valueOf(items.size()));
        JsonObject solr = new JsonObject();
        solr.add("Documents", documents);
        JsonObject params = new JsonObject();
        params.addProperty("query", query);
        params.addProperty("fq_mdata", r.param("fq_mdata"));
        params.addProperty("datavalue", r.param("datavalue"));
        JsonObject result = new JsonObject();
        result.add("solr", solr);
        result.add("ActionParams", params);
        JsonObject out = new JsonObject();
        out.add("advancedfilter", result);
        return out;
    }

    /** Keeps the items that match every key: fq_mdata "Key1~~~Key2", datavalue "(a OR b)~~~[0 TO 15]"; none given keeps all. */
    static List<JsonObject> narrow(List<JsonObject> items, String fqMdata, String datavalue) {
        if (fqMdata == null || datavalue == null) {
            return items;
        }
        String[] keys = fqMdata.split("~~~");
        String[] values = datavalue.split("~~~");
        for (int k = 0; k < keys.length && k < values.length && !keys[k].isEmpty(); k++) {
            String field = field(keys[k]);
            Set<String> allowed = new HashSet<>();
            for (String v : values[k].replaceAll("^\\((.*)\\)$", "$1").split(" OR ")) {
                allowed.add(v.trim());
            }
            items.removeIf(i -> field == null || !allows(allowed, Content.str(i, field)));
        }
        return items;
    }

    private static String field(String key) {
        for (String[] f : Content.FILTERS) {
            if (f[1].equals(key)) {
                return f[2];
            }
        }
        for (String[] f : KEYS) {
            if (f[0].equals(key)) {
                return f[1];
            }
        }
        return null;
    }

    /** A value is allowed when listed, or when it is a number inside a listed range "[a TO b]" ("*" open). */
    private static boolean allows(Set<String> allowed, String value) {
        for (String a : allowed) {
            if (a.equals(value)) {
                return true;
            }
            String[] range = a.replaceAll("[\\[\\]]", "").split(" TO ");
            if (a.startsWith("[") && range.length == 2 && value.matches("\\d+")) {
                int v = Integer.parseInt(value);
                if (("*".equals(range[0]) || v >= Integer.parseInt(range[0])) && ("*".equals(range[1]) || v <= Integer.parseInt(range[1]))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The simple filter screen's tree: the same groups, each with its option names (nested groups flattened). */
    private static JsonArray names() {
        JsonArray out = new JsonArray();
        for (JsonElement c : Backend.data("search/filters.json").getAsJsonArray()) {
            JsonArray subs = new JsonArray();
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("subcategory")) {
                JsonObject sub = new JsonObject();
                sub.add("title", s.getAsJsonObject().get("title"));
                JsonArray filters = new JsonArray();
                List<JsonElement> groups = new ArrayList<>();
                groups.add(s);
                if (s.getAsJsonObject().has("subcategory")) {
                    s.getAsJsonObject().getAsJsonArray("subcategory").forEach(groups::add);
                }
                for (JsonElement g : groups) {
                    if (g.getAsJsonObject().has("filters")) {
                        g.getAsJsonObject().getAsJsonArray("filters").forEach(f -> filters.add(f.getAsJsonObject().get("name")));
                    }
                }
                if (filters.size() > 0) {
                    sub.add("filters", filters);
                }
                subs.add(sub);
            }
            JsonObject category = new JsonObject();
            category.add("category", c.getAsJsonObject().get("category"));
            category.add("subcategory", subs);
            out.add(category);
        }
        return out;
    }

    /** curpg, 1-based; the last value wins. */
    static int page(Backend.Request r) {
        List<String> curpg = r.params.get("curpg");
        return curpg != null && curpg.get(curpg.size() - 1).matches("[1-9]\\d*") ? Integer.parseInt(curpg.get(curpg.size() - 1)) : 1;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }
}
