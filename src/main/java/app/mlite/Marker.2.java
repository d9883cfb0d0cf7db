package app.mlite;

/**
 * Empty interface; implementing it adds no methods to a type.
 */
public interface Marker { }
