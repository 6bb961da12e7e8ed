/*
 * Client side of a Binder interface. Subclasses build a request with newParcel, then send it
 * through one of three helpers: one returns the reply, one only checks it for a remote exception,
 * and one does not wait at all. Each helper recycles the request parcel it is given.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
  private final IBinder remote;
  private final String descriptor;

  protected BaseProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  /**
   * Every request starts with the interface token, so BaseStub.onTransact on the receiving side
   * can check it with enforceInterface.
   */
  protected final Parcel newParcel() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /**
   * The caller owns the returned reply and must recycle it; readException rethrows an exception
   * written by the remote side, and in that case the reply is recycled here.
   */
  protected final Parcel transactForReply(int transactCode, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(transactCode, data, reply, 0);
      reply.readException();
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    return reply;
  }

  /**
   * Waits for the reply only to surface a remote exception; checked exceptions such as
   * RemoteException are rethrown without being declared.
   */
  protected final void transactAndCheck(int transactCode, Parcel data) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        remote.transact(transactCode, data, reply, 0);
        reply.readException();
      } finally {
        data.recycle();
        reply.recycle();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * FLAG_ONEWAY returns without waiting for the remote side, so no reply parcel is passed.
   */
  protected final void transactOneway(int transactCode, Parcel data) {
    try {
      try {
        remote.transact(transactCode, data, null, IBinder.FLAG_ONEWAY);
      } finally {
        data.recycle();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The type parameter is inferred as RuntimeException at each call site, so the compiler
    // accepts the throw; the return type only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
