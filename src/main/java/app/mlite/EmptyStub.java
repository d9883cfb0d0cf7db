package app.mlite;

/**
 * Carries no fields or methods; usable only as a type or instance marker.
 * Class with no members.
 */
public final class EmptyStub {}
