/*
 * Builds, per instance, a TypefaceHolder whose fields array holds CompatUtils.TYPE_24 followed by
 * the one class-wide ProtoConverter, and exposes it as registry.
 */
package unnamed;

import java.nio.charset.Charset;

public final class SerializerConfigHolder {
    public static final ProtoConverter protoConverter = new ProtoConverter(23);
    public final TypefaceHolder registry;

    public SerializerConfigHolder() {
        FieldInfo[] fields = {CompatUtils.TYPE_24, protoConverter};
        TypefaceHolder holder = new TypefaceHolder();
        holder.fields = fields;
        Charset charset = ProtoCharsets.UTF_8;
        this.registry = holder;
    }
}
