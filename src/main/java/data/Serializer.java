/*
 * Writes and reads single values for saved data: null, Integer, Boolean, boolean arrays and int
 * arrays. Each value is a tag byte followed by its contents, arrays with their length first.
 */
package data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns one value into a tag byte and its payload, and back again, using the big-endian layout of
 * DataOutputStream and DataInputStream. read picks how to decode the payload from the tag, so both
 * sides must keep the same tag numbers or saved data reads wrongly. Arrays write a four-byte
 * length before their elements.
 */
public final class Serializer {
	private static final byte TYPE_NULL = 0;
	private static final byte TYPE_INTEGER = 1;
	private static final byte TYPE_BOOLEAN = 2;
	private static final byte TYPE_BOOLEAN_ARRAY = 3;
	private static final byte TYPE_INT_ARRAY = 4;

	public static void write(Object value, OutputStream out) throws IOException {
		DataOutputStream dos = new DataOutputStream(out);
		if (value == null) {
			dos.writeByte(TYPE_NULL);
		} else if (value instanceof Integer) {
			dos.writeByte(TYPE_INTEGER);
			// Example: Integer 7 becomes the five bytes 1, 0, 0, 0, 7.
			dos.writeInt(((Integer) value).intValue());
		} else if (value instanceof Boolean) {
			dos.writeByte(TYPE_BOOLEAN);
			dos.writeBoolean(((Boolean) value).booleanValue());
		} else if (value instanceof boolean[]) {
			boolean[] values = (boolean[]) value;
			dos.writeByte(TYPE_BOOLEAN_ARRAY);
			dos.writeInt(values.length);
			for (int i = 0; i < values.length; i++) {
				dos.writeBoolean(values[i]);
			}
		} else if (value instanceof int[]) {
			int[] values = (int[]) value;
			dos.writeByte(TYPE_INT_ARRAY);
			dos.writeInt(values.length);
			// Example: the int array {3} takes nine bytes: tag 4, length 1, then 0, 0, 0, 3.
			for (int i = 0; i < values.length; i++) {
				dos.writeInt(values[i]);
			}
		} else {
			// No byte has been written yet, so the stream is left unchanged.
			throw new IOException("cannot write " + value.getClass().getName());
		}
		// The flush passes through to the caller's stream, so the whole value is there before
		// write returns.
		dos.flush();
	}

	public static Object read(InputStream in, Object fallback) throws IOException {
		DataInputStream dis = new DataInputStream(in);
		// read() gives -1 at the end of the stream instead of throwing, so an empty stream returns
		// the fallback. A stream that ends after the tag makes the next read throw EOFException.
		int tag = dis.read();
		if (tag == -1) {
			return fallback;
		}
		switch (tag) {
		case TYPE_NULL:
			return null;
		case TYPE_INTEGER:
			return new Integer(dis.readInt());
		case TYPE_BOOLEAN:
			return dis.readBoolean() ? Boolean.TRUE : Boolean.FALSE;
		case TYPE_BOOLEAN_ARRAY: {
			boolean[] values = new boolean[dis.readInt()];
			for (int i = 0; i < values.length; i++) {
				values[i] = dis.readBoolean();
			}
			return values;
		}
		case TYPE_INT_ARRAY: {
			int[] values = new int[dis.readInt()];
			for (int i = 0; i < values.length; i++) {
				values[i] = dis.readInt();
			}
			return values;
		}
		default:
			throw new IOException("unknown tag " + tag);
		}
	}
}
