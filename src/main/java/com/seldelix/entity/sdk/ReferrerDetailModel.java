/*
 * Abstract value type for the four utm parameters (source, medium, content and campaign), built
 * through builder().
 */
package com.seldelix.entity.sdk;

import javax.annotation.Nullable;

public abstract class ReferrerDetailModel {

  /**
   * Every getter here is marked nullable, so any of the four parameters may be absent.
   */
  @Nullable
  public abstract String getUtmSource();

  @Nullable
  public abstract String getUtmMedium();

  @Nullable
  public abstract String getUtmContent();

  @Nullable
  public abstract String getUtmCampaign();

  public static Builder builder() {
    return new AutoValue_ReferrerDetailModel.Builder();
  }

  public abstract static class Builder {

    public abstract Builder setUtmSource(String utmSource);

    public abstract Builder setUtmMedium(String utmMedium);

    public abstract Builder setUtmContent(String utmContent);

    public abstract Builder setUtmCampaign(String utmCampaign);

    public abstract ReferrerDetailModel build();
  }
}
