/*
 * Abstract value type reporting whether a network call succeeded along with a count.
 */
package com.seldelix.entity.sdk;

public abstract class NetworkResponse {

  public abstract boolean getSuccess();

  public abstract int getCount();

  public static Builder builder(){
    return new AutoValue_NetworkResponse.Builder();
  }

  /**
   * Shortcut that sets both properties and builds in one call, passing eventCount in as the count.
   */
  public static NetworkResponse createResponse(boolean success, int eventCount){
    return NetworkResponse.builder().setSuccess(success).setCount(eventCount).build();
  }

  public abstract static class Builder{

    public abstract  Builder setSuccess(boolean success);

    public abstract Builder setCount(int count);

    public abstract NetworkResponse build();
  }
}
