/*
 * Wraps a playback state machine so callbacks such as FadeAnimationListener can reach it.
 */
package app.mlite;

public final class StateMachineHolder {

    public final PlaybackStateMachine controller;

    public StateMachineHolder(PlaybackStateMachine playbackStateMachine) {
        this.controller = playbackStateMachine;
    }
}
