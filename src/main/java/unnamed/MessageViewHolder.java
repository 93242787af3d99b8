/*
 * Single binding call that ChatMessageAdapter.getView makes on each row holder, passing the row's
 * message and the adapter's compact flag.
 */
package unnamed;

public interface MessageViewHolder {
	public void bind(SyncRecord message, boolean compact);
}
