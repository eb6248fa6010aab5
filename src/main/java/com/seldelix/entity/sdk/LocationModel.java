/*
 * Abstract value type for a longitude and latitude pair, built through builder(). The coordinates
 * are boxed Double rather than primitive double.
 */
package com.seldelix.entity.sdk;

public abstract class LocationModel {

  public abstract Double getLongitude();

  public abstract Double getLatitude();

  public static Builder builder() {
    return new AutoValue_LocationModel.Builder();
  }

  public abstract static class Builder {

    public abstract Builder setLongitude(Double longitude);

    public abstract Builder setLatitude(Double latitude);

    public abstract LocationModel build();
  }
}
