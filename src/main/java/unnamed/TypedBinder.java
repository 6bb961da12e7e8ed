package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A binder implementation that verifies the interface descriptor before dispatching on
 * transaction codes.
 */
public class TypedBinder extends Binder implements IInterface {
  /**
   * Registers this object as the local interface for the descriptor, so queries in the same
   * process skip the proxy.
   */
  protected TypedBinder(String name) {
    attachInterface(this, name);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above 0x00ffffff are left to Binder first; all others must carry this interface's
    // descriptor.
    if (code <= 0x00ffffff) {
      data.enforceInterface(getInterfaceDescriptor());
    } else {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    }
    return dispatchTransact(code, data, reply);
  }

  /**
   * Handles a transaction after the interface check; returns whether it was handled.
   *
   * @see Binder#onTransact(int, Parcel, Parcel, int)
   */
  protected boolean dispatchTransact(int code, Parcel data, Parcel reply) {
    // Handles nothing by default, so every code is reported as unhandled.
    return false;
  }
}
