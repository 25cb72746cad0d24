/*
 * Flag byte tied to a tag header, built empty, from a raw byte or from encoded flags; except in
 * the empty constructor, bit 0x40 of flags is then set or cleared by whether the registry lists
 * the header's name.
 */
package unnamed;

public final class HeaderFlagAttribute extends FlagAttribute {
    public final TagHeader header;

    public HeaderFlagAttribute(TagHeader tagHeader, EncodedFlags encodedFlags) {
        this.header = tagHeader;
        byte raw = encodedFlags.value;
        byte value = 0;
        // Raw bit 0x20 becomes bit 0x40 and raw bit 0x40 becomes bit 0x80; for example raw 0x60
        // yields 0xC0.
        byte base = (raw & 32) != 0 ? (byte) 64 : (byte) 0;
        value = (byte) ((value & (-2)) | (((raw & 64) == 0 ? 0 : 1) != 0 ? base | Byte.MIN_VALUE : base & 127));
        this.original = value;
        this.flags = value;
        // refreshFlag also masks flags with 127, so bit 0x80 survives only in original.
        refreshFlag();
    }

    public HeaderFlagAttribute(TagHeader tagHeader) {
        this.header = tagHeader;
        // refreshFlag is not called here, so flags stays 0 whatever the registry holds.
        this.original = (byte) 0;
        this.flags = (byte) 0;
    }

    public HeaderFlagAttribute(TagHeader tagHeader, byte value) {
        this.header = tagHeader;
        this.original = value;
        this.flags = value;
        refreshFlag();
    }

    public final void refreshFlag() {
        String str = this.header.name;
        if (FlagRegistry.getInstance().flaggedNames.contains(str)) {
            this.flags = (byte) (((byte) (this.flags | 64)) & 127);
        } else {
            this.flags = (byte) (((byte) (this.flags & (-65))) & 127);
        }
    }
}
