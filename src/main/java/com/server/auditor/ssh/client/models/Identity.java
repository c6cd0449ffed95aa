/*
 * Immutable keychain row for an identity: its id, title, username, an optional vault id and a
 * shared flag, all set once in the constructor.
 */
package com.server.auditor.ssh.client.models;

/**
 * An identity as the keychain lists it.
 */
public class Identity {

    private final long id;
    private final String title;
    private final String username;
    /**
     * Boxed, so that unlike id it can be null.
     */
    private final Long encryptedWith;
    private final boolean isShared;

    public Identity(long id, String title, String username, Long encryptedWith, boolean isShared) {
        this.id = id;
        this.title = title;
        this.username = username;
        this.encryptedWith = encryptedWith;
        this.isShared = isShared;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public Long getEncryptedWith() {
        return encryptedWith;
    }

    public boolean isShared() {
        return isShared;
    }
}
