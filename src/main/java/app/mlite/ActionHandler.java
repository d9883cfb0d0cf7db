package app.mlite;

/** Handles the actions that an inbox unit or profile image plugin raises. */
public interface ActionHandler {
}
