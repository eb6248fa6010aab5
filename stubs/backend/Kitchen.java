// Stand-in for the kitchen tools of the recipe backend: measurement units and conversion, the cheat sheet.
// Answers are computed from the files in data/kitchen.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Kitchen {

    private Kitchen() {
    }

    static void register(Backend b) {
        b.route("/json/units", r -> units());
        b.route("/json/convert", Kitchen::convert);
        b.route("/json/cheatsheet", r -> Backend.data("kitchen/cheatsheet.json"));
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
}
