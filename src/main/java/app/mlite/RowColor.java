package app.mlite;

/** Accent colours of the account, consent, problem report, help and privacy settings rows. */
public enum RowColor {
    PURPLE(0xFF8A5CFF),
    GRAY(0xFF8A8D91),
    CORAL(0xFFF5533D),
    SKY(0xFF54C7EC);

    /** The colour as ARGB. */
    public final int argb;

    RowColor(int argb) {
        this.argb = argb;
    }
}
