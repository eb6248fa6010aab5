/*
 * Gson reads an ArrayList field through read and writes it through write; each element goes to a
 * private Gson instance with mAdapterClass as its target type.
 */
package com.library.parsers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Reads an ArrayList field from either a JSON array or a single value, which becomes a one-item
 * list. Elements are parsed with the same rules as ExternalParser.
 */
public class ArrayAdapter<T> extends TypeAdapter<ArrayList<T>> {

    /**
     * Registering ArrayAdapterFactory here lets list fields nested inside elements also accept
     * single values.
     */
    private static final Gson GSON = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC,
            Modifier.PROTECTED).registerTypeAdapterFactory(new ArrayAdapterFactory()).create();

    private final Class<T> mAdapterClass;

    public ArrayAdapter(Class<T> adapterClass) {
        mAdapterClass = adapterClass;
    }

    @Override
    public ArrayList<T> read(JsonReader reader) throws IOException {
        // A JSON null gives a null list, not an empty one.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        ArrayList<T> list = new ArrayList<>();
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                list.add(GSON.<T>fromJson(reader, mAdapterClass));
            }
            reader.endArray();
        } else {
            // E.g. "tags": {"id": "1"} gives a list holding one element parsed from that object.
            list.add(GSON.<T>fromJson(reader, mAdapterClass));
        }
        return list;
    }

    @Override
    public void write(JsonWriter writer, ArrayList<T> list) throws IOException {
        if (list == null) {
            writer.nullValue();
            return;
        }
        // Always writes an array, so a single value read earlier comes back as a one-element
        // array.
        writer.beginArray();
        for (T item : list) {
            GSON.toJson(item, mAdapterClass, writer);
        }
        writer.endArray();
    }
}
