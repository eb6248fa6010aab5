package com.calriro.timesrecipes.callback;

import java.util.Map;

/**
 * An entity that can give its fields as request parameters.
 */
public interface ObjectSerializer {

    Map<String, Object> objectSerialize();
}
