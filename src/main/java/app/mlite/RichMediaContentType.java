package app.mlite;

/** Kind of media that a rich media send is logged as. */
public enum RichMediaContentType {
    VIDEO
}
