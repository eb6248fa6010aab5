package com.library.parsers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.library.basemodels.BusinessObject;

import java.io.StringReader;
import java.lang.reflect.Modifier;

/**
 * Parses JSON into a BusinessObject with Gson, skipping static and protected fields.
 */
public class ExternalParser implements Parser {

	@SuppressWarnings("unchecked")
	public BusinessObject getBusinessObject(String input, Class<?> clazz) {

        Gson externalParser = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC,
                Modifier.PROTECTED).registerTypeAdapterFactory(new ArrayAdapterFactory()).create();

        JsonReader reader = new JsonReader(new StringReader(input));
        reader.setLenient(true);

        String controllerResponseJson;

        // Input must be non-empty, or substring throws. Leading whitespace is skipped before the
        // first character is checked.
        String checkLeadingCharacter = input.substring(0, 1).trim();
        if (checkLeadingCharacter.isEmpty() && !input.trim().isEmpty()) {
            checkLeadingCharacter = input.trim().substring(0, 1);
        }

        // A top-level JSON array is wrapped in an object under the key "data"
        if(checkLeadingCharacter.compareTo("[")==0){

            // The unquoted key is accepted because Gson parses leniently, e.g. "[1,2]" becomes
            // "{data:[1,2]}".
            controllerResponseJson = "{data:" + input + "}";
        }else{
            controllerResponseJson = input;
        }
        return  (BusinessObject) externalParser.fromJson(controllerResponseJson, clazz);

	}

	@Override
	public BusinessObject parse(String input, Class<?> clazz) {
		
		return getBusinessObject(input, clazz);
	}

}
