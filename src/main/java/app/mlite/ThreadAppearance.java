package app.mlite;

/** A thread's customization: accent colour, background, custom colour and nicknames by id. */
public final class ThreadAppearance {
    public final Integer accentColor;
    public final String backgroundImage;
    public final String customAccentColor;
    public final CompactMap<String, String> nicknames;

    public ThreadAppearance(Integer accentColor, String backgroundImage, String customAccentColor,
            CompactMap<String, String> nicknames) {
        this.accentColor = accentColor;
        this.backgroundImage = backgroundImage;
        this.customAccentColor = customAccentColor;
        this.nicknames = nicknames;
    }
}
