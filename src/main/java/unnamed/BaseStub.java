/*
 * Server side of a Binder interface, registered under a descriptor; incoming transactions are
 * checked first and then passed to handleTransaction for subclasses to decode.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseStub extends Binder implements IInterface {
  protected BaseStub(String descriptor) {
    this.attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  /**
   * Returning false reports the code as unknown; subclasses override this for their own codes.
   */
  protected boolean handleTransaction(int code, Parcel data, Parcel reply) {
    return false;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above 0x00FFFFFF lie outside the app call range, so the base Binder tries them first;
    // app codes must carry this descriptor's token, or enforceInterface throws.
    if (code > 0x00FFFFFF) { // Android framework transact code
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else { // App custom transact code, check the interface token by ourselves
      data.enforceInterface(this.getInterfaceDescriptor());
    }
    return handleTransaction(code, data, reply);
  }
}
