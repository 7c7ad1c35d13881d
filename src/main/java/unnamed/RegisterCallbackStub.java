/*
 * Binder endpoint that receives one registration result over IPC and hands it to a
 * RegistrationCallback. onTransact acts only on FIRST_CALL_TRANSACTION, reads an optional Status,
 * a registration id and optional ExtraData in that order, rejects leftover bytes, then calls
 * onSuccess or onFailure depending on the status code.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

/** Stub that implements the server callback RPC of [IRegisterCallback]. */
public final class RegisterCallbackStub extends Binder implements IInterface {

  public final RegistrationCallback callback;

  public RegisterCallbackStub(RegistrationClient clientRef, RegistrationCallback resultCallback) {
    this.callback = resultCallback;
    // clientRef is only null-checked, not kept.
    Objects.requireNonNull(clientRef);
    // Registers the descriptor that getInterfaceDescriptor returns, which onTransact then enforces
    // on incoming parcels.
    attachInterface(this, "com.google.android.gms.cloudmessaging.internal.IRegisterCallback");
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int transactionId, Parcel parcel, Parcel reply, int flags)
      throws RemoteException {

    // Codes above the user range go to Binder's default handling; if it declines, the check below
    // returns false.
    if (transactionId > IBinder.LAST_CALL_TRANSACTION) {
      if (super.onTransact(transactionId, parcel, reply, flags)) {
        return true;
      }
    } else {
      parcel.enforceInterface(getInterfaceDescriptor());
    }
    if (transactionId != IBinder.FIRST_CALL_TRANSACTION) {

      return false;
    }
    // An int of 0 marks an absent parcelable; any other value means its fields follow.
    Status status =
            (((parcel.readInt() == 0) ? null : Status.CREATOR.createFromParcel(parcel))
                );
    String registrationId = parcel.readString();
    ExtraData metadata =
            (((parcel.readInt() == 0) ? null : ExtraData.CREATOR.createFromParcel(parcel))
                );
    // Bytes left unread mean the sender wrote a different layout, so the call fails rather than
    // acting on it.
    int dataAvail = parcel.dataAvail();
    if (dataAvail > 0) {
      StringBuilder msg = new StringBuilder(String.valueOf(dataAvail).length() + 45);
      msg.append("Parcel data not fully consumed, unread size: ").append(dataAvail);
      throw new BadParcelableException(msg.toString());
    }
    int statusCode = status.code;
    // A status code of zero or below goes to onSuccess with the registration id.
    if (statusCode <= 0) {
      callback.onSuccess(registrationId);
    } else {

      // A non-null resolution picks ApiExceptionResult; otherwise StatusResult wraps the status.
      callback.onFailure(
          status.resolution != null
              ? new ApiExceptionResult(status)
              : new StatusResult(status));
    }
    return true;
  }
}
