package com.library.basemodels;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Base of every feed model. Models are parsed with Gson and cached with Java serialization, so
 * this class holds no fields of its own; subclasses override getId with their own id.
 */
public class BusinessObject implements Serializable {

    private static final long serialVersionUID = 1L;

    public String getId() {
        return null;
    }

    /**
     * The model's item list, for models that carry one; null here.
     */
    public ArrayList<?> getArrlistItem() {
        return null;
    }

    /**
     * Id used to register prefetched feeds in the feed table's feed_url_id column.
     */
    public String getForceId() {
        return getId();
    }
}
