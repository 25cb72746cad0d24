/*
 * Builds the codec as a MultiTypeDelegate over two info factories, the generated one followed by
 * the shared defaultSpec stub, and exposes it as codec.
 */
package unnamed;

import java.nio.charset.Charset;

public final class CodecConfig {
    public static final FactoryStub defaultSpec = new FactoryStub(24);

    public final MultiTypeDelegate codec;

    public CodecConfig() {
        SchemaUtil schemaUtil = SchemaUtil.INSTANCE;
        InfoFactory[] factories = {InfoFactories.GENERATED, CodecConfig.defaultSpec};
        MultiTypeDelegate delegate = new MultiTypeDelegate(25, factories);
        Charset charset = EncodingDefaults.CHARSET;
        this.codec = delegate;
    }
}
