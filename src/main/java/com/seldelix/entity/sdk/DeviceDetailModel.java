/*
 * Abstract value type describing a device by manufacturer, model, OS version, API level and an
 * optional Android ID. Instances are created through builder(), whose Builder takes each property
 * before build().
 */
package com.seldelix.entity.sdk;

import javax.annotation.Nullable;

public abstract class DeviceDetailModel {

  public abstract String getDeviceManufacturer();

  public abstract String getDeviceModel();

  public abstract String getOSVersion();

  /**
   * The only property marked nullable, so callers must handle a device without this ID.
   */
  @Nullable
  public abstract String getAndroidID();

  public abstract int getOSAPILevel();

  public static Builder builder() {
    return new AutoValue_DeviceDetailModel.Builder();
  }

  public abstract static class Builder {

    public abstract Builder setDeviceManufacturer(String deviceManufacturer);

    public abstract Builder setDeviceModel(String deviceModel);

    public abstract Builder setOSVersion(String osVersion);

    public abstract Builder setAndroidID(String androidID);

    public abstract Builder setOSAPILevel(int osApiLevel);

    public abstract DeviceDetailModel build();
  }
}
