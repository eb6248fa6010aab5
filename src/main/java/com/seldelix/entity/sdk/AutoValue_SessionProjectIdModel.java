/*
 * Pairs a session ID with a project ID as a value with field-based equals, hashCode and toString.
 * The nested Builder throws NullPointerException on a null argument. Its build() throws
 * IllegalStateException naming each ID not yet set, so every instance holds two non-null strings.
 */
package com.seldelix.entity.sdk;

final class AutoValue_SessionProjectIdModel extends SessionProjectIdModel {

  private final String sessionID;

  private final String projectID;

  private AutoValue_SessionProjectIdModel(
      String sessionID,
      String projectID) {
    this.sessionID = sessionID;
    this.projectID = projectID;
  }

  @Override
  public String getSessionID() {
    return sessionID;
  }

  @Override
  public String getProjectID() {
    return projectID;
  }

  @Override
  public String toString() {
    return "SessionProjectIdModel{"
        + "sessionID=" + sessionID + ", "
        + "projectID=" + projectID
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SessionProjectIdModel) {
      SessionProjectIdModel that = (SessionProjectIdModel) o;
      // Both fields are dereferenced directly since the Builder never lets them be null. The other
      // side is read through its getters, so any SessionProjectIdModel with equal IDs matches.
      return (this.sessionID.equals(that.getSessionID()))
           && (this.projectID.equals(that.getProjectID()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
    // wrapping on int overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= sessionID.hashCode();
    h$ *= 1000003;
    h$ ^= projectID.hashCode();
    return h$;
  }

  static final class Builder extends SessionProjectIdModel.Builder {
    private String sessionID;
    private String projectID;
    @Override
    public SessionProjectIdModel.Builder setSessionID(String sessionID) {
      if (sessionID == null) {
        throw new NullPointerException("Null sessionID");
      }
      this.sessionID = sessionID;
      return this;
    }
    @Override
    public SessionProjectIdModel.Builder setProjectID(String projectID) {
      if (projectID == null) {
        throw new NullPointerException("Null projectID");
      }
      this.projectID = projectID;
      return this;
    }
    @Override
    public SessionProjectIdModel build() {
      // With neither ID set the message is "Missing required properties: sessionID projectID".
      String missing = "";
      if (sessionID == null) {
        missing += " sessionID";
      }
      if (projectID == null) {
        missing += " projectID";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SessionProjectIdModel(
          this.sessionID,
          this.projectID);
    }
  }

}
