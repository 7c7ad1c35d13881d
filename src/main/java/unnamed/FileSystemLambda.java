/*
 * Writes the contents held by an Either to a file when invoked as a coroutine block. Bytes are
 * written as given, text is decoded from base64 when the options ask for that encoding and is
 * otherwise encoded as UTF-8. The options also choose between appending and overwriting. An I/O
 * failure comes back as an IllegalStateException, and success returns Unit.
 */
package unnamed;

import android.util.Base64;

import expo.modules.filesystem.FileSystemFile;
import expo.modules.filesystem.WriteOptions;
import expo.modules.kotlin.types.Either;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Kind 3: the block that writes contents (text, base64 text or bytes) to a file. */
public final class FileSystemLambda implements Function2 {
    public final FileSystemTaskOwner owner;
    public final FileSystemFile file;
    public final Either contents;
    public final WriteOptions options;
    public final Continuation completion;
    public final int kind;

    public FileSystemLambda(FileSystemTaskOwner owner, FileSystemFile file, Either contents, WriteOptions options, Continuation completion, int kind) {
        this.owner = owner;
        this.file = file;
        this.contents = contents;
        this.options = options;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Object value = this.contents.value;
        byte[] bytes;
        // A byte array is written unchanged, whatever encoding the options name.
        if (value instanceof byte[]) {
            bytes = (byte[]) value;
        } else if (this.options != null && "base64".equals(this.options.encoding)) {
            bytes = Base64.decode(String.valueOf(value), Base64.DEFAULT);
        } else {
            bytes = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
        }
        // Null options mean the file is overwritten, since append is then false.
        boolean append = this.options != null && this.options.append;
        // try-with-resources closes the stream even when write throws.
        try (FileOutputStream out = new FileOutputStream(this.file.file, append)) {
            out.write(bytes);
        } catch (IOException e) {
            // The message names the file and the cause's message, and the IOException is kept as
            // the cause.
            throw new IllegalStateException("Unable to write " + this.file.file + ": " + e.getMessage(), e);
        }
        return Unit.INSTANCE;
    }
}
