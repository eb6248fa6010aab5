/*
 * Immutable value holding the two nullable version strings of ApplicationDetailModel. The nested
 * Builder collects values through chained setters, and build() copies them into a new instance
 * through the private constructor. equals and hashCode compare field contents, so instances built
 * from the same strings are interchangeable as map keys.
 */
package com.seldelix.entity.sdk;

import javax.annotation.Nullable;

final class AutoValue_ApplicationDetailModel extends ApplicationDetailModel {

  private final String versionName;
  private final String versionCode;

  private AutoValue_ApplicationDetailModel(
      @Nullable String versionName,
      @Nullable String versionCode) {
    this.versionName = versionName;
    this.versionCode = versionCode;
  }

  @Override
  @Nullable
  public String getVersionName() {
    return versionName;
  }

  @Override
  @Nullable
  public String getVersionCode() {
    return versionCode;
  }

  @Override
  public String toString() {
    return "ApplicationDetailModel{"
        + "versionName=" + versionName + ", "
        + "versionCode=" + versionCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ApplicationDetailModel) {
      ApplicationDetailModel that = (ApplicationDetailModel) o;
      // Compares through the other object's getters, so any ApplicationDetailModel subclass can
      // match; two nulls count as equal.
      return (this.versionName == null ? that.getVersionName() == null : this.versionName.equals(that.getVersionName()))
           && (this.versionCode == null ? that.getVersionCode() == null : this.versionCode.equals(that.getVersionCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null the result is 1000003 squared wrapped to int, which is -721379959;
    // each string's hash is XORed in between the multiplications.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (versionName == null) ? 0 : this.versionName.hashCode();
    h$ *= 1000003;
    h$ ^= (versionCode == null) ? 0 : this.versionCode.hashCode();
    return h$;
  }

  static final class Builder extends ApplicationDetailModel.Builder {
    private String versionName;
    private String versionCode;
    Builder() {
    }
    @Override
    public ApplicationDetailModel.Builder setVersionName(@Nullable String versionName) {
      this.versionName = versionName;
      return this;
    }
    @Override
    public ApplicationDetailModel.Builder setVersionCode(@Nullable String versionCode) {
      this.versionCode = versionCode;
      return this;
    }
    @Override
    public ApplicationDetailModel build() {
      return new AutoValue_ApplicationDetailModel(
          this.versionName,
          this.versionCode);
    }
  }

}
