/*
 * ElementReader over a table of 4-byte entries. For a non-zero entry it creates a new instance of
 * the given class through its no-arg constructor and wraps either reflective failure in a
 * RuntimeException with its own message.
 */
package app.mlite;

import java.nio.ByteBuffer;

/**
 * Element reader that instantiates the given class for every
 * non-zero entry and returns null.
 */
public final class ClassElementReader implements ElementReader<Class, Object> {

    public final static ClassElementReader INSTANCE = new ClassElementReader();

    @Override
    public Object readElement(Class clazz, ByteBuffer buffer, int offset, int index) {
        // Entries are 4 bytes apart, so with offset 8 and index 3 the entry is read at 8 + 12 =
        // 20.
        final int pos = offset + (index << 2);
        final int bufferOffset = buffer.getInt(pos);
        if (bufferOffset != 0) {
            try {
                clazz.newInstance();
            } catch (InstantiationException e) {
                throw new RuntimeException("Not able to create object", e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Access to constructor denied", e);
            }
        }
        return null;
    }
}
