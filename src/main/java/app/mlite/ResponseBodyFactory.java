/*
 * Creates a new, empty LengthResponseBody on each call and ignores the call argument.
 */
package app.mlite;

public final class ResponseBodyFactory implements BodyFactory {

    @Override
    public final BodyBase create(Call call) {
        return (new LengthResponseBody());
    }
}
