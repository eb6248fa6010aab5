/*
 * Immutable pair of required strings, a default locale and a time zone, describing device
 * settings. Setters on the nested Builder throw NullPointerException on null, and build() throws
 * IllegalStateException naming any property never set. Every built instance therefore holds two
 * non-null strings, and equals, hashCode and toString use them without null checks.
 */
package com.seldelix.entity.sdk;

final class AutoValue_DeviceSettingDetailModel extends DeviceSettingDetailModel {

  private final String deviceDefaultLocale;
  private final String timeZone;

  private AutoValue_DeviceSettingDetailModel(
      String deviceDefaultLocale,
      String timeZone) {
    this.deviceDefaultLocale = deviceDefaultLocale;
    this.timeZone = timeZone;
  }

  @Override
  public String getDeviceDefaultLocale() {
    return deviceDefaultLocale;
  }

  @Override
  public String getTimeZone() {
    return timeZone;
  }

  @Override
  public String toString() {
    return "DeviceSettingDetailModel{"
        + "deviceDefaultLocale=" + deviceDefaultLocale + ", "
        + "timeZone=" + timeZone
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeviceSettingDetailModel) {
      DeviceSettingDetailModel that = (DeviceSettingDetailModel) o;
      // Both fields are compared by string equality through the other object's getters, so any
      // DeviceSettingDetailModel with the same two values is equal.
      return (this.deviceDefaultLocale.equals(that.getDeviceDefaultLocale()))
           && (this.timeZone.equals(that.getTimeZone()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Field hashes are mixed in order by multiplying by 1000003 and XORing, so swapping the two
    // values generally changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.deviceDefaultLocale.hashCode();
    h$ *= 1000003;
    h$ ^= this.timeZone.hashCode();
    return h$;
  }

  static final class Builder extends DeviceSettingDetailModel.Builder {
    private String deviceDefaultLocale;
    private String timeZone;
    Builder() {
    }
    @Override
    public DeviceSettingDetailModel.Builder setDeviceDefaultLocale(String deviceDefaultLocale) {
      if (deviceDefaultLocale == null) {
        throw new NullPointerException("Null deviceDefaultLocale");
      }
      this.deviceDefaultLocale = deviceDefaultLocale;
      return this;
    }
    @Override
    public DeviceSettingDetailModel.Builder setTimeZone(String timeZone) {
      if (timeZone == null) {
        throw new NullPointerException("Null timeZone");
      }
      this.timeZone = timeZone;
      return this;
    }
    @Override
    public DeviceSettingDetailModel build() {
      // If neither setter ran, the message reads "Missing required properties: deviceDefaultLocale
      // timeZone".
      String missing = "";
      if (this.deviceDefaultLocale == null) {
        missing += " deviceDefaultLocale";
      }
      if (this.timeZone == null) {
        missing += " timeZone";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each call creates a new instance from the builder's current values, and the builder keeps
      // those values for later calls.
      return new AutoValue_DeviceSettingDetailModel(
          this.deviceDefaultLocale,
          this.timeZone);
    }
  }

}
