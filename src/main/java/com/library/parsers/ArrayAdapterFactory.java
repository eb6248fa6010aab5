/*
 * A Gson TypeAdapterFactory that serves ArrayList<X> fields with an ArrayAdapter built for the
 * element class X.
 */
package com.library.parsers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

public class ArrayAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        ArrayAdapter returnVal = null;

        try {
            // Gson treats a null return as "not handled here", so every other raw type falls
            // through to Gson's own adapters.
            if (type.getRawType() == ArrayList.class) {

                // If the type is a raw ArrayList or its argument is not a plain Class, such as
                // ArrayList<List<String>>, the cast throws; the catch below then leaves null.
                returnVal = new ArrayAdapter((Class) ((ParameterizedType) type
                        .getType()).getActualTypeArguments()[0]);

            }

        }catch (Exception e){

            e.printStackTrace();

        }

        return returnVal;
    }

}
