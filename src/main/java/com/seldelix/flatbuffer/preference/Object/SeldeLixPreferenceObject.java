package com.seldelix.flatbuffer.preference.Object;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.inject.Inject;

/**
 * The SDK's stored preference values, read from and written to a byte stream. A plain
 * Properties record takes the place of the FlatBuffers table.
 */
public class SeldeLixPreferenceObject {

  private final Properties values = new Properties();

  @Inject
  public SeldeLixPreferenceObject() {
  }

  public String get(String key) {
    return values.getProperty(key);
  }

  public void put(String key, String value) {
    values.setProperty(key, value);
  }

  public void load(InputStream in) throws IOException {
    values.load(in);
  }

  public void store(OutputStream out) throws IOException {
    values.store(out, null);
  }
}
