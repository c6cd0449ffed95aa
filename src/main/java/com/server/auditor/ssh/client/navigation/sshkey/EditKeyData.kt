/*
 * A Parcelable bundle of what the key editing flow works on, so it can pass between screens.
 * writeToParcel and the private constructor must keep the same order: key, action, certificate
 * material, key id.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import android.os.Parcel
import android.os.Parcelable
import com.server.auditor.ssh.client.database.models.SshKeyDBModel

/**
 * What the key flow edits: the key, the action ("edit_key_action", "paste_key_action",
 * "paste_certificate_action" or "" for a biometric key), the certificate material and the key's
 * local id (0 for a new key).
 */
class EditKeyData(
    val sshKey: SshKeyDBModel,
    val action: String,
    val certificateMaterial: String,
    val keyId: Int
) : Parcelable {

    /**
     * The key is read with its own creator, so it takes exactly what its writeToParcel wrote; a
     * null string read back becomes an empty one.
     */
    private constructor(parcel: Parcel) : this(
        SshKeyDBModel.CREATOR.createFromParcel(parcel),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        sshKey.writeToParcel(dest, flags)
        dest.writeString(action)
        dest.writeString(certificateMaterial)
        dest.writeInt(keyId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EditKeyData> {
        override fun createFromParcel(parcel: Parcel): EditKeyData = EditKeyData(parcel)

        override fun newArray(size: Int): Array<EditKeyData?> = arrayOfNulls(size)
    }
}
