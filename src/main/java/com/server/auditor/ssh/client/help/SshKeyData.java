package com.server.auditor.ssh.client.help;

public class SshKeyData {
}
