/*
 * A Parcelable description of one conflict passed to the conflicts screens, with public final
 * fields. writeToParcel and createFromParcel must use the same field order: host id, title, vault,
 * entity table, entity id, protected-field flag.
 */
package com.server.auditor.ssh.client.vaults.conflicts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One conflict of a vault transfer: a host left in another vault that uses a moved entity. An
 * identity holds the host's credentials, its protected fields, so its conflicts are
 * protected-field conflicts.
 */
public class ConflictsArgData implements Parcelable {

    public final long hostId;
    public final String hostTitle;
    public final Long hostEncryptedWith;
    public final String entityTable;
    public final long entityId;
    public final boolean isProtectedField;

    public ConflictsArgData(long hostId, String hostTitle, Long hostEncryptedWith, String entityTable,
                            long entityId, boolean isProtectedField) {
        this.hostId = hostId;
        this.hostTitle = hostTitle;
        this.hostEncryptedWith = hostEncryptedWith;
        this.entityTable = entityTable;
        this.entityId = entityId;
        this.isProtectedField = isProtectedField;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(hostId);
        dest.writeString(hostTitle);
        // writeValue keeps a null vault as null and readValue restores it; writeLong could not
        // carry a null.
        dest.writeValue(hostEncryptedWith);
        dest.writeString(entityTable);
        dest.writeLong(entityId);
        // The boolean goes as 1 or 0; on reading, any nonzero value counts as true.
        dest.writeInt(isProtectedField ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConflictsArgData> CREATOR = new Creator<ConflictsArgData>() {
        @Override
        public ConflictsArgData createFromParcel(Parcel in) {
            // Arguments are read in the written order; reordering only one side would shift every
            // later field.
            return new ConflictsArgData(in.readLong(), in.readString(),
                    (Long) in.readValue(Long.class.getClassLoader()), in.readString(), in.readLong(), in.readInt() != 0);
        }

        @Override
        public ConflictsArgData[] newArray(int size) {
            return new ConflictsArgData[size];
        }
    };
}
