/*
 * Holds a content length and type, and FACTORY creates empty instances.
 */
package app.mlite;

public final class LengthResponseBody extends BodyBase {

    public static final BodyFactory FACTORY = new ResponseBodyFactory();
    public long contentLength;
    public String contentType;
}
