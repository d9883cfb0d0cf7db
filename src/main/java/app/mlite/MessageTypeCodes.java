/*
 * Converts integer message types 0 to 8 into one-letter analytics codes; type 3 is split into l or
 * s by the ranking key.
 */
package app.mlite;

/**
 * Maps a message type to its short analytics code.
 */
public final class MessageTypeCodes {

    public static String messageTypeCode(int messageType, Object rankingKey) {
        switch (messageType) {
            case 0:
                return "t";
            case 1:
                return "i";
            case 2:
                return "h";
            case 3:
                // rankingKey must be a String holding a decimal long; anything else throws
                // ClassCastException or NumberFormatException.
                String ranking = (String)rankingKey;
                boolean isLikeSticker = LikeStickerUtil.isLikeSticker(Long.parseLong(ranking));
                return (isLikeSticker ? "l" : "s");
            case 4:
                return "a";
            case 5:
                return "f";
            case 6:
                return "g";
            case 7:
                return "v";
            case 8:
                // Type 8 shares the code l with like stickers.
                return "l";
            default:
                throw new IllegalArgumentException(
                        "Unexpected messageType: " + messageType);
        }
    }
}
