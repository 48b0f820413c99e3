/*
 * Contract for encoding request bodies into an Okio sink and decoding response bodies.
 */
package app.codec;

import okio.BufferedSink;
import okio.BufferedSource;

public interface BodyCodec {
    EncodedRequest writeRequest(BufferedSink sink, boolean healFull);
    DecodedResponse readResponse(BufferedSource body, boolean healFull);
}
