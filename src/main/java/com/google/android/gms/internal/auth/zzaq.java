/*
 * Parcelable request holding one string. It is written in the safe-parcel layout as field 1 (a
 * version int) and field 2 (the string), and zzar reads it back.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.v_2;

@SafeParcelable.a_2(creator = "DeviceMetaDataRequestCreator")
public final class zzaq extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();

    @SafeParcelable.c_2(id = 2)
    public final String zzb;

    @SafeParcelable.h_2(id = 1)
    final int zza;

    @SafeParcelable.b_2
    zzaq(@SafeParcelable.e_2(id = 1) int i, @SafeParcelable.e_2(id = 2) String str) {
        // The version is always stored as 1; the incoming i, including one read from a parcel, is
        // ignored.
        this.zza = 1;
        // str passes through v_2.r before it is kept.
        this.zzb = v_2.r(str);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from a is handed back to b after the fields are written, so every field must
        // be written between those two calls.
        int headerStart = h4.b_2.a(parcel);
        h4.b_2.F(parcel, 1, this.zza);
        h4.b_2.Y(parcel, 2, this.zzb, false);
        h4.b_2.b(parcel, headerStart);
    }

    public zzaq(String str) {
        this(1, str);
    }
}
