/*
 * Aggregate with final fields describing the platform, made of four required nested models
 * (application, device, SDK and device settings) plus a nullable primaryEmailID. The nested
 * Builder rejects null for each nested model at set time, and build() throws IllegalStateException
 * listing any that were never set. That lets equals, hashCode and toString call into the nested
 * models without null checks. Equality and hashing delegate to each nested model's own equals and
 * hashCode, so two aggregates match when their parts match by value.
 */
package com.seldelix.entity.sdk;

import javax.annotation.Nullable;

final class AutoValue_PlatformInformationDetailModel extends PlatformInformationDetailModel {

  private final ApplicationDetailModel applicationDetailModel;
  private final DeviceDetailModel deviceDetailModel;
  private final SdkDetailModel sdkDetailModel;
  private final DeviceSettingDetailModel deviceSettingDetailModel;
  private final String primaryEmailID;

  private AutoValue_PlatformInformationDetailModel(
      ApplicationDetailModel applicationDetailModel,
      DeviceDetailModel deviceDetailModel,
      SdkDetailModel sdkDetailModel,
      DeviceSettingDetailModel deviceSettingDetailModel,
      @Nullable String primaryEmailID) {
    this.applicationDetailModel = applicationDetailModel;
    this.deviceDetailModel = deviceDetailModel;
    this.sdkDetailModel = sdkDetailModel;
    this.deviceSettingDetailModel = deviceSettingDetailModel;
    this.primaryEmailID = primaryEmailID;
  }

  @Override
  public ApplicationDetailModel getApplicationDetailModel() {
    return applicationDetailModel;
  }

  @Override
  public DeviceDetailModel getDeviceDetailModel() {
    return deviceDetailModel;
  }

  @Override
  public SdkDetailModel getSdkDetailModel() {
    return sdkDetailModel;
  }

  @Override
  public DeviceSettingDetailModel getDeviceSettingDetailModel() {
    return deviceSettingDetailModel;
  }

  @Override
  @Nullable
  public String getPrimaryEmailID() {
    return primaryEmailID;
  }

  @Override
  public String toString() {
    // Nested models are rendered with their own toString, giving nested brace output;
    // primaryEmailID prints as "null" when absent.
    return "PlatformInformationDetailModel{"
        + "applicationDetailModel=" + applicationDetailModel + ", "
        + "deviceDetailModel=" + deviceDetailModel + ", "
        + "sdkDetailModel=" + sdkDetailModel + ", "
        + "deviceSettingDetailModel=" + deviceSettingDetailModel + ", "
        + "primaryEmailID=" + primaryEmailID
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlatformInformationDetailModel) {
      PlatformInformationDetailModel that = (PlatformInformationDetailModel) o;
      // Each nested model is compared with its own equals against the other object's getter, in
      // declaration order, stopping at the first mismatch; only primaryEmailID is compared
      // null-safely.
      return (this.applicationDetailModel.equals(that.getApplicationDetailModel()))
           && (this.deviceDetailModel.equals(that.getDeviceDetailModel()))
           && (this.sdkDetailModel.equals(that.getSdkDetailModel()))
           && (this.deviceSettingDetailModel.equals(that.getDeviceSettingDetailModel()))
           && (this.primaryEmailID == null ? that.getPrimaryEmailID() == null : this.primaryEmailID.equals(that.getPrimaryEmailID()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each part contributes its own hashCode, multiplied forward by 1000003 before the next XOR,
    // so equal aggregates hash equally as long as the nested models keep equals and hashCode
    // consistent.
    h$ ^= this.applicationDetailModel.hashCode();
    h$ *= 1000003;
    h$ ^= this.deviceDetailModel.hashCode();
    h$ *= 1000003;
    h$ ^= this.sdkDetailModel.hashCode();
    h$ *= 1000003;
    h$ ^= this.deviceSettingDetailModel.hashCode();
    h$ *= 1000003;
    h$ ^= (primaryEmailID == null) ? 0 : this.primaryEmailID.hashCode();
    return h$;
  }

  static final class Builder extends PlatformInformationDetailModel.Builder {
    private ApplicationDetailModel applicationDetailModel;
    private DeviceDetailModel deviceDetailModel;
    private SdkDetailModel sdkDetailModel;
    private DeviceSettingDetailModel deviceSettingDetailModel;
    /**
     * Optional; build() does not check it, so it stays null unless setPrimaryEmailID is called.
     */
    private String primaryEmailID;
    Builder() {
    }
    @Override
    public PlatformInformationDetailModel.Builder setApplicationDetailModel(ApplicationDetailModel applicationDetailModel) {
      // Rejecting null here makes a null argument fail at once with the property name, instead of
      // later as a missing property in build().
      if (applicationDetailModel == null) {
        throw new NullPointerException("Null applicationDetailModel");
      }
      this.applicationDetailModel = applicationDetailModel;
      return this;
    }
    @Override
    public PlatformInformationDetailModel.Builder setDeviceDetailModel(DeviceDetailModel deviceDetailModel) {
      if (deviceDetailModel == null) {
        throw new NullPointerException("Null deviceDetailModel");
      }
      this.deviceDetailModel = deviceDetailModel;
      return this;
    }
    @Override
    public PlatformInformationDetailModel.Builder setSdkDetailModel(SdkDetailModel sdkDetailModel) {
      if (sdkDetailModel == null) {
        throw new NullPointerException("Null sdkDetailModel");
      }
      this.sdkDetailModel = sdkDetailModel;
      return this;
    }
    @Override
    public PlatformInformationDetailModel.Builder setDeviceSettingDetailModel(DeviceSettingDetailModel deviceSettingDetailModel) {
      if (deviceSettingDetailModel == null) {
        throw new NullPointerException("Null deviceSettingDetailModel");
      }
      this.deviceSettingDetailModel = deviceSettingDetailModel;
      return this;
    }
    /**
     * Accepts null, which also clears a previously set value.
     */
    @Override
    public PlatformInformationDetailModel.Builder setPrimaryEmailID(@Nullable String primaryEmailID) {
      this.primaryEmailID = primaryEmailID;
      return this;
    }
    @Override
    public PlatformInformationDetailModel build() {
      // Checks run in declaration order, so if only the device and SDK models were set, the
      // message is "Missing required properties: applicationDetailModel deviceSettingDetailModel".
      String missing = "";
      if (this.applicationDetailModel == null) {
        missing += " applicationDetailModel";
      }
      if (this.deviceDetailModel == null) {
        missing += " deviceDetailModel";
      }
      if (this.sdkDetailModel == null) {
        missing += " sdkDetailModel";
      }
      if (this.deviceSettingDetailModel == null) {
        missing += " deviceSettingDetailModel";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The nested models are stored by reference, not copied, so the aggregate stays unchanged
      // only as far as the nested models themselves do.
      return new AutoValue_PlatformInformationDetailModel(
          this.applicationDetailModel,
          this.deviceDetailModel,
          this.sdkDetailModel,
          this.deviceSettingDetailModel,
          this.primaryEmailID);
    }
  }

}
