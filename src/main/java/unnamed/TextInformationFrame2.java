/*
 * A frame holding one text value. toBytes writes it as UTF-8, and parseBody reads a FrameHeader
 * and then decodes the text with TextDecoder from the same buffer. isEmpty treats whitespace-only
 * text as empty.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class TextInformationFrame2 extends Frame implements FrameBody {
	public String text;

	public TextInformationFrame2(String id, String text) {
		super(id);
		this.text = text;
	}

	@Override
	public byte[] toBytes() throws UnsupportedEncodingException {
		return text.getBytes("UTF-8");
	}

	@Override
	public void parseBody(ByteBuffer byteBuffer) {
		FrameHeader frameHeader = new FrameHeader();
		// The header is parsed from the buffer first, and TextDecoder then receives both the
		// parsed header and the buffer.
		frameHeader.parse(byteBuffer);
		TextDecoder textDecoder = new TextDecoder(frameHeader, byteBuffer);
		this.text = textDecoder.text;
	}

	@Override
	public final String getContent() {
		return this.text;
	}

	@Override
	public TextEncoding getTextEncoding()
	{
		return TextEncoding.TEXT;
	}

	@Override
	public final boolean isEmpty()
	{
		boolean empty;
		// Because of trim(), whitespace-only text counts as empty. Example: "  " is empty, while "
		// a " is not.
		if(this.text.trim().equals("")) {
			empty = true;
		} else {
			empty = false;
		}

		return empty;
	}

	@Override
	public String toString() {
		return this.text;
	}

	public TextInformationFrame2(String id, ByteBuffer byteBuffer) {
		super(id, byteBuffer);
	}
}
