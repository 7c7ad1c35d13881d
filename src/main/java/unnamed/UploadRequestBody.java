/*
 * Upload body for a React Native request that streams a local file or content URI. The constructor
 * settles the MIME type and, when it can, the byte count; contentLength reports -1 when the count
 * stayed null, and writeTo opens the URI on each call and copies it whole into the sink. Checked
 * exceptions pass through sneakyThrow unwrapped.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Locale;

public final class UploadRequestBody extends RequestBodyBase {

  public UploadRequestBody(ReactApplicationContext context, UploadOptions config) {
    super();
    try {
      String fileUriString = config.uri;
      this.context = context;
      this.request = config;

      String requestedMime = config.mimeType;
      // A null or blank requested type counts as absent, so detection runs next: resolver type,
      // then filename extension, then application/octet-stream.
      String resolvedMime =
          (requestedMime != null && !StringUtil.isBlank(requestedMime)) ? requestedMime : null;
      if (resolvedMime == null) {
        Uri contentUri = Uris.parse(fileUriString);
        resolvedMime = context.getContentResolver().getType(contentUri);
        if (resolvedMime == null || StringUtil.isBlank(resolvedMime)) {
          resolvedMime = URLConnection.guessContentTypeFromName(config.fileName);
          if (resolvedMime == null) {
            resolvedMime = "application/octet-stream";
          }
        }
      }
      this.mimeType = resolvedMime;

      Uri fileUri = Uris.parse(fileUriString);
      String protocol = fileUri.getScheme();
      String lowerCaseProtocol = protocol != null ? protocol.toLowerCase(Locale.ROOT) : null;

      // A URI without a scheme is treated as a plain file path, the same as file:.
      boolean isFileProtocol = lowerCaseProtocol == null || lowerCaseProtocol.equals("file");
      Long uploadSize = null;
      if (isFileProtocol) {
        String filePath = fileUri.getPath();
        // If the URI yields no path, the raw string is used as the path.
        if (filePath == null) {
          filePath = fileUriString;
        }
        File targetFile = new File(filePath);
        if (!targetFile.exists()) {
          Errors.fail("File does not exist for upload: " + fileUriString);
          // fail() always throws
          throw null;
        }
        uploadSize = targetFile.length();
      } else if (lowerCaseProtocol.equals("content")) {
        AssetFileDescriptor fd =
            context.getContentResolver().openAssetFileDescriptor(fileUri, "r");
        if (fd != null) {
          long length;
          try {
            length = fd.getLength();
          } catch (Throwable th) {
            // Closes the descriptor while keeping th as the primary failure, then rethrows it.
            Closeables.closeFinally(fd, th);
            throw th;
          }
          fd.close();
          // A negative length means the descriptor doesn't know the size.
          if (length >= 0L) {
            this.length = length;
            // Returning here skips the final assignment, so length is still assigned exactly once.
            return;
          }
        }

        // Reached when the descriptor is null or its length negative; if the cursor, its first row
        // or the size column is missing, uploadSize stays null and the length is reported as
        // unknown.
        Cursor sizeCursor =
            context.getContentResolver().query(fileUri, new String[] {OpenableColumns.SIZE}, null, null, null);
        if (sizeCursor != null) {
          try {
            if (sizeCursor.moveToFirst()) {
              int idx = sizeCursor.getColumnIndex(OpenableColumns.SIZE);
              if (idx != -1 && !sizeCursor.isNull(idx)) {
                uploadSize = sizeCursor.getLong(idx);
              }
            }
          } catch (Throwable th) {
            Closeables.closeFinally(sizeCursor, th);
            throw th;
          }
          sizeCursor.close();
        }
      } else {
        Errors.fail("Unsupported upload URI scheme: " + fileUri.getScheme());
        // fail() always throws
        throw null;
      }

      this.length = uploadSize;
    } catch (Throwable th) {
      // Checked exceptions from opening the file or content, such as FileNotFoundException, escape
      // unchanged instead of wrapped.
      throw sneakyThrow(th);
    }
  }

  public final Long length;

  public final String mimeType;

  public final ReactApplicationContext context;

  public final UploadOptions request;

  @Override
  public final long contentLength() {
    // -1 tells the caller the size is unknown.
    return length != null ? length : -1L;
  }

  @Override
  public final MimeType contentType() {
    try {
      return MimeTypeParser.parse(mimeType);
    } catch (IllegalArgumentException e) {
      // A type the parser rejects yields null, meaning no content type.
      return null;
    }
  }

  @Override
  public final void writeTo(DataSink someSink) {
    try {
      InputStream inputStream;
      Uri fileUri;
      String fileUriString = request.uri;
      if (fileUriString.startsWith("/")) {
        fileUri = Uri.fromFile(new File(fileUriString));
      } else {
        Uri parsedUri = Uri.parse(fileUriString);
        String schemeValue = parsedUri.getScheme();
        boolean blankScheme = schemeValue == null || StringUtil.isBlank(schemeValue);
        if (blankScheme) {
          fileUri = Uri.fromFile(new File(fileUriString));
        } else {
          fileUri = parsedUri;
        }
      }
      String scheme = fileUri.getScheme();
      String lowerCaseScheme = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
      // Only content: opens through the resolver; file: and a missing scheme read straight from
      // disk.
      if (lowerCaseScheme != null && !lowerCaseScheme.equals("file")) {
        if (!lowerCaseScheme.equals("content")) {
          Errors.fail("Unsupported upload URI scheme: " + fileUri.getScheme());
          return;
        }
        inputStream = context.getContentResolver().openInputStream(fileUri);
        if (inputStream == null) {
          Errors.fail("Failed to open content URI for upload: " + fileUriString);
          return;
        }
      } else {
        String filePath = fileUri.getPath();
        if (filePath == null) {
          filePath = fileUriString;
        }
        inputStream = new FileInputStream(new File(filePath));
      }
      // Copies the whole stream into the sink; the stream is closed on both paths, with the write
      // error kept primary on failure.
      try {
        someSink.writeAll(IoSources.source(inputStream));
      } catch (Throwable th) {
        Closeables.closeFinally(inputStream, th);
        throw th;
      }
      inputStream.close();
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so any Throwable is thrown unchecked; the RuntimeException return
    // type only lets callers write throw sneakyThrow(th) to end the branch.
    throw (T) thrown;
  }
}
