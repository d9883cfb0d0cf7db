package app.mlite;

/** Owns a transition whose epicenter EpicenterRectCallback gives. */
public interface TransitionOwner {
}
