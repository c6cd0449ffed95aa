/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package errors;

/**
 * A host could not be saved.
 */
public class HostSaveException extends Exception {

    public HostSaveException(String message) {
        super(message);
    }
}
