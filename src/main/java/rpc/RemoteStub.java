/*
 * Abstract Binder that also implements RemoteInterface and IInterface, declaring only a
 * transaction base of zero.
 */
package rpc;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStub extends Binder implements RemoteInterface, IInterface {
  public static final int TRANSACTION_BASE = 0;
}
