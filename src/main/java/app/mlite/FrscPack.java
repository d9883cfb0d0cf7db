package app.mlite;

/** A string pack read from a bundled pack file. */
public final class FrscPack extends StringPack {
    public final FrscBuffer buffer;
    public final StringPackInfo info;

    public FrscPack(FrscBuffer buffer, StringPackInfo info) {
        this.buffer = buffer;
        this.info = info;
    }
}
