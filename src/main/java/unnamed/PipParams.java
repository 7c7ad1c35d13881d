/*
 * Holds picture-in-picture settings in final fields: auto, can and will entry flags, a blocking
 * flag, an aspect ratio and a source rect hint. copy builds a new instance field by field, taking
 * each value from the existing object or from the arguments according to a bit mask. equals
 * compares all six fields, and toString prints them.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Rational;

public final class PipParams {
    public final boolean autoEnter;
    public final boolean canEnter;
    public final boolean willEnter;
    public final boolean blocksAppFromEntering;
    public final Rational aspectRatio;
    public final Rect rectHint;

    public PipParams(boolean autoEnter, boolean canEnter, boolean willEnter, boolean blocksAppFromEntering, Rational aspectRatio, Rect rectHint) {
        this.autoEnter = autoEnter;
        this.canEnter = canEnter;
        this.willEnter = willEnter;
        this.blocksAppFromEntering = blocksAppFromEntering;
        this.aspectRatio = aspectRatio;
        this.rectHint = rectHint;
    }

    // Each set bit in mask keeps the corresponding value from params instead of the given one.
    public static PipParams copy(PipParams params, boolean autoEnter, boolean canEnter, boolean willEnter, boolean blocksAppFromEntering, Rational aspectRatio, Rect rectHint, int mask) {
        // Bits map as 1 autoEnter, 2 canEnter, 4 willEnter, 8 blocksAppFromEntering, 0x10
        // aspectRatio and 0x20 rectHint. For example, mask 0x11 keeps params' autoEnter and
        // aspectRatio and takes the other four from the arguments, and mask 0 takes all six from
        // the arguments.
        boolean newAutoEnter = (mask & 1) != 0 ? params.autoEnter : autoEnter;
        boolean newCanEnter = (mask & 2) != 0 ? params.canEnter : canEnter;
        boolean newWillEnter = (mask & 4) != 0 ? params.willEnter : willEnter;
        boolean newBlocksAppFromEntering = (mask & 8) != 0 ? params.blocksAppFromEntering : blocksAppFromEntering;
        Rational newAspectRatio = (mask & 0x10) != 0 ? params.aspectRatio : aspectRatio;
        Rect newRectHint = (mask & 0x20) != 0 ? params.rectHint : rectHint;
        params.getClass();
        return new PipParams(newAutoEnter, newCanEnter, newWillEnter, newBlocksAppFromEntering, newAspectRatio, newRectHint);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null || !(o instanceof PipParams)) {
            return false;
        }
        PipParams pipParams = (PipParams) o;
        boolean canEnter = pipParams.canEnter;
        boolean ownCanEnter = this.canEnter;
        // aspectRatio is compared through Equality.areEqual, while rectHint is compared with this
        // instance's rectHint.equals.
        if (ownCanEnter != canEnter || this.willEnter != pipParams.willEnter || this.autoEnter != pipParams.autoEnter || this.blocksAppFromEntering != pipParams.blocksAppFromEntering || !Equality.areEqual(this.aspectRatio, pipParams.aspectRatio) || !this.rectHint.equals(pipParams.rectHint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only autoEnter, canEnter, blocksAppFromEntering and aspectRatio feed the hash. The flags
        // are folded in through HashMixer.mix with 31, and a null aspectRatio adds 0.
        int hash = HashMixer.mix(HashMixer.mix(Boolean.hashCode(this.autoEnter) * 31, 31, this.canEnter), 31, this.blocksAppFromEntering);
        Rational rational = this.aspectRatio;
        return hash + (rational != null ? rational.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed label reads PiPParams, which differs from the class name.
        return "PiPParams(autoEnter=" + this.autoEnter + ", canEnter=" + this.canEnter + ", willEnter=" + this.willEnter + ", blocksAppFromEntering=" + this.blocksAppFromEntering + ", aspectRatio=" + this.aspectRatio + ", rectHint=" + this.rectHint + ")";
    }
}
