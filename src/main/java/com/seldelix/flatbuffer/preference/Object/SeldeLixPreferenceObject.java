/*
 * Keeps string preferences in memory and moves them to and from a byte stream as one FlexBuffers
 * map. load adds what it reads to the current values, and store writes all of them.
 */
package com.seldelix.flatbuffer.preference.Object;

import com.google.flatbuffers.FlexBuffers;
import com.google.flatbuffers.FlexBuffersBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The SDK's stored preference values, read from and written to a byte stream as one FlexBuffers
 * map of texts.
 */
public class SeldeLixPreferenceObject {

  private final Map<String, String> values = new HashMap<>();

  @Inject
  public SeldeLixPreferenceObject() {
  }

  public String get(String key) {
    return values.get(key);
  }

  public void put(String key, String value) {
    values.put(key, value);
  }

  /**
   * Reads the whole stream into memory in 4096-byte chunks until read returns -1. The stream is
   * not closed here.
   */
  public void load(InputStream in) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] chunk = new byte[4096];
    for (int read; (read = in.read(chunk)) != -1; ) {
      bytes.write(chunk, 0, read);
    }
    FlexBuffers.Map stored = FlexBuffers.getRoot(ByteBuffer.wrap(bytes.toByteArray())).asMap();
    FlexBuffers.KeyVector keys = stored.keys();
    for (int i = 0; i < stored.size(); i++) {
      // Loaded keys overwrite matching ones, and keys held only in memory stay.
      values.put(keys.get(i).toString(), stored.get(i).asString());
    }
  }

  public void store(OutputStream out) throws IOException {
    FlexBuffersBuilder builder = new FlexBuffersBuilder();
    int start = builder.startMap();
    for (Map.Entry<String, String> value : values.entrySet()) {
      builder.putString(value.getKey(), value.getValue());
    }
    builder.endMap(null, start);
    ByteBuffer buffer = builder.finish();
    // Copies only the bytes between the buffer's position and limit, so out receives exactly the
    // encoded map.
    byte[] bytes = new byte[buffer.remaining()];
    buffer.get(bytes);
    out.write(bytes);
  }
}
