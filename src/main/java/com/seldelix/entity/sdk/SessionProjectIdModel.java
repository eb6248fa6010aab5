/*
 * Abstract value type pairing a session ID with a project ID, created through builder(), whose
 * build() needs both to be set.
 */
package com.seldelix.entity.sdk;

public abstract class SessionProjectIdModel {

  public abstract String getSessionID();

  public abstract String getProjectID();

  public static Builder builder(){
    return new AutoValue_SessionProjectIdModel.Builder();
  }

  public abstract static class Builder{

    public abstract Builder setSessionID(String sessionID);

    public abstract Builder setProjectID(String projectID);

    public abstract SessionProjectIdModel build();
  }
}
