package com.seldelix.entity.tracker;

import com.seldelix.entity.keys.ProfileProperties;

import java.util.HashMap;

/**
 * Ties the SeldeLix user to a push token so the server can merge duplicate users.
 */
public final class SeldeLixDedupe extends SeldeLixBaseEvent {

  private SeldeLixDedupe(HashMap<String, Object> properties) {
    super(properties, true);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private final HashMap<String, Object> properties = new HashMap<>();

    public Builder setFcmId(String fcmId) {
      properties.put(ProfileProperties.FCM_ID.key, fcmId);
      return this;
    }

    public SeldeLixDedupe build() {
      return new SeldeLixDedupe(properties);
    }
  }
}
