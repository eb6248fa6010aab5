/*
 * Immutable set of four nullable referrer strings named utmSource, utmMedium, utmCampaign and
 * utmContent. Every property is optional: the nested Builder's setters accept null and build()
 * performs no checks, so an instance with all four fields null is valid. equals and hashCode
 * therefore handle null on every field, treating two nulls as equal and hashing null as 0.
 */
package com.seldelix.entity.sdk;

import javax.annotation.Nullable;

final class AutoValue_ReferrerDetailModel extends ReferrerDetailModel {

  private final String utmSource;
  private final String utmMedium;
  private final String utmCampaign;
  private final String utmContent;

  private AutoValue_ReferrerDetailModel(
      @Nullable String utmSource,
      @Nullable String utmMedium,
      @Nullable String utmCampaign,
      @Nullable String utmContent) {
    this.utmSource = utmSource;
    this.utmMedium = utmMedium;
    this.utmCampaign = utmCampaign;
    this.utmContent = utmContent;
  }

  @Override
  @Nullable
  public String getUtmSource() {
    return utmSource;
  }

  @Override
  @Nullable
  public String getUtmMedium() {
    return utmMedium;
  }

  @Override
  @Nullable
  public String getUtmCampaign() {
    return utmCampaign;
  }

  @Override
  @Nullable
  public String getUtmContent() {
    return utmContent;
  }

  @Override
  public String toString() {
    // Absent fields print as "null"; an untouched builder yields
    // "ReferrerDetailModel{utmSource=null, utmMedium=null, utmCampaign=null, utmContent=null}".
    return "ReferrerDetailModel{"
        + "utmSource=" + utmSource + ", "
        + "utmMedium=" + utmMedium + ", "
        + "utmCampaign=" + utmCampaign + ", "
        + "utmContent=" + utmContent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReferrerDetailModel) {
      ReferrerDetailModel that = (ReferrerDetailModel) o;
      // Each field is compared null-safely against the other object's getter, so an instance with
      // only utmSource set equals another only if the other three fields are also null there.
      return (this.utmSource == null ? that.getUtmSource() == null : this.utmSource.equals(that.getUtmSource()))
           && (this.utmMedium == null ? that.getUtmMedium() == null : this.utmMedium.equals(that.getUtmMedium()))
           && (this.utmCampaign == null ? that.getUtmCampaign() == null : this.utmCampaign.equals(that.getUtmCampaign()))
           && (this.utmContent == null ? that.getUtmContent() == null : this.utmContent.equals(that.getUtmContent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null field contributes 0 to its XOR step, but the multiplication by 1000003 still runs, so
    // each field's position still affects the result; all-null gives 1000003 to the fourth power
    // wrapped to int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (utmSource == null) ? 0 : this.utmSource.hashCode();
    h$ *= 1000003;
    h$ ^= (utmMedium == null) ? 0 : this.utmMedium.hashCode();
    h$ *= 1000003;
    h$ ^= (utmCampaign == null) ? 0 : this.utmCampaign.hashCode();
    h$ *= 1000003;
    h$ ^= (utmContent == null) ? 0 : this.utmContent.hashCode();
    return h$;
  }

  static final class Builder extends ReferrerDetailModel.Builder {
    private String utmSource;
    private String utmMedium;
    private String utmCampaign;
    private String utmContent;
    Builder() {
    }
    @Override
    public ReferrerDetailModel.Builder setUtmSource(@Nullable String utmSource) {
      this.utmSource = utmSource;
      return this;
    }
    @Override
    public ReferrerDetailModel.Builder setUtmMedium(@Nullable String utmMedium) {
      this.utmMedium = utmMedium;
      return this;
    }
    @Override
    public ReferrerDetailModel.Builder setUtmCampaign(@Nullable String utmCampaign) {
      this.utmCampaign = utmCampaign;
      return this;
    }
    @Override
    public ReferrerDetailModel.Builder setUtmContent(@Nullable String utmContent) {
      this.utmContent = utmContent;
      return this;
    }
    @Override
    public ReferrerDetailModel build() {
      return new AutoValue_ReferrerDetailModel(
          this.utmSource,
          this.utmMedium,
          this.utmCampaign,
          this.utmContent);
    }
  }

}
