/*
 * Gson deserializer that builds a Preparationstep from a JSON object. It copies "step" and
 * "detail" as strings and turns "imageurl" into a list whether it arrives as an array or a single
 * string. It only takes effect once registered for Preparationstep on the Gson builder.
 */
package com.calriro.timesrecipes.home.fooddetails.entities;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StepsDeserializer implements JsonDeserializer<Preparationstep> {

    @Override
    public Preparationstep deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        Preparationstep steps = new Preparationstep();
        // Read before the try block, so a missing or non-string step or detail throws out of
        // deserialize instead of yielding null.
        steps.setStep(jsonElement.getAsJsonObject().get("step").getAsString());
        steps.setDetail(jsonElement.getAsJsonObject().get("detail").getAsString());
        try {
            // "imageurl" may arrive either as an array of urls or as a single string
            JsonElement imageUrlElement = jsonElement.getAsJsonObject().get("imageurl");
            List<String> childrenList = new ArrayList<>();
            if (imageUrlElement != null) {
                if (imageUrlElement.isJsonArray()) {
                    for (int index = 0; index < imageUrlElement.getAsJsonArray().size(); index++) {
                        childrenList.add(imageUrlElement.getAsJsonArray().get(index).getAsString());
                    }
                    steps.setImageurl(childrenList);
                } else {
                    // An empty string leaves the step's imageurl unset, as an absent key does;
                    // e.g. "a.jpg" becomes the one-element list ["a.jpg"].
                    if (!imageUrlElement.getAsString().equals("")) {
                        if (imageUrlElement != null) {
                            childrenList.add(imageUrlElement.getAsString());
                        }
                        steps.setImageurl(childrenList);
                    }
                }
            }
            return steps;
        } catch (Exception e) {
            Log.e("","");
            return null;
        }
    }

}
