/*
 * Declares a Binder that also implements IInterface, but asBinder and onTransact both throw
 * NoSuchMethodError, so any attempt to get its binder or send it a transaction fails at once.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.telmelix.screenmirror.util.AdsIdentityInfo;

public class zzb extends Binder implements IInterface {
    private static AdsIdentityInfo zzc;

    @Override // android.os.IInterface
    public IBinder asBinder() {
        throw new NoSuchMethodError();
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        throw new NoSuchMethodError();
    }
}
