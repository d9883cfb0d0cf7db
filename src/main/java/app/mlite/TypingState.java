/*
 * Two typing states with wire codes 0 and 1. findByValue maps those codes back and returns null
 * for any other code.
 */
package app.mlite;

public enum TypingState implements ThriftEnum {

    IDLE(0),
    TYPING(1);

    public final int value;

    private TypingState(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static TypingState findByValue(int value) {
        if (value == 0) {
            return IDLE;
        } else if (value != 1) {
            return null;
        } else {
            return TYPING;
        }
    }
}
