/*
 * Immutable value describing a device by manufacturer, model, OS version text, integer OS API
 * level and a nullable androidID. The nested Builder gathers values through chained setters and
 * rejects null for the three required strings at set time. build() then checks that every required
 * property was set before calling the private constructor. Because of those checks, equals and
 * hashCode dereference the non-null fields directly.
 */
package com.seldelix.entity.sdk;

import javax.annotation.Nullable;

final class AutoValue_DeviceDetailModel extends DeviceDetailModel {

  private final String deviceManufacturer;
  private final String deviceModel;
  private final String OSVersion;
  private final int OSAPILevel;
  private final String androidID;

  private AutoValue_DeviceDetailModel(
      String deviceManufacturer,
      String deviceModel,
      String OSVersion,
      int OSAPILevel,
      @Nullable String androidID) {
    this.deviceManufacturer = deviceManufacturer;
    this.deviceModel = deviceModel;
    this.OSVersion = OSVersion;
    this.OSAPILevel = OSAPILevel;
    this.androidID = androidID;
  }

  @Override
  public String getDeviceManufacturer() {
    return deviceManufacturer;
  }

  @Override
  public String getDeviceModel() {
    return deviceModel;
  }

  @Override
  public String getOSVersion() {
    return OSVersion;
  }

  @Override
  public int getOSAPILevel() {
    return OSAPILevel;
  }

  @Override
  @Nullable
  public String getAndroidID() {
    return androidID;
  }

  @Override
  public String toString() {
    return "DeviceDetailModel{"
        + "deviceManufacturer=" + deviceManufacturer + ", "
        + "deviceModel=" + deviceModel + ", "
        + "OSVersion=" + OSVersion + ", "
        + "OSAPILevel=" + OSAPILevel + ", "
        + "androidID=" + androidID
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeviceDetailModel) {
      DeviceDetailModel that = (DeviceDetailModel) o;
      // Required fields are compared without null checks, relying on the builder's guarantees;
      // only androidID is compared null-safely, and the other side is read through getters so any
      // DeviceDetailModel implementation can match.
      return (this.deviceManufacturer.equals(that.getDeviceManufacturer()))
           && (this.deviceModel.equals(that.getDeviceModel()))
           && (this.OSVersion.equals(that.getOSVersion()))
           && (this.OSAPILevel == that.getOSAPILevel())
           && (this.androidID == null ? that.getAndroidID() == null : this.androidID.equals(that.getAndroidID()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.deviceManufacturer.hashCode();
    h$ *= 1000003;
    h$ ^= this.deviceModel.hashCode();
    h$ *= 1000003;
    h$ ^= this.OSVersion.hashCode();
    h$ *= 1000003;
    // The API level is XORed in directly, since an int's own hash is its value.
    h$ ^= this.OSAPILevel;
    h$ *= 1000003;
    h$ ^= (androidID == null) ? 0 : this.androidID.hashCode();
    return h$;
  }

  static final class Builder extends DeviceDetailModel.Builder {
    private String deviceManufacturer;
    private String deviceModel;
    private String OSVersion;
    /**
     * Boxed so build() can tell an unset level (null) from a level deliberately set to 0.
     */
    private Integer OSAPILevel;
    private String androidID;
    Builder() {
    }
    @Override
    public DeviceDetailModel.Builder setDeviceManufacturer(String deviceManufacturer) {
      // Null is rejected here at set time, so a null never reaches build(); the missing check
      // there only catches setters that were never called.
      if (deviceManufacturer == null) {
        throw new NullPointerException("Null deviceManufacturer");
      }
      this.deviceManufacturer = deviceManufacturer;
      return this;
    }
    @Override
    public DeviceDetailModel.Builder setDeviceModel(String deviceModel) {
      if (deviceModel == null) {
        throw new NullPointerException("Null deviceModel");
      }
      this.deviceModel = deviceModel;
      return this;
    }
    @Override
    public DeviceDetailModel.Builder setOSVersion(String OSVersion) {
      if (OSVersion == null) {
        throw new NullPointerException("Null OSVersion");
      }
      this.OSVersion = OSVersion;
      return this;
    }
    @Override
    public DeviceDetailModel.Builder setOSAPILevel(int OSAPILevel) {
      this.OSAPILevel = OSAPILevel;
      return this;
    }
    @Override
    public DeviceDetailModel.Builder setAndroidID(@Nullable String androidID) {
      // androidID is the only optional property; build() does not check it and it may stay null.
      this.androidID = androidID;
      return this;
    }
    @Override
    public DeviceDetailModel build() {
      // Names of unset properties accumulate with a leading space each; for example, if only
      // deviceModel and OSAPILevel were never set, the message is "Missing required properties:
      // deviceModel OSAPILevel".
      String missing = "";
      if (this.deviceManufacturer == null) {
        missing += " deviceManufacturer";
      }
      if (this.deviceModel == null) {
        missing += " deviceModel";
      }
      if (this.OSVersion == null) {
        missing += " OSVersion";
      }
      if (this.OSAPILevel == null) {
        missing += " OSAPILevel";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing OSAPILevel cannot meet a null here because the check above has already thrown in
      // that case.
      return new AutoValue_DeviceDetailModel(
          this.deviceManufacturer,
          this.deviceModel,
          this.OSVersion,
          this.OSAPILevel,
          this.androidID);
    }
  }

}
