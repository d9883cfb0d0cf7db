package app.mlite;

/** Runs the pages of a NUX flow; handed to each page when it is attached. */
public interface NuxFlowController {
}
