package app.mlite;

/** One frame handed to a media sink to write. */
public class Frame {
}
