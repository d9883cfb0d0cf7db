package app.mlite;

/**
 * The placeholder colour of a picture that is not loaded (or missing): picked from a fixed palette
 * by the key of the person or thread, so the same key always gets the same colour. The type tells
 * what the key names (0 a thread, 2 a user, 5 a tab icon).
 */
public final class AvatarColorResolver {
    public static final int[] DEFAULT_PALETTE = {
        0xFF0084FF, 0xFF44BEC7, 0xFFFFC300, 0xFFFA3C4C, 0xFFD696BB, 0xFF6699CC, 0xFF13CF13, 0xFFFF7E29
    };
    public static final int DEFAULT_COLOR = 0xFFCCD0D5;

    public final int type;
    public final String key;

    public AvatarColorResolver(int type, String key) {
        this.type = type;
        this.key = key;
    }

    public static AvatarColorResolver of(int type, String key) {
        return new AvatarColorResolver(type, key);
    }

    public static AvatarColorResolver resolve(int type, String key) {
        return of(type, key);
    }

    public int getColor() {
        if (key == null || key.isEmpty()) {
            return DEFAULT_COLOR;
        }
        return DEFAULT_PALETTE[Math.floorMod(key.hashCode(), DEFAULT_PALETTE.length)];
    }
}
