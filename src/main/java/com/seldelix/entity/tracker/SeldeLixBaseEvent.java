package com.seldelix.entity.tracker;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Common part of every tracked event: its properties and whether it happened without the user.
 */
public abstract class SeldeLixBaseEvent implements Serializable {

  private static final long serialVersionUID = 1L;

  protected final Map<String, Object> properties;

  private final boolean backGroundEvent;

  protected SeldeLixBaseEvent(HashMap<String, Object> properties, boolean backGroundEvent) {
    this.properties = new HashMap<>(properties);
    this.backGroundEvent = backGroundEvent;
  }

  public Map<String, Object> getProperties() {
    return properties;
  }
}
