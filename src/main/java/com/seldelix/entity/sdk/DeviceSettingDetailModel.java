/*
 * Abstract value type carrying the device's time zone and default locale as strings, created
 * through the Builder returned by builder().
 */
package com.seldelix.entity.sdk;

public abstract class DeviceSettingDetailModel {

  public abstract String getTimeZone();

  public abstract String getDeviceDefaultLocale();

  public static Builder builder() {
    return new AutoValue_DeviceSettingDetailModel.Builder();
  }

  public abstract static class Builder {

    public abstract Builder setTimeZone(String timeZone);

    public abstract Builder setDeviceDefaultLocale(String deviceDefaultLocale);

    public abstract DeviceSettingDetailModel build();
  }
}
