/*
 * Holds the enums that analytics events carry, in a class that cannot be instantiated.
 * AnalyticsTracker logs each constant by its name, so renaming one changes what is recorded.
 */
package tracking;

/**
 * The values analytics events carry.
 */
public final class AnalyticsEvents {

    private AnalyticsEvents() {
    }

    public enum TeamVaultSetupSource { VAULT_PICKER, CONTEXT_MULTISELECT_KEYCHAIN, CONTEXT_KEYCHAIN }

    public enum ContextMenuSource { KEYCHAIN_MULTIMINUSSELECT_CONTEXT_MENU, KEYCHAIN_CONTEXT_MENU }

    public enum ContextMenuEntity { KEYCHAIN_MULTIMINUSSELECT, SSH_KEY, IDENTITY }

    public enum KeychainAction { DELETE }

    public enum KeychainEntityType { IDENTITY, SSH_KEY, SSH_CERTIFICATE, BIOMETRIC_KEY }

    public enum KeychainPlace { KEY_PICKER, KEYCHAIN }

    public enum KeyAddMethod { GENERATE, PASTE, IMPORT }

    public enum TransferAction { COPY, MOVE }

    /**
     * VaultTransferTrackingMapper derives TransferTarget from isPersonalTarget and TransferVault
     * from encryptedWith; the same-named constants stay separate types.
     */
    public enum TransferTarget { PERSONAL_VAULT, TEAM_VAULT }

    public enum TransferVault { PERSONAL_VAULT, TEAM_VAULT }

    public enum TransferEntityType { IDENTITY, SSH_KEY, MIXED }

    public enum TransferPlace { CONTEXT_MENU }

    public enum MultiSelectScreen { KEYCHAIN }
}
