/*
 * Holds a platform name, an SDK version string and an integer SDK build as a value with
 * field-based equals, hashCode and toString. The nested Builder rejects null strings in its
 * setters. Its build() lists every property still unset in one IllegalStateException before
 * calling the private constructor, so built instances never hold a null field.
 */
package com.seldelix.entity.sdk;

final class AutoValue_SdkDetailModel extends SdkDetailModel {

  private final String platform;

  private final String SDKVersion;

  private final int SDKBuild;

  private AutoValue_SdkDetailModel(
      String platform,
      String SDKVersion,
      int SDKBuild) {
    this.platform = platform;
    this.SDKVersion = SDKVersion;
    this.SDKBuild = SDKBuild;
  }

  @Override
  public String getPlatform() {
    return platform;
  }

  @Override
  public String getSDKVersion() {
    return SDKVersion;
  }

  @Override
  public int getSDKBuild() {
    return SDKBuild;
  }

  @Override
  public String toString() {
    return "SdkDetailModel{"
        + "platform=" + platform + ", "
        + "SDKVersion=" + SDKVersion + ", "
        + "SDKBuild=" + SDKBuild
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SdkDetailModel) {
      SdkDetailModel that = (SdkDetailModel) o;
      // Fields are dereferenced without null checks because the Builder guarantees they are
      // non-null. Comparison goes through the other object's getters, so any SdkDetailModel with
      // equal values matches.
      return (this.platform.equals(that.getPlatform()))
           && (this.SDKVersion.equals(that.getSDKVersion()))
           && (this.SDKBuild == that.getSDKBuild());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= platform.hashCode();
    h$ *= 1000003;
    h$ ^= SDKVersion.hashCode();
    h$ *= 1000003;
    // The int build number is XOR-ed in directly as its own hash.
    h$ ^= SDKBuild;
    return h$;
  }

  static final class Builder extends SdkDetailModel.Builder {
    private String platform;
    private String SDKVersion;
    /**
     * Integer rather than int, so an unset build number is null and reported as missing instead of
     * defaulting to 0.
     */
    private Integer SDKBuild;
    @Override
    public SdkDetailModel.Builder setPlatform(String platform) {
      if (platform == null) {
        throw new NullPointerException("Null platform");
      }
      this.platform = platform;
      return this;
    }
    @Override
    public SdkDetailModel.Builder setSDKVersion(String SDKVersion) {
      if (SDKVersion == null) {
        throw new NullPointerException("Null SDKVersion");
      }
      this.SDKVersion = SDKVersion;
      return this;
    }
    @Override
    public SdkDetailModel.Builder setSDKBuild(int SDKBuild) {
      this.SDKBuild = SDKBuild;
      return this;
    }
    @Override
    public SdkDetailModel build() {
      // Missing names accumulate, each with a leading space. For example, with platform and
      // SDKBuild unset the message reads "Missing required properties: platform SDKBuild". Through
      // SdkDetailModel.builder() the platform is already set.
      String missing = "";
      if (platform == null) {
        missing += " platform";
      }
      if (SDKVersion == null) {
        missing += " SDKVersion";
      }
      if (SDKBuild == null) {
        missing += " SDKBuild";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SdkDetailModel(
          this.platform,
          this.SDKVersion,
          this.SDKBuild);
    }
  }

}
