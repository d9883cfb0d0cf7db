package app.mlite;

/** The actions on a NUX page that go to the NUX funnel (logged as the lowercased name). */
public enum NuxAction {
    TURN_ON_CLICKED,
    TURN_OFF_CLICKED,
    NOT_NOW_CLICKED,
    LEARN_MORE_CLICKED,
    CONTINUE_CLICKED
}
