// Stand-in for the recipe and drink submission routes: recipe info, flavours and glasses from
// data/submissions.json; the media upload, draft save and submit, draft list and draft image kept per user.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Submissions {

    /** ssoid -> entry id -> entry, in the draft shape the app reads ("_id", "SU_ID", lists under "data"). */
    private static final Map<String, Map<String, JsonObject>> entries = new HashMap<>();
    /** "surveyid/id" -> uploaded file. */
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final AtomicInteger ids = new AtomicInteger(100);
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private Submissions() {
    }

    static void register(Backend b) {
        b.route("/json/recipeinfo", r -> data("recipeinfo"));
        b.route("/json/flavours", r -> data("flavours"));
        b.route("/json/glasses", r -> data("glasses"));
        b.route("/upload", Submissions::upload);
        b.route("/json/recipes/save", Submissions::save);
        b.route("/json/drafts", Submissions::drafts);
        b.route("/survey-app/survey/opinion/downloadimage", r -> file(r.param("surveyid") + "/" + r.param("imageid")));
    }

    /** What a user has saved or submitted, oldest first. */
    public static synchronized List<JsonObject> of(String ssoid) {
        Map<String, JsonObject> mine = entries.get(ssoid);
        return mine == null ? Collections.emptyList() : new ArrayList<>(mine.values());
    }

    private static JsonElement data(String key) {
        return Backend.data("submissions.json").getAsJsonObject().get(key);
    }

    /** Multipart parts tokenid, surveyid and file; answers the stored file's id as a number. */
    private static synchronized JsonObject upload(Backend.Request r) {
        Map<String, byte[]> parts = parts(r);
        if (Backend.user(text(parts, "tokenid")) == null) {
            throw new IllegalStateException("sign-in required");
        }
        if (!parts.containsKey("file") || !parts.containsKey("surveyid")) {
            throw new IllegalArgumentException("file and surveyid needed");
        }
        int id = ids.incrementAndGet();
        files.put(text(parts, "surveyid") + "/" + id, parts.get("file"));
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        return answer;
    }

    static Map<String, byte[]> parts(Backend.Request r) {
        String type = String.valueOf(r.header("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(head < 0 ? "" : part.substring(0, head));
            if (name.find()) {
                parts.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    /** A multipart part as text, "" when absent. */
    static String text(Map<String, byte[]> parts, String name) {
        return new String(parts.getOrDefault(name, new byte[0]), StandardCharsets.UTF_8);
    }

    private static synchronized byte[] file(String key) {
        byte[] file = files.get(key);
        if (file == null) {
            throw new IllegalArgumentException("no such image " + key);
        }
        return file;
    }

    /**
     * Creates an entry, or updates the user's entry with the given id. type "draft" keeps it a draft
     * (a submitted entry stays submitted), "inactive" deletes it, and no type submits it.
     */
    private static synchronized JsonObject save(Backend.Request r) {
        Map<String, JsonObject> mine = entries.computeIfAbsent(Backend.signedIn(r), k -> new LinkedHashMap<>());
        String id = r.param("id");
        String type = r.param("type");
        JsonObject entry = id == null ? null : mine.get(id);
        if ("inactive".equals(type)) {
            if (mine.remove(id) == null) {
                throw new IllegalArgumentException("no such draft " + id);
            }
        } else if (entry == null || !"submitted".equals(entry.get("type").getAsString())) {
            if (entry == null) {
                id = String.valueOf(ids.incrementAndGet());
                entry = new JsonObject();
                entry.addProperty("_id", id);
                mine.put(id, entry);
            }
            entry.addProperty("type", "draft".equals(type) ? "draft" : "submitted");
            for (Map.Entry<String, List<String>> p : r.params.entrySet()) {
                fill(entry, p.getKey(), p.getValue().get(0));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", Integer.parseInt(id));
        return answer;
    }

    private static void fill(JsonObject entry, String key, String value) {
        switch (key) {
            case "tokenid":
            case "id":
            case "type":
                break;
            case "surveyid":
                entry.addProperty("SU_ID", value);
                break;
            case "ingredients":
            case "steps":
                entry.add(key, listed(JsonParser.parseString(value.isEmpty() ? "[]" : value)));
                break;
            case "recipevideo":
            case "bevvideo":
                entry.add("recipevideo", listed(JsonParser.parseString(value.isEmpty() ? "{}" : value)));
                break;
            case "dietryneeds":
            case "course":
            case "occassion":
            case "cookmethod":
            case "festival":
                // a list field arrives as its text, "[a, b]"
                JsonArray names = new JsonArray();
                for (String name : value.replaceAll("^\\[|\\]$", "").split(", ")) {
                    if (!name.isEmpty()) {
                        names.add(name);
                    }
                }
                entry.add(key, listed(names));
                break;
            default:
                entry.addProperty(key, value);
        }
    }

    private static JsonObject listed(JsonElement data) {
        JsonObject wrapper = new JsonObject();
        wrapper.add("data", data);
        return wrapper;
    }

    private static synchronized JsonObject drafts(Backend.Request r) {
        JsonArray result = new JsonArray();
        for (JsonObject entry : of(Backend.signedIn(r))) {
            if ("draft".equals(entry.get("type").getAsString())) {
                result.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }
}
