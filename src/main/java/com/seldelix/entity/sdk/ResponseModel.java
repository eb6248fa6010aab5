/*
 * Generic result wrapper with a success flag, optional data of type T and an optional exception.
 * Both builder() and createResponse() produce instances through the nested Builder.
 */
package com.seldelix.entity.sdk;

import javax.annotation.Nullable;

public abstract class ResponseModel<T> {

  public abstract boolean isSuccess();

  @Nullable
  public abstract T getData();

  @Nullable
  public abstract Exception getException();

  /**
   * Sets all three properties, so build() never fails for a missing success flag; data and
   * exception may be null.
   */
  public static <T> ResponseModel<T> createResponse(boolean success, T data, Exception exception) {
    return ResponseModel.<T>builder().setSuccess(success).setData(data).setException(exception)
        .build();
  }

  public static <T> Builder<T> builder() {
    return new AutoValue_ResponseModel.Builder<>();
  }

  public abstract static class Builder<T> {

    public abstract Builder<T> setSuccess(boolean success);

    public abstract Builder<T> setData(T data);

    public abstract Builder<T> setException(Exception exception);

    public abstract ResponseModel<T> build();
  }
}
