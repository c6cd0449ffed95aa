/*
 * Copies entities into a destination vault inside one database transaction, so either every copy
 * is committed or, if any copy throws, none of them is.
 */
package vaultcopy

import vaultentities.TransferEntity

/**
 * Copies entities into another vault.
 */
class EntityCopier {

    companion object {

        /**
         * Stores a copy of each entity in the vault [targetEncryptedWith] before it returns. The
         * copies keep their credentials whatever the destination's [credentialsMode].
         */
        fun copy(entities: List<TransferEntity>, targetEncryptedWith: Long?, credentialsMode: String?) {
            TransferEntity.inTransaction { db -> entities.forEach { it.copyTo(db, targetEncryptedWith) } }
        }
    }
}
