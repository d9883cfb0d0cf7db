package app.mlite;

/**
 * Makes the response-body record of an HTTP call.
 */
public interface BodyFactory {
    BodyBase create(Call call);
}
