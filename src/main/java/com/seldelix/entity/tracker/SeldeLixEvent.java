/*
 * A named event with text properties, made only through Builder. build() requires an event name
 * and hands the collected properties to the base class, which copies them.
 */
package com.seldelix.entity.tracker;

import java.util.HashMap;

public final class SeldeLixEvent extends SeldeLixBaseEvent {

  private final String eventName;

  private SeldeLixEvent(String eventName, HashMap<String, Object> properties,
      boolean backGroundEvent) {
    super(properties, backGroundEvent);
    this.eventName = eventName;
  }

  public String getEventName() {
    return eventName;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private final HashMap<String, Object> properties = new HashMap<>();
    private String eventName;
    /**
     * False unless setBackGroundEvent is called.
     */
    private boolean backGroundEvent;

    public Builder setEventName(String eventName) {
      this.eventName = eventName;
      return this;
    }

    public Builder setBackGroundEvent(boolean backGroundEvent) {
      this.backGroundEvent = backGroundEvent;
      return this;
    }

    /**
     * Adds one property, and a repeated key keeps the last value: "a"->"1" followed by "a"->"2"
     * leaves "2".
     */
    public Builder setProperties(String key, String value) {
      properties.put(key, value);
      return this;
    }

    public SeldeLixEvent build() {
      // Only the name is checked; an empty property map is allowed.
      if (eventName == null) {
        throw new IllegalStateException("Missing required properties: eventName");
      }
      return new SeldeLixEvent(eventName, properties, backGroundEvent);
    }
  }
}
