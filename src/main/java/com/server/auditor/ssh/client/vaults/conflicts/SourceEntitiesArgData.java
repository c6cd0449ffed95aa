/*
 * A Parcelable pointer to one entity being moved, sent to the conflicts screens alongside the
 * conflicts.
 */
package com.server.auditor.ssh.client.vaults.conflicts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entity of a vault transfer: its table, its id and the vault it comes from.
 */
public class SourceEntitiesArgData implements Parcelable {

    public final String table;
    public final long id;
    public final Long sourceEncryptedWith;

    public SourceEntitiesArgData(String table, long id, Long sourceEncryptedWith) {
        this.table = table;
        this.id = id;
        this.sourceEncryptedWith = sourceEncryptedWith;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(table);
        dest.writeLong(id);
        // writeValue keeps a null source vault, such as that of a new or personal package, as null
        // on the other side. Reading follows the same order: table, id, vault.
        dest.writeValue(sourceEncryptedWith);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SourceEntitiesArgData> CREATOR = new Creator<SourceEntitiesArgData>() {
        @Override
        public SourceEntitiesArgData createFromParcel(Parcel in) {
            return new SourceEntitiesArgData(in.readString(), in.readLong(), (Long) in.readValue(Long.class.getClassLoader()));
        }

        @Override
        public SourceEntitiesArgData[] newArray(int size) {
            return new SourceEntitiesArgData[size];
        }
    };
}
