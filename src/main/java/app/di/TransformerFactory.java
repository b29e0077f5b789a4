/*
 * Creates senders only for encodings in a fixed supported set, and hands each one the shared
 * helper and encoder. Any other encoding is rejected with an IllegalArgumentException whose
 * message lists the supported set.
 */
package app.di;

import java.util.Set;

import sending.Encoding;
import sending.Sender;
import sending.SenderFactory;
import sending.Transformer;

public final class TransformerFactory implements SenderFactory {
    public final Set<Encoding> supportedEncodings;

    public final Helper helper;
    public final Encoder encoder;

    public TransformerFactory(final Set<Encoding> supportedEncodings, final Helper helper, final Encoder encoder) {
        this.supportedEncodings = supportedEncodings;
        this.helper = helper;
        this.encoder = encoder;
    }

    @Override
    public <T> Sender<T> create(final String name, final Class<T> clazz, final Encoding encoding, final Transformer<T, byte[]> transformer) {
        // Membership follows the set's equals and hashCode rules, so the encoding must match an
        // element of the set exactly.
        if (this.supportedEncodings.contains(encoding)) {
            // Each call builds a new EncodedTransport; nothing is cached by name or type.
            return new EncodedTransport<T>(this.helper, name, encoding, transformer, this.encoder);
        } else {
            throw new IllegalArgumentException(String.format(
                "%s is not supported byt this factory. Supported encodings are: %s.",
                encoding,
                this.supportedEncodings));
        }
    }
}
