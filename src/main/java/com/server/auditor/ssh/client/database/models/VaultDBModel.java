/*
 * Plain value of one vault row as VaultDBAdapter.getItems reads it. The is_owner flag is not
 * carried here.
 */
package com.server.auditor.ssh.client.database.models;

/**
 * A row of the vaults table. Its id is the {@code encryptedWith} value of the entries it holds.
 */
public class VaultDBModel {

    public final long id;
    public final String title;
    /**
     * Read from the NOT NULL color_index column.
     */
    public final int colorIndex;

    public VaultDBModel(long id, String title, int colorIndex) {
        this.id = id;
        this.title = title;
        this.colorIndex = colorIndex;
    }
}
