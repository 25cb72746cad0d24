/*
 * Builds EncodingAwareDataSource objects for a fixed set of encodings, sharing one ContentSource
 * and one ServiceRegistry across every source it creates. create checks the requested encoding
 * against that set before constructing anything. An unsupported encoding therefore fails at once
 * with an IllegalArgumentException whose message lists the supported set.
 */
package unnamed;

import java.util.Set;

public final class EncodingAwareFactory implements EncodingFactory {
    public final Set supportedEncodings;
    public final ContentSource source;
    public final ServiceRegistry factory;

    public EncodingAwareFactory(Set set, ContentSource contentSource, ServiceRegistry serviceRegistry) {
        this.supportedEncodings = set;
        this.source = contentSource;
        this.factory = serviceRegistry;
    }

    public final EncodingAwareDataSource create(String str, Encoding encoding, ContentOptions contentOptions) {
        Set set = this.supportedEncodings;
        if (!set.contains(encoding)) {
            throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.",
                    encoding, set));
        }
        return new EncodingAwareDataSource(this.source, str, encoding, contentOptions, this.factory);
    }
}
