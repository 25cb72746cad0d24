/*
 * Callback for one extra field of a zip entry, given its header id and data size. For id 1 it
 * rejects a repeated or too-short field. It then calls reader.g() once for each of the
 * uncompressed size, compressed size and local header offset that holds 4294967295, in that order.
 * Other ids are ignored, and any exception propagates unwrapped.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;

public final class Zip64ExtraCallback extends p70 implements IT
{
	/**
	 * Its value flag is shared across calls, so a second id-1 field for the same entry throws.
	 */
	public final DragState zipSource;
	/**
	 * Minimum data size an id-1 field must have.
	 */
	public final long extraLength;
	public final bI0 uncompressedSize;
	public final lH0 reader;
	public final bI0 compressedSize;
	public final bI0 localHeaderOffset;

	public Zip64ExtraCallback(DragState zipSource, long extraLength, bI0 uncompressedSize, lH0 reader, bI0 compressedSize, bI0 localHeaderOffset)
	{
		super(2);
		this.zipSource = zipSource;
		this.extraLength = extraLength;
		this.uncompressedSize = uncompressedSize;
		this.reader = reader;
		this.compressedSize = compressedSize;
		this.localHeaderOffset = localHeaderOffset;
	}

	@Override
	public final Object e(Object headerIdValue, Object dataSizeValue)
	{
		try
		{
			int headerId = ((Number) headerIdValue).intValue();
			long value = ((Number) dataSizeValue).longValue();
			if (headerId == 1)
			{
				DragState seen = this.zipSource;
				if (seen.value)
				{
					throw new IOException("bad zip: zip64 extra repeated");
				}

				// The flag is set before the length check, so a too-short field still counts as
				// seen.
				seen.value = true;
				if (value < this.extraLength)
				{
					throw new IOException("bad zip: zip64 extra too short");
				}

				// 4294967295 marks a value that is stored in the zip64 extra field
				bI0 field = this.uncompressedSize;
				// The order matters: with only the compressed size at 4294967295, the first g()
				// result goes to the compressed size and no other call is made.
				field.n = field.n == 4294967295L ? this.reader.g() : field.n;
				field = this.compressedSize;
				value = field.n;
				lH0 source = this.reader;
				field.n = value == 4294967295L ? source.g() : value;
				field = this.localHeaderOffset;
				field.n = field.n == 4294967295L ? source.g() : field.n;
			}

			return Unit.INSTANCE;
		}
		catch (Throwable e)
		{
			// rethrow always throws, so this outer throw is never reached and only ends the method
			// for Java's flow rules.
			throw rethrow(e);
		}
	}

	// rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The generic cast is erased, so the original Throwable, including IOException, leaves
		// unchanged without being declared.
		throw (T) thrown;
	}
}
