/*
 * A list entry that SectionedAdapter draws as a section header showing its fixed label.
 */
package unnamed;

public final class HeaderItem extends ListEntry {
    public final String label;

    public HeaderItem(String label) {

        this.label = label;
    }
}
