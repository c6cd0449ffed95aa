/*
 * Names the two list sort orders; renaming a constant stops stored choices from matching.
 */
package sorting;

/**
 * Sort orders of a list; the constant's name is what the preferences keep.
 */
public enum SortType {
    ByDate,
    ByName
}
