/*
 * A labelled entry whose checked flag chooses the check or uncheck image.
 */
package unnamed;

public final class SelectableItem extends ListEntry {
    public String label;
    public boolean checked;

    public SelectableItem(String label) {

        this.label = label;
    }
}
