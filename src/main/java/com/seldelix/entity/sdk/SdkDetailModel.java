/*
 * Abstract value type for the platform name, SDK version and SDK build number, created through
 * builder().
 */
package com.seldelix.entity.sdk;

public abstract class SdkDetailModel {

  public abstract String getPlatform();

  public abstract String getSDKVersion();

  public abstract int getSDKBuild();

  public static Builder builder() {
    // Presets platform to "android", so callers need only set the version and build; calling
    // setPlatform again overrides it.
    return new AutoValue_SdkDetailModel.Builder().setPlatform("android");
  }

  public abstract static class Builder {

    public abstract Builder setPlatform(String platform);

    public abstract Builder setSDKVersion(String sdkVersion);

    public abstract Builder setSDKBuild(int sdkBuild);

    public abstract SdkDetailModel build();
  }
}
