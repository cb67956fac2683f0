package rpc;

import android.os.IInterface;

/**
 * The remote service's interface: the calling side (RemoteProxy) and the receiving side
 * (RemoteStub) both carry it.
 */
public interface RemoteInterface extends IInterface {
}
