/*
 * Holds a host's fixed id and title plus mutable SSH settings. When the settings are absent, they
 * are created on first request, so callers always get an object to read or change.
 */
package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

/**
 * A host with its SSH settings.
 */
public class Host {

    private final long id;
    private final String title;
    private SshProperties sshProperties;

    public Host(long id, String title, SshProperties sshProperties) {
        this.id = id;
        this.title = title;
        this.sshProperties = sshProperties;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** The host's SSH settings, created empty when it has none. */
    public SshProperties getSafeSshProperties() {
        // The new empty settings are stored, so later calls return the same object and a key set
        // on it stays with the host.
        if (sshProperties == null) {
            sshProperties = new SshProperties(null);
        }
        return sshProperties;
    }

    /** SSH settings of a host: the key it logs in with (null: none). */
    public static class SshProperties {

        private SshKeyDBModel sshKey;

        public SshProperties(SshKeyDBModel sshKey) {
            this.sshKey = sshKey;
        }

        public SshKeyDBModel getSshKey() {
            return sshKey;
        }

        public void setSshKey(SshKeyDBModel sshKey) {
            this.sshKey = sshKey;
        }
    }
}
