package app.mlite;

/** One encoded sample of a track, added to a media sink at a track index. */
public class Sample {
}
