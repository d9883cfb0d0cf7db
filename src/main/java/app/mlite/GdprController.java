package app.mlite;

/** The screen flow that asks for consent; its lock guards the consent state it shows. */
public final class GdprController {
    public final Object lock = new Object();
}
