package com.seldelix.entity.keys;

import java.util.Locale;

/**
 * Built-in user profile properties. The key sent for each is its name in lower case, for example
 * "first_name".
 */
public enum ProfileProperties {
  FIRST_NAME, LAST_NAME, GENDER, DATE_OF_BIRTH, AGE, ADDRESS, PIN_CODE, GCM_ID, FCM_ID,
  UA_CHANNEL_ID, DISABLE_PUSH, DISABLE_EMAIL, DISABLE_SMS, EMAIL_ID, MOBILE_NUMBER,
  ACQUISITION_SOURCE, APP_STORE, CARRIER, UTM_SOURCE, UTM_MEDIUM, UTM_CAMPAIGN, UTM_CONTENT;

  public final String key = name().toLowerCase(Locale.US);
}
