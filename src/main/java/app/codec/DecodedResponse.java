package app.codec;

/**
 * What BodyCodec.readResponse gives back for a body it has decoded. Nothing in the app implements
 * BodyCodec or reads a member of this yet, so it holds none.
 */
public class DecodedResponse {
}
