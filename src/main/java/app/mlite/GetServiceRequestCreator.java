/*
 * Rebuilds a GetServiceRequest from a Parcel by reading tagged fields up to the end offset from
 * ParcelReader.readHeader. The low 16 bits of each field header select one of fourteen handled
 * ids, 1 to 8 and 10 to 15. These cover three leading ints, two strings, a binder, scope and
 * feature arrays, a Bundle, an Account, two booleans and another int. Any unhandled id is passed
 * to skipUnknown, and the loop relies on each case moving the position forward. Absent fields keep
 * 0, false or null.
 */
package app.mlite;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GetServiceRequest[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        IBinder iBinder = null;
        Scope[] scopeArr = null;
        Bundle bundle = null;
        Account account = null;
        Feature[] featureArr = null;
        Feature[] featureArr2 = null;
        String str = null;
        String str2 = null;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Masking keeps only the low 16 bits as the field id; the full header still goes to
            // each ParcelReader call. Id 9 has no case, so it falls to the default branch.
            switch (65535 & readInt) {
                case 1:
                    i3 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    i4 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    i5 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    // For a non-zero size the binder is read and the position is reset to start
                    // plus size so the next header lines up. A zero size yields a null binder
                    // without reading anything.
                    int size = ParcelReader.readSize(parcel, readInt);
                    int dataPosition = parcel.dataPosition();
                    if (size != 0) {
                        iBinder = parcel.readStrongBinder();
                        parcel.setDataPosition(dataPosition + size);
                    } else {
                        iBinder = null;
                    }
                    break;
                case 6:
                    scopeArr = (Scope[]) ParcelReader.readTypedArray(parcel, readInt, Scope.CREATOR);
                    break;
                case 7:
                    bundle = ParcelReader.readBundle(parcel, readInt);
                    break;
                case 8:
                    account = (Account) ParcelReader.readParcelable(parcel, readInt, Account.CREATOR);
                    break;
                case 10:
                    featureArr = (Feature[]) ParcelReader.readTypedArray(parcel, readInt, Feature.CREATOR);
                    break;
                case 11:
                    featureArr2 = (Feature[]) ParcelReader.readTypedArray(parcel, readInt, Feature.CREATOR);
                    break;
                case 12:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 13:
                    // The int from field 13 is held in i, separate from i3, i4 and i5, which hold
                    // fields 1 to 3.
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 14:
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 15:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknown(parcel, readInt);
                    break;
            }
        }
        ParcelReader.finish(parcel, end);
        // Argument order matches field order with id 9 omitted, so field 13's int is the twelfth
        // argument.
        return new GetServiceRequest(i3, i4, i5, str, iBinder, scopeArr, bundle, account, featureArr, featureArr2, z, i, z2, str2);
    }
}
