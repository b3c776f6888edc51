/*
 * Receives UiSettingsDelegate calls over binder and dispatches each code to one setter or getter
 * of the subclass; asInterface turns an IBinder into a UiSettingsDelegate, preferring a local
 * object over a proxy. Booleans travel as ints in both directions: a setter reads one int and
 * treats any non-zero value as true, and a getter writes 1 or 0 after the no-exception header.
 * Codes 1 to 8 are setters in the order zoom controls, compass, my-location button, scroll, zoom,
 * tilt, rotate and all gestures, and codes 9 to 15 are the getters in the same order, with none
 * for all gestures.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class UiSettingsDelegateStub extends Binder implements UiSettingsDelegate {
    /**
     * Null in, null out. A binder in this process whose local interface is a UiSettingsDelegate is
     * returned directly, and any other binder is wrapped in a UiSettingsDelegateProxy.
     */
    public static UiSettingsDelegate asInterface(IBinder binder) {
        if (binder == null)
            return null;
        IInterface localInterface = binder
                .queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
        return (localInterface != null && localInterface instanceof UiSettingsDelegate) ? (UiSettingsDelegate) localInterface
                : new UiSettingsDelegateProxy(binder);
    }

    @Override
    public boolean onTransact(int key, Parcel send, Parcel recv, int flags) throws RemoteException {
        // Stays true for every handled code; only the default branch can change it.
        boolean ret = true;
        switch (key) {
            case INTERFACE_TRANSACTION:
                // Answers the descriptor query with the same string that every other case
                // enforces.
                recv.writeString("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                break;
            case 1:
                // Each case checks the token first, so a sender using a different interface fails
                // before any setter runs.
                send.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                // Any non-zero int counts as true; for example, 2 enables zoom controls just as 1
                // does.
                this.setZoomControlsEnabled(send.readInt() != 0);
                recv.writeNoException();
                break;
            case 2:
                send.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                this.setCompassEnabled(send.readInt() != 0);
                recv.writeNoException();
                break;
            case 3:
                send.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                this.setMyLocationButtonEnabled(send.readInt() != 0);
                recv.writeNoException();
                break;
            case 4:
                send.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                this.setScrollGesturesEnabled(send.readInt() != 0);
                recv.writeNoException();
                break;
            case 5:
                send.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                this.setZoomGesturesEnabled(send.readInt() != 0);
                recv.writeNoException();
                break;
            case 6:
                send.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                this.setTiltGesturesEnabled(send.readInt() != 0);
                recv.writeNoException();
                break;
            case 7:
                send.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                this.setRotateGesturesEnabled(send.readInt() != 0);
                recv.writeNoException();
                break;
            case 8:
                send.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                // Code 8 has no getter; no case below reads an all-gestures value back.
                this.setAllGesturesEnabled(send.readInt() != 0);
                recv.writeNoException();
                break;
            case 9:
                send.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                // Declared here and reused by codes 10 to 15, because all case labels share the
                // scope of one switch.
                boolean enabled = this.isZoomControlsEnabled();
                recv.writeNoException();
                // Written after the header, so the reader must call readException before readInt;
                // true becomes 1 and false becomes 0.
                recv.writeInt(enabled ? 1 : 0);
                break;
            case 10:
                send.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                // Assigned before use in every case, so no value carries over from case 9.
                enabled = this.isCompassEnabled();
                recv.writeNoException();
                recv.writeInt(enabled ? 1 : 0);
                break;
            case 11:
                send.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                enabled = this.isMyLocationButtonEnabled();
                recv.writeNoException();
                recv.writeInt(enabled ? 1 : 0);
                break;
            case 12:
                send.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                enabled = this.isScrollGesturesEnabled();
                recv.writeNoException();
                recv.writeInt(enabled ? 1 : 0);
                break;
            case 13:
                send.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                enabled = this.isZoomGesturesEnabled();
                recv.writeNoException();
                recv.writeInt(enabled ? 1 : 0);
                break;
            case 14:
                send.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                enabled = this.isTiltGesturesEnabled();
                recv.writeNoException();
                recv.writeInt(enabled ? 1 : 0);
                break;
            case 15:
                send.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                enabled = this.isRotateGesturesEnabled();
                recv.writeNoException();
                recv.writeInt(enabled ? 1 : 0);
                break;
            default:
                // Any other code, such as 16 or 0, goes to Binder's own handling, and its result
                // is returned.
                ret = super.onTransact(key, send, recv, flags);
        }
        return ret;
    }
}
