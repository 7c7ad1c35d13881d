/*
 * Reads an HTTP body of known length through the codec's BodySource, counting down bytesRemaining
 * and calling finishBody when it reaches zero. A length of zero finishes the body at construction.
 * An early end of stream marks the connection unusable and throws ProtocolException. Closing with
 * bytes left first tries to discard them.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource extends BodySource {
   public final HttpStreamCodec owner;
   public long bytesRemaining;

   public FixedLengthSource(HttpStreamCodec codec, long length) {
      super(codec);
      this.owner = codec;
      this.bytesRemaining = length;
      if (length == 0L) {
         this.finishBody();
      }

   }

   @Override
   public void close() {
      if (this.closed) {
         return;
      }

      if(this.bytesRemaining != 0L) {
         TimeUnit.MILLISECONDS.getClass();
         boolean discarded = false;

         try {
            if (false) {
               throw (IOException)null;
            }
            discarded = IoUtil.discard(this, 100);
         } catch (IOException ignored) {
         }

         // A discard that returns false or throws leaves discarded false, so the connection is
         // marked unusable and the body finished.
         if(!discarded) {
             this.owner.connection.markUnusable();
             this.finishBody();
         }
      }

      this.closed = true;
   }

   @Override
   public long read(DataBuffer sink, long byteCount) {
      try {
         sink.getClass();
         // closed ^ true means not closed; reading after close goes to Errors.fail.
         if(this.closed ^ true) {
            long remaining = this.bytesRemaining;
            if(remaining == 0L) {
               return -1L;
            } else {
               // Each read is capped at byteCount and at what remains.
               long read = super.read(sink, Math.min(remaining, byteCount));
               // For a length of 10, read(sink, 8) asks for 8, then the next read asks for min(2,
               // 8) = 2, which reaches zero and finishes the body.
               if (read == -1L) {
                  this.owner.connection.markUnusable();
                  ProtocolException error = new ProtocolException("unexpected end of stream");
                  this.finishBody();
                  throw error;
               } else {
                  this.bytesRemaining -= read;
                  if(this.bytesRemaining == 0L) {
                     this.finishBody();
                  }

                  return read;
               }
            }
         } else {
            Errors.fail("closed");
            return 0L;
         }
      } catch (Throwable thrown) {
         // Any throwable, checked or not, leaves unchanged through rethrow.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
