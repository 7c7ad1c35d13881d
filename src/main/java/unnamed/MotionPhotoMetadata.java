/*
 * Immutable value of five long fields with field-by-field equality, a hash that matches it and a
 * readable toString.
 */
package unnamed;

public final class MotionPhotoMetadata implements MetadataEntry {
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    /**
     * The parameters run photo start, photo size, timestamp, video start, video size, which
     * differs from the field declaration order, so callers must pass them positionally in this
     * order.
     */
    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison means only another MotionPhotoMetadata can be equal, and a null
        // argument returns false.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
        return this.photoStartPosition == other.photoStartPosition && this.photoSize == other.photoSize && this.photoPresentationTimestampUs == other.photoPresentationTimestampUs && this.videoStartPosition == other.videoStartPosition && this.videoSize == other.videoSize;
    }

    @Override
    public final int hashCode() {
        // Folds the five hashes in order from photoStartPosition to videoSize, multiplying by 31
        // at each step. The seed 527 equals 17*31, the usual start of 17 already multiplied once.
        return HashCodes.ofLong(this.videoSize) + ((HashCodes.ofLong(this.videoStartPosition) + ((HashCodes.ofLong(this.photoPresentationTimestampUs) + ((HashCodes.ofLong(this.photoSize) + ((HashCodes.ofLong(this.photoStartPosition) + 527) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Motion photo metadata: photoStartPosition=" + this.photoStartPosition + ", photoSize=" + this.photoSize
                + ", photoPresentationTimestampUs=" + this.photoPresentationTimestampUs + ", videoStartPosition="
                + this.videoStartPosition + ", videoSize=" + this.videoSize;
    }
}
