/*
 * Stores user profile values in the base event's map. The typed getters read the built-in keys
 * from ProfileProperties, and getCustomPropertiesMap returns every other key. Builder collects the
 * values and passes them to the base class, which copies the map, so changing the builder after
 * build() does not affect the profile.
 */
package com.seldelix.entity.tracker;

import static com.seldelix.entity.keys.ProfileProperties.*;

import com.seldelix.entity.keys.ProfileProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * User profile values keyed by ProfileProperties.key. Any other key is a custom property.
 */
public final class SeldeLixUserProfile extends SeldeLixBaseEvent {

  private SeldeLixUserProfile(HashMap<String, Object> properties, boolean backGroundEvent) {
    super(properties, backGroundEvent);
  }

  /**
   * Each getter casts the stored value, so a value of another type under that key throws
   * ClassCastException. For example, setProperties with "age" -> "30" makes getAge fail, while a
   * missing key simply gives null.
   */
  public String getFirstName() { return (String) properties.get(FIRST_NAME.key); }
  public String getLastName() { return (String) properties.get(LAST_NAME.key); }
  public String getGender() { return (String) properties.get(GENDER.key); }
  public String getDateOfBirth() { return (String) properties.get(DATE_OF_BIRTH.key); }
  public Integer getAge() { return (Integer) properties.get(AGE.key); }
  public String getAddress() { return (String) properties.get(ADDRESS.key); }
  public Integer getPinCode() { return (Integer) properties.get(PIN_CODE.key); }
  public String getGcmId() { return (String) properties.get(GCM_ID.key); }
  public String getFcmId() { return (String) properties.get(FCM_ID.key); }
  public String getUAChannelID() { return (String) properties.get(UA_CHANNEL_ID.key); }
  public Boolean getPushDisabled() { return (Boolean) properties.get(DISABLE_PUSH.key); }
  public Boolean getEmailDisabled() { return (Boolean) properties.get(DISABLE_EMAIL.key); }
  public Boolean getSMSDisabled() { return (Boolean) properties.get(DISABLE_SMS.key); }
  public String getEmailID() { return (String) properties.get(EMAIL_ID.key); }
  public String getMobileNumber() { return (String) properties.get(MOBILE_NUMBER.key); }
  public String getAcquisitionSource() { return (String) properties.get(ACQUISITION_SOURCE.key); }
  public String getAppStore() { return (String) properties.get(APP_STORE.key); }
  public String getCarrier() { return (String) properties.get(CARRIER.key); }
  public String getUTMSource() { return (String) properties.get(UTM_SOURCE.key); }
  public String getUTMMedium() { return (String) properties.get(UTM_MEDIUM.key); }
  public String getUTMCampaign() { return (String) properties.get(UTM_CAMPAIGN.key); }
  public String getUTMContent() { return (String) properties.get(UTM_CONTENT.key); }

  /**
   * Never null: a profile without custom properties gives an empty map.
   */
  public Map<String, Object> getCustomPropertiesMap() {
    // Works on a copy, so removing the built-in keys leaves the profile unchanged. For example,
    // {first_name=A, team=x} gives {team=x}.
    HashMap<String, Object> custom = new HashMap<>(properties);
    for (ProfileProperties property : ProfileProperties.values()) {
      custom.remove(property.key);
    }
    return custom;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private final HashMap<String, Object> properties = new HashMap<>();
    private boolean backGroundEvent;

    /**
     * Writes under "fcm_id". A later setProperties with that key replaces this value, while the
     * reverse order keeps it.
     */
    public Builder setFcmId(String fcmId) {
      properties.put(FCM_ID.key, fcmId);
      return this;
    }

    /**
     * Uses putAll, so a duplicate key takes the incoming value, and a null map throws
     * NullPointerException.
     */
    public Builder setProperties(Map<String, Object> values) {
      properties.putAll(values);
      return this;
    }

    /**
     * False if this is never called.
     */
    public Builder setIsBackGroundEvent(boolean backGroundEvent) {
      this.backGroundEvent = backGroundEvent;
      return this;
    }

    /**
     * Calling build() again on the same builder gives a profile holding every value set so far.
     */
    public SeldeLixUserProfile build() {
      return new SeldeLixUserProfile(properties, backGroundEvent);
    }
  }
}
