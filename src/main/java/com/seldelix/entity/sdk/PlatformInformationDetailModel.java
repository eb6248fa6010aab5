/*
 * Groups the device, SDK, device-setting and application detail models with an optional primary
 * email ID into one value, assembled through builder(). Each nested model is built separately
 * through its own builder and passed to the matching setter before build().
 */
package com.seldelix.entity.sdk;

import javax.annotation.Nullable;

public abstract class PlatformInformationDetailModel {

  public abstract DeviceDetailModel getDeviceDetailModel();

  public abstract SdkDetailModel getSdkDetailModel();

  public abstract DeviceSettingDetailModel getDeviceSettingDetailModel();

  public abstract ApplicationDetailModel getApplicationDetailModel();

  /**
   * Marked nullable, unlike the four nested models, so it may be absent.
   */
  @Nullable
  public abstract String getPrimaryEmailID();

  public static Builder builder() {
    return new AutoValue_PlatformInformationDetailModel.Builder();
  }

  public abstract static class Builder {

    public abstract Builder setDeviceDetailModel(DeviceDetailModel deviceDetailModel);

    public abstract Builder setSdkDetailModel(SdkDetailModel sdkDetailModel);

    public abstract Builder setDeviceSettingDetailModel(
        DeviceSettingDetailModel deviceSettingDetailModel);

    public abstract Builder setApplicationDetailModel(ApplicationDetailModel applicationDetailModel);

    public abstract Builder setPrimaryEmailID(String primaryEmailID);

    public abstract PlatformInformationDetailModel build();
  }
}
