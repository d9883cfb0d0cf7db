package app.mlite;

/** Boxed ordinals: the first, second... value of a set of kinds (picker kinds, screen styles). */
public final class EnumOrdinals {
    public static final Integer FIRST = 0;
    public static final Integer SECOND = 1;
    public static final Integer FOURTH = 3;
    public static final Integer FIFTH = 4;

    private EnumOrdinals() {
    }
}
