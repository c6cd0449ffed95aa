package com.server.auditor.ssh.client.models

sealed class SubscriptionPeriodInfo
