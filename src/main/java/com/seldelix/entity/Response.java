package com.seldelix.entity;

import javax.annotation.Nullable;

/**
 * Result of an SDK step. Data is null when the step failed.
 */
public class Response<T> {

  private final boolean successful;

  private final T data;

  public Response(boolean successful, @Nullable T data) {
    this.successful = successful;
    this.data = data;
  }

  public boolean isSuccessful() {
    return successful;
  }

  @Nullable
  public T getData() {
    return data;
  }
}
