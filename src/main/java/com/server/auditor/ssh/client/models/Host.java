package com.server.auditor.ssh.client.models;

public class Host {
}
