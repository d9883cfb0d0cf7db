package app.mlite;

/** A person's name and picture URL. */
public final class NamePair {
    public final String name;
    public final String pictureUrl;

    public NamePair(String name, String pictureUrl) {
        this.name = name;
        this.pictureUrl = pictureUrl;
    }
}
