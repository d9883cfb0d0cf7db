package app.mlite;

/** Marker of the cached reads of the contacts (the contact table, see TableNames). */
public interface ContactCacheKey {
}
