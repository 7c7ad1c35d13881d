/*
 * Holds media metadata (id, three texts, icon bitmap and URI, extras and media URI) and converts
 * it to a platform MediaDescription. It parcels itself by writing that description. The
 * description is built on first use and kept in cachedDescription, so later conversions and parcel
 * writes reuse one instance.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaItem implements Parcelable {
   public final String mediaId;
   public final CharSequence title;
   public final CharSequence subtitle;
   public final CharSequence description;
   public final Bitmap iconBitmap;
   public final Uri iconUri;
   public final Bundle extras;
   public final Uri mediaUri;
   public MediaDescription cachedDescription;
   public byte[] extraBytes;

   public MediaItem(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description, Bitmap iconBitmap, Uri iconUri, Bundle extras, Uri mediaUri) {
      this.mediaId = mediaId;
      this.title = title;
      this.subtitle = subtitle;
      this.description = description;
      this.iconBitmap = iconBitmap;
      this.iconUri = iconUri;
      this.extras = extras;
      this.mediaUri = mediaUri;
   }

   // Builds the platform description once and reuses it afterwards.
   public MediaDescription toMediaDescription() {
      // The source fields are final, so a cached description matches them; nothing synchronizes
      // this check, so two threads may each build one.
      MediaDescription cached = this.cachedDescription;
      if (cached != null) {
         return cached;
      } else {
         MediaDescription.Builder builder = new MediaDescription.Builder();
         builder.setMediaId(this.mediaId);
         builder.setTitle(this.title);
         builder.setSubtitle(this.subtitle);
         builder.setDescription(this.description);
         builder.setIconBitmap(this.iconBitmap);
         builder.setIconUri(this.iconUri);
         builder.setExtras(this.extras);
         builder.setMediaUri(this.mediaUri);
         this.cachedDescription = builder.build();
         return this.cachedDescription;
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public String toString() {
      // Null texts print as "null", so title "Song", no subtitle and description "Live" give
      // "Song, null, Live".
      return this.title + ", " + this.subtitle + ", " + this.description;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Only the description is written, so extraBytes is never put into the parcel.
      this.toMediaDescription().writeToParcel(parcel, flags);
   }

   public static final Creator<MediaItem> CREATOR = new ParcelCreatorGroup(22);
}
