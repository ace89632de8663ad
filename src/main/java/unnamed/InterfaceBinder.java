/*
 * Binder that registers itself as the local interface for its descriptor and routes incoming
 * transactions to handleTransaction after checking them.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface
{
    public InterfaceBinder(final String descriptor) {
        this.attachInterface((IInterface)this, descriptor);
    }
    
    public boolean handleTransaction(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        throw null;
    }
    
    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        // Codes above 0xFFFFFF are reserved for Binder's own transactions.
        if (n > 16777215) {
            // Binder's own codes go to the base class first; when it returns false the same code
            // still falls through to handleTransaction.
            final boolean onTransact = super.onTransact(n, parcel, parcel2, n2);
            if (onTransact) {
                return onTransact;
            }
        }
        else {
            // Application codes must carry this binder's descriptor, otherwise enforceInterface
            // throws before handleTransaction runs.
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.handleTransaction(n, parcel, parcel2, n2);
    }
    
    @Override
    public final IBinder asBinder() {
        return (IBinder)this;
    }
}
