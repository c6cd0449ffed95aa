/*
 * A Parcelable pair of a local row id and a model class, so that a list of entities can travel in
 * an intent between screens.
 */
package com.server.auditor.ssh.client.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Names one stored entity: its local id and its model class.
 */
public class TypedEntityIdentifier implements Parcelable {

    private final long idInDatabase;
    private final Class<?> type;

    public TypedEntityIdentifier(long idInDatabase, Class<?> type) {
        this.idInDatabase = idInDatabase;
        this.type = type;
    }

    public Class<?> getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go in this order, id first and then the class as a Serializable, which Class
        // is; createFromParcel must read them in the same order.
        dest.writeLong(idInDatabase);
        dest.writeSerializable(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TypedEntityIdentifier> CREATOR = new Creator<TypedEntityIdentifier>() {
        @Override
        public TypedEntityIdentifier createFromParcel(Parcel in) {
            // Reads in the written order; reordering only one side would hand the long's bytes to
            // the class read.
            return new TypedEntityIdentifier(in.readLong(), (Class<?>) in.readSerializable());
        }

        @Override
        public TypedEntityIdentifier[] newArray(int size) {
            return new TypedEntityIdentifier[size];
        }
    };
}
