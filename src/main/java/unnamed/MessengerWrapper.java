/*
 * Wraps a Messenger created from a binder so it can be parceled and compared, with equality and
 * hash code both taken from the underlying binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerWrapper implements Parcelable {
    public static final Creator<MessengerWrapper> CREATOR = new ParcelCreatorSet(2);
    public final Messenger messenger;

   public MessengerWrapper(IBinder binder) {
      this.messenger = new Messenger(binder);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // Two wrappers are equal when their binders are equal; null gives false, and another type
      // also gives false through the caught ClassCastException.
      if (other != null) {
         try {
            result = this.messenger.getBinder().equals(((MessengerWrapper)other).messenger.getBinder());
         } catch (ClassCastException e) {
            return false;
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return this.messenger.getBinder().hashCode();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Only the binder is written, so the reader must build the Messenger again from it.
      parcel.writeStrongBinder(this.messenger.getBinder());
   }
}
