/*
 * Immutable result holding a success flag and an integer count. The nested Builder stores both in
 * boxed fields so that build() can detect a property that was never set, even though false and 0
 * are valid values. When a property is missing, build() throws IllegalStateException naming it.
 */
package com.seldelix.entity.sdk;

final class AutoValue_NetworkResponse extends NetworkResponse {

  private final boolean success;
  private final int count;

  private AutoValue_NetworkResponse(
      boolean success,
      int count) {
    this.success = success;
    this.count = count;
  }

  @Override
  public boolean getSuccess() {
    return success;
  }

  @Override
  public int getCount() {
    return count;
  }

  @Override
  public String toString() {
    return "NetworkResponse{"
        + "success=" + success + ", "
        + "count=" + count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NetworkResponse) {
      NetworkResponse that = (NetworkResponse) o;
      return (this.success == that.getSuccess())
           && (this.count == that.getCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns.
    h$ ^= this.success ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.count;
    return h$;
  }

  static final class Builder extends NetworkResponse.Builder {
    /**
     * Null means the setter was never called; setting false or 0 counts as set.
     */
    private Boolean success;
    private Integer count;
    Builder() {
    }
    @Override
    public NetworkResponse.Builder setSuccess(boolean success) {
      this.success = success;
      return this;
    }
    @Override
    public NetworkResponse.Builder setCount(int count) {
      this.count = count;
      return this;
    }
    @Override
    public NetworkResponse build() {
      // With neither setter called, build() throws with the message "Missing required properties:
      // success count".
      String missing = "";
      if (this.success == null) {
        missing += " success";
      }
      if (this.count == null) {
        missing += " count";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NetworkResponse(
          this.success,
          this.count);
    }
  }

}
