/*
 * Holds one outcome of an operation as a success flag plus an optional data payload and an
 * optional exception, with value-based equals, hashCode and toString. Instances come from the
 * nested Builder, since the constructor is private. The Builder collects fields through chained
 * setters, and build() checks that success was set before constructing.
 */
package com.seldelix.entity.sdk;

import javax.annotation.Nullable;

final class AutoValue_ResponseModel<T> extends ResponseModel<T> {

  private final boolean success;

  private final T data;

  private final Exception exception;

  private AutoValue_ResponseModel(
      boolean success,
      @Nullable T data,
      @Nullable Exception exception) {
    this.success = success;
    this.data = data;
    this.exception = exception;
  }

  @Override
  public boolean isSuccess() {
    return success;
  }

  @Nullable
  @Override
  public T getData() {
    return data;
  }

  @Nullable
  @Override
  public Exception getException() {
    return exception;
  }

  @Override
  public String toString() {
    return "ResponseModel{"
        + "success=" + success + ", "
        + "data=" + data + ", "
        + "exception=" + exception
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResponseModel) {
      ResponseModel<?> that = (ResponseModel<?>) o;
      // Equality is by field values, read through the other object's getters, so an instance can
      // equal another ResponseModel subclass holding the same values. A null data or exception
      // matches only null.
      return (this.success == that.isSuccess())
          && ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()))
          && ((this.exception == null) ? (that.getException() == null) : this.exception.equals(that.getException()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is folded in by multiplying by 1000003 and XOR-ing the field's hash, with int
    // overflow wrapping. For success true, the first two steps give 1 * 1000003 = 1000003, then
    // 1000003 ^ 1231 = 1001100.
    h$ *= 1000003;
    h$ ^= success ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (data == null) ? 0 : this.data.hashCode();
    h$ *= 1000003;
    h$ ^= (exception == null) ? 0 : this.exception.hashCode();
    return h$;
  }

  static final class Builder<T> extends ResponseModel.Builder<T> {
    /**
     * Boxed so that an unset flag stays null and build() can tell it apart from false.
     */
    private Boolean success;
    private T data;
    private Exception exception;
    @Override
    public ResponseModel.Builder<T> setSuccess(boolean success) {
      this.success = success;
      return this;
    }
    @Override
    public ResponseModel.Builder<T> setData(@Nullable T data) {
      this.data = data;
      return this;
    }
    @Override
    public ResponseModel.Builder<T> setException(@Nullable Exception exception) {
      this.exception = exception;
      return this;
    }
    @Override
    public ResponseModel<T> build() {
      // Only success is required; data and exception may stay null. Leaving success unset gives
      // the message "Missing required properties: success".
      String missing = "";
      if (this.success == null) {
        missing += " success";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ResponseModel<T>(
          this.success,
          this.data,
          this.exception);
    }
  }

}
