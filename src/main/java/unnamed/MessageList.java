/*
 * Implements the raw List interface over an ArrayList of Identifiable items and a HashMap from
 * each item's getId() to the item. Each method that changes contents updates both, while reads,
 * searches and iteration use the list alone. Objects added or set must be Identifiable, or the
 * cast throws ClassCastException. A duplicate id replaces the earlier map entry, while both items
 * stay in the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class MessageList implements List {
	private final static String TAG = MessageList.class.getSimpleName();

	/**
	 * Holds the display order and decides sizes, positions and equality searches.
	 */
	private ArrayList<Identifiable> items = new ArrayList<Identifiable>();
	/**
	 * Keyed by getId(), so items with equal ids share one entry.
	 */
	private HashMap<String, Identifiable> itemsById = new HashMap<String, Identifiable>();

	/**
	 * Positions outside 0 to size() minus 1 throw IndexOutOfBoundsException, as ArrayList.get
	 * does.
	 */
	public final Identifiable getItem(int position) {
		return items.get(position);
	}

	public final void insertItem(int position, Identifiable item) {
		itemsById.put(item.getId(), item);
		items.add(position, item);
	}

	public final boolean addItem(Identifiable item) {
		itemsById.put(item.getId(), item);
		return items.add(item);
	}

	@Override
	public void add(int position, Object item) {
		this.insertItem(position, (Identifiable) item);
	}

	@Override
	public boolean add(Object item) {
		return this.addItem((Identifiable) item);
	}

	@Override
	public boolean addAll(int position, Collection collection) {
		for (Object o : collection) {
			Identifiable item = (Identifiable) o;
			itemsById.put(item.getId(), item);
		}

		return items.addAll(position, collection);
	}

	@Override
	public boolean addAll(Collection collection) {
		for (Object o : collection) {
			Identifiable item = (Identifiable) o;
			itemsById.put(item.getId(), item);
		}

		return items.addAll(collection);
	}

	public final Identifiable replaceItem(int position, Identifiable item) {
		itemsById.put(item.getId(), item);
		return items.set(position, item);
	}

	@Override
	public void clear() {
		itemsById.clear();
		items.clear();
	}

	@Override
	public boolean contains(Object obj) {
		// Uses equals on the list, not the id map, so an item with a known id but unequal fields
		// is not found.
		return items.contains(obj);
	}

	@Override
	public boolean containsAll(Collection collection) {
		return items.containsAll(collection);
	}

	@Override
	public Object get(int position) {
		return this.getItem(position);
	}

	@Override
	public int indexOf(Object object) {
		return items.indexOf(object);
	}

	@Override
	public boolean isEmpty() {
		return this.items.isEmpty();
	}

	@Override
	public Iterator<Identifiable> iterator() {
		// Removal through this iterator changes items but not itemsById.
		return this.items.iterator();
	}

	@Override
	public int lastIndexOf(Object object) {
		return items.lastIndexOf(object);
	}

	@Override
	public ListIterator<Identifiable> listIterator() {
		return items.listIterator();
	}

	@Override
	public ListIterator<Identifiable> listIterator(int location) {
		return items.listIterator(location);
	}

	@Override
	public Object remove(int position) {
		// Throws for a bad position before the map is touched; the map entry is then dropped by
		// the removed item's id.
		Identifiable item = items.remove(position);
		itemsById.remove(item.getId());
		return item;
	}

	@Override
	public boolean remove(Object object) {
		boolean returnVal = false;

		// Null or non-Identifiable objects return false and change nothing. For others, the map
		// entry is dropped by id even when the list holds no equal item.
		if (object != null && object instanceof Identifiable) {
			Identifiable item = (Identifiable) object;
			itemsById.remove(item.getId());
			returnVal = items.remove(item);
		}
		return returnVal;
	}

	@Override
	public boolean removeAll(Collection collection) {
		for (Object item : collection) {
			if (item != null && item instanceof Identifiable) {
				Identifiable identifiableItem = (Identifiable) item;
				itemsById.remove(identifiableItem.getId());
			}
		}

		return items.removeAll(collection);
	}

	@Override
	public boolean retainAll(Collection collection) {
		// Ids are dropped for items the collection lacks before the list is filtered, and both
		// steps use the collection's contains.
		for (Identifiable item : items) {
			if (!collection.contains(item)) {
				itemsById.remove(item.getId());
			}
		}

		return items.retainAll(collection);
	}

	@Override
	public Object set(int location, Object item) {
		return this.replaceItem(location, (Identifiable) item);
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	public List<Identifiable> subList(int start, int end) {
		// Returns a view backed by items, so writes through it bypass itemsById.
		return items.subList(start, end);
	}

	@Override
	public Object[] toArray() {
		return items.toArray();
	}

	@Override
	public Object[] toArray(Object[] array) {
		return items.toArray(array);
	}

}
