/*
 * Declares no fields or methods; it serves only as a type.
 */
package hostlist;

public class HostListItem {
}
