/*
 * Lists six choices; declaration order sets each ordinal, from OnPremiseServers at 0 to Other at
 * 5.
 */
package com.server.auditor.ssh.client.contracts;

/**
 * The device types a user can pick in the manage devices survey.
 */
public enum IntroductoryOfferSurveyManageDeviceType {
    OnPremiseServers,
    NetworkDevices,
    IoTDevices,
    CloudInfrastructure,
    Hardware,
    Other
}
