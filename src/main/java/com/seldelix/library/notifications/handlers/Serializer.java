/*
 * Turns Serializable objects into strings of lowercase letters and back, using Java object
 * serialization for the bytes and a two-letters-per-byte text form. serialize and deserialize are
 * the public pair. The private encode and decode helpers must stay exact inverses, or stored
 * messages will not read back.
 */
package com.seldelix.library.notifications.handlers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Serializer {

    public String serialize(Serializable o) {
        // Null input gives an empty string, which deserialize maps back to null. An IOException
        // gives null instead.
        if (o == null) {
            return "";
        } else {
            try {
                ByteArrayOutputStream e = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(e);
                out.writeObject(o);
                out.close();
                return this.encodeBytes(e.toByteArray());
            } catch (IOException exception) {
                exception.printStackTrace();
                return null;
            }
        }
    }

    public Object deserialize(String s) {
        if (s != null && s.length() != 0) {
            try {
                ByteArrayInputStream e = new ByteArrayInputStream(this.decodeBytes(s));
                ObjectInputStream objectinputstream = new ObjectInputStream(e);
                return objectinputstream.readObject();
            } catch (Exception exception) {
                return null;
            }
        } else {
            return null;
        }
    }

    // Each byte becomes two chars 'a'..'p', high nibble first.
    private String encodeBytes(byte[] bytes) {
        StringBuffer strbuf = new StringBuffer();

        for (int i = 0; i < bytes.length; ++i) {
            // The mask keeps negative bytes in range: byte -1 gives 15 and 15, so "pp".
            strbuf.append((char) ((bytes[i] >> 4 & 15) + 97));
            strbuf.append((char) ((bytes[i] & 15) + 97));
        }

        return strbuf.toString();
    }

    private byte[] decodeBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];

        for (int i = 0; i < str.length(); i += 2) {
            char c = str.charAt(i);
            // 'p' gives 240, which the byte cast turns into -16. Adding 15 from the second 'p'
            // restores -1.
            bytes[i / 2] = (byte) ((c - 97) * 16);
            c = str.charAt(i + 1);
            bytes[i / 2] += (byte) (c - 97);
        }

        return bytes;
    }
}
