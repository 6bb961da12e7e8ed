/*
 * Client-side binder proxy base: subclasses start a request with newParcel, write their arguments,
 * then send it through one of three transact helpers, each of which recycles the request parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base proxy for a remote binder.
 *
 * <p>Writes the interface token into new parcels and sends transactions to the remote side.
 */
public class RemoteProxy implements IInterface {
  private final IBinder remote;
  private final String descriptor;

  protected RemoteProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  protected final Parcel newParcel() {
    Parcel data = Parcel.obtain();
    // The token lets the receiving side's enforceInterface check reject parcels meant for another
    // interface.
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /**
   * The returned reply belongs to the caller, who must read and recycle it; readException rethrows
   * what the remote side wrote.
   */
  protected final Parcel transactForResult(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, data, reply, 0);
      reply.readException();
    } catch (RuntimeException t) {
      reply.recycle();
      throw t;
    } finally {
      data.recycle();
    }
    return reply;
  }

  protected final void transactVoid(int code, Parcel data) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        remote.transact(code, data, reply, 0);
        reply.readException();
      } finally {
        data.recycle();
        reply.recycle();
      }
    } catch (Throwable t) {
      throw sneakyRethrow(t);
    }
  }

  /**
   * FLAG_ONEWAY sends without a reply parcel and without waiting for the remote side to handle the
   * call.
   */
  protected final void transactOneway(int code, Parcel data) {
    try {
      try {
        remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
      } finally {
        data.recycle();
      }
    } catch (Throwable t) {
      throw sneakyRethrow(t);
    }
  }

  /**
   * T is inferred as RuntimeException at each call, so checked exceptions such as RemoteException
   * pass out undeclared; the cast is erased and never fails.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
    throw (T) t; // rely on vacuous cast
  }
}
