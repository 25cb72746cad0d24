/*
 * Decodes an animated GIF held in a ByteBuffer into a Glide drawable result. b accepts a buffer
 * only when the lW.b option is false and the header parsers report GIF. a takes a kW parser from a
 * static pool and resets it onto a read-only little-endian view of the buffer. It then runs
 * decodeFrames and returns the parser to the pool afterwards. decodeFrames reads the header, picks
 * the bitmap config and sample size, and decodes the first frame before wrapping the decoder. It
 * returns null whenever the header or the first frame is unusable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

public final class BufferGifDecoder implements sK0 {
   /**
    * Both pools are static, so every decoder instance shares them, and the instance fields just
    * point at these objects.
    */
   public static final oH ARRAY_POOL = new oH(29);
   public static final rm0 BUFFER_POOL = new rm0(8);
   public final Context appContext;
   public final rm0 bufferPool;
   public final oH arrayPool;
   public final sc1 gifDecoderProvider;
   public final ArrayList parsers;

   public BufferGifDecoder(Context context, ArrayList parsers, ij bitmapPool, eA byteArrayPool) {
      this.appContext = context.getApplicationContext();
      this.parsers = parsers;
      this.arrayPool = ARRAY_POOL;
      this.gifDecoderProvider = new sc1(bitmapPool, byteArrayPool, false);
      this.bufferPool = BUFFER_POOL;
   }

   @Override
   public final pK0 a(Object source, int width, int height, xu0 options) {
      ByteBuffer buffer = (ByteBuffer)source;
      rm0 pool = this.bufferPool;
      kW parser;
      // The pool's ArrayDeque is polled under the pool's lock, and a new kW is created when the
      // pool is empty.
      synchronized(pool) {
         kW pooled = (kW)((ArrayDeque)pool.u).poll();
         if(pooled == null) {
            parser = new kW();
         } else {
            parser = pooled;
         }

         // Pooled parsers are reused, so all state left by a previous buffer is cleared before the
         // parser is pointed at the new one.
         parser.b = null;
         Arrays.fill(parser.a, (byte)0);
         parser.c = new jW();
         parser.d = 0;
         // The read-only duplicate has its own position and byte order, so the position and order
         // set here leave the caller's buffer untouched.
         ByteBuffer readOnly = buffer.asReadOnlyBuffer();
         parser.b = readOnly;
         ((Buffer)parser.b).position(0);
         parser.b.order(ByteOrder.LITTLE_ENDIAN);
      }

      // The finally block returns the parser to the pool even when decodeFrames throws.
      try {
         return this.decodeFrames(buffer, width, height, parser, options);
      } finally {
         this.bufferPool.B(parser);
      }
   }

   @Override
   public final boolean b(Object source, xu0 options) throws IOException {
      ByteBuffer buffer = (ByteBuffer)source;
      boolean handled;
      decision: {
         lW disableOption = lW.b;
         boolean disabled = ((Boolean)options.c(disableOption)).booleanValue();
         if(!disabled) {
            ArrayList headerParsers = this.parsers;
            ImageHeaderParser$ImageType type = kl1.C(headerParsers, buffer);
            ImageHeaderParser$ImageType gif = ImageHeaderParser$ImageType.GIF;
            if(type == gif) {
               handled = true;
               break decision;
            }
         }

         handled = false;
      }

      return handled;
   }

   public final cW decodeFrames(ByteBuffer buffer, int width, int height, kW parser, xu0 options) {
      int logTimeBase = Lb0.a;
      SystemClock.elapsedRealtimeNanos();

      try {
         jW header = parser.b();
         int frameCount = header.c;
         // A header with no frames, or with a nonzero status, ends decoding with null.
         if(frameCount <= 0) {
            return null;
         }

         int status = header.b;
         if(status != 0) {
            return null;
         }

         Bitmap.Config config;
         lW formatOption = lW.a;
         if(options.c(formatOption) == Gz.PREFER_RGB_565) {
            config = Bitmap.Config.RGB_565;
         } else {
            config = Bitmap.Config.ARGB_8888;
         }

         // Downsample by the largest power of two that still covers the target size.
         int sampleSize = Math.min(header.g / height, header.f / width);
         // Example: a header with g=300 and f=400, requested at 100x100, gives min(3, 4)=3 and
         // highestOneBit gives 2. A target larger than the GIF gives 0, which max raises to 1.
         if(sampleSize == 0) {
            sampleSize = 0;
         } else {
            sampleSize = Integer.highestOneBit(sampleSize);
         }

         sampleSize = Math.max(1, sampleSize);
         Log.isLoggable("BufferGifDecoder", 2);
         oH decoderFactory = this.arrayPool;
         sc1 provider = this.gifDecoderProvider;
         decoderFactory.getClass();
         cV0 decoder = new cV0(provider, header, buffer, sampleSize);
         decoder.c(config);
         // The index k is stepped forward by one, wrapping at decoder.l.c, before decoder.b()
         // reads the first frame.
         decoder.k = (decoder.k + 1) % decoder.l.c;
         Bitmap firstFrame = decoder.b();
         // When no first frame can be produced, the method returns null instead of a drawable.
         if(firstFrame == null) {
            return null;
         }

         // The application context stored by the constructor, not the caller's, is used to get the
         // Glide instance.
         com.bumptech.glide.a glide = com.bumptech.glide.a.b(this.appContext);
         iW frameLoader = new iW(glide, decoder, width, height, firstFrame);
         i9 drawableState = new i9(2, frameLoader);
         bW drawable = new bW(drawableState);
         return new cW(drawable, 0);
      } finally {
         // The timing read runs only when verbose logging (level 2) is enabled for this tag, and
         // its value is not kept.
         boolean loggable = Log.isLoggable("BufferGifDecoder", 2);
         if(loggable) {
            SystemClock.elapsedRealtimeNanos();
         }

      }
   }
}
