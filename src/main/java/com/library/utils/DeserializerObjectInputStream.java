/*
 * An ObjectInputStream that lets objects written under a different serialVersionUID still be read.
 * It does this by swapping the stream's class descriptor for the local class's descriptor whenever
 * the two IDs differ.
 */
package com.library.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public class DeserializerObjectInputStream extends ObjectInputStream {

	public DeserializerObjectInputStream(InputStream inputStream)
			throws IOException {
		super(inputStream);
	}

	@Override
	protected ObjectStreamClass readClassDescriptor() throws IOException,
			ClassNotFoundException {
		Class<?> localClass;
		// The stream's descriptor is read first; it is only replaced below if a local class with a
		// different ID exists.
		ObjectStreamClass resultClassDescriptor = super.readClassDescriptor();
		try {
			localClass = Class.forName(resultClassDescriptor.getName());
		} catch (ClassNotFoundException e) {

			// A class that cannot be loaded here keeps the stream descriptor, and resolving it is
			// left to the base class.
			return resultClassDescriptor;
		}
		ObjectStreamClass localClassDescriptor = ObjectStreamClass
				.lookup(localClass);
		// lookup returns null for classes that are not Serializable, and those keep the stream
		// descriptor.
		if (localClassDescriptor != null) {
			final long localSUID = localClassDescriptor.getSerialVersionUID();
			final long streamSUID = resultClassDescriptor.getSerialVersionUID();
			if (streamSUID != localSUID) {
				final StringBuffer s = new StringBuffer(
						"Overriding serialized class version mismatch: ");
				s.append("local serialVersionUID = ").append(localSUID);
				s.append(" stream serialVersionUID = ").append(streamSUID);
				final InvalidClassException e = new InvalidClassException(
						s.toString());
				// On a mismatch, for example local ID 2 against stream ID 1, the local descriptor
				// is returned, so the object is read using the local class's layout.
				resultClassDescriptor = localClassDescriptor;

			}
		}
		return resultClassDescriptor;
	}
}
