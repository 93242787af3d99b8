/*
 * Common base type that lets SectionedAdapter hold headers and selectable items in one list.
 */
package unnamed;

public abstract class ListEntry {
}
