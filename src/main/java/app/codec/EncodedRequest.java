package app.codec;

/**
 * What BodyCodec.writeRequest gives back for a request body it has written. Nothing in the app
 * implements BodyCodec or reads a member of this yet, so it holds none.
 */
public class EncodedRequest {
}
