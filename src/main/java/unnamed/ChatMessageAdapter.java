/*
 * Feeds an Android list with chat rows from a MessageList. getItemViewType maps each SyncRecord to
 * one of ten types. getView inflates the matching layout and holder once, stores the holder in the
 * row view's tag, takes it back from the tag when the view is reused, and then calls bind.
 * replaceMessage reloads one message from MessageDao, puts it at the same position and refreshes
 * the list.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Iterator;

/**
 * Adapter that shows each message in one of ten row layouts. The layout depends on the message
 * kind and on whether its destId equals the current user id.
 */
public class ChatMessageAdapter extends BaseAdapter {
	private final static String TAG = ChatMessageAdapter.class.getSimpleName();

	private Context context;
	/**
	 * Compared with each message's destId to choose between the two sides' layouts.
	 */
	private String peerId;
	private MessageList messages;
	/**
	 * Passed unchanged to every holder's bind; the holders shown here do not read it.
	 */
	private boolean compact;

	public ChatMessageAdapter(Context context, MessageList messages,
			String peerId, boolean compact) {
		super();
		this.context = context;
		this.messages = messages;
		this.peerId = peerId;
		this.compact = compact;
	}

	final public void replaceMessage(String mid) {
		SyncRecord message = MessageDao.getMessageByMsgId(context, mid);
		// If the store has no message for this id, the list is left as it is and no refresh is
		// sent.
		if (message == null)
			return;

		// Items are matched by key, not by getId. The index is read before removal so the fresh
		// copy returns to the same place, and the break stops iteration right after the list has
		// changed.
		for (Iterator iterator = messages.iterator(); iterator.hasNext();) {
			Identifiable msg = (Identifiable) iterator.next();
			if (mid.equals(((SyncRecord) msg).key)) {
				int position = messages.indexOf(msg);
				messages.remove(msg);
				messages.insertItem(position, message);
				break;
			}
		}
		// The refresh is sent even when no item's key matched.
		notifyDataSetChanged();
	}

	public int getCount() {
		return messages.size();
	}

	public Object getItem(int position) {
		return messages.getItem(position);
	}

	public long getItemId(int position) {
		// Row ids are positions, so an id changes when messages are inserted or removed above it.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		String contentType = ((SyncRecord) messages.getItem(position)).kind;
		// destId must not be null, because equals is called on it.
		boolean isMine = ((SyncRecord) messages.getItem(position)).destId
				.equals(peerId);
		// TIME is checked before the side, so a separator gets type 9 whatever its destId; trim
		// and case folding also match " time ".
		if (contentType.trim().equalsIgnoreCase("TIME"))
			return 9;
		// CALL_OUT is matched only on this side, and CALL_IN or MISS_CALL only on the other; other
		// kinds fall through to text, 6 here and 2 below. Example: kind "image/png" gives 5 when
		// destId equals peerId and 1 otherwise.
		if (isMine) {
			if (contentType.startsWith("image/"))
				return 5;
			else if (contentType.startsWith("audio/"))
				return 4;
			else if (contentType.equalsIgnoreCase("CALL_OUT"))
				return 7;
			return 6;
		} else {
			if (contentType.startsWith("image/"))
				return 1;
			else if (contentType.startsWith("audio/"))
				return 0;
			else if (contentType.equalsIgnoreCase("CALL_IN"))
				return 3;
			else if (contentType.equalsIgnoreCase("MISS_CALL"))
				return 8;
			return 2;
		}
	}

	public View getView(int position, View view, ViewGroup parent) {
		SyncRecord message = (SyncRecord) messages.getItem(position);
		int type = getItemViewType(position);
		MessageViewHolder holder;
		// A null view means no recycled row, so the layout and holder are made together. Keeping
		// the holder in the tag lets reuse skip findViewById.
		if (view == null) {
			switch (type) {
			case 9:
				view = LayoutInflater.from(context).inflate(
						R.layout.chat_message_item_time, null);
				break;
			case 8:
				view = LayoutInflater.from(context).inflate(
						R.layout.chat_message_item_missed_call_in, null);
				break;
			case 7:
				view = LayoutInflater.from(context).inflate(
						R.layout.chat_message_item_call, null);
				break;
			case 6:
				view = LayoutInflater.from(context).inflate(
						R.layout.chat_message_item_sent, null);
				break;
			case 5:
				view = LayoutInflater.from(context).inflate(
						R.layout.chat_message_item_sent_image, null);
				break;
			case 4:
				view = LayoutInflater.from(context).inflate(
						R.layout.chat_message_item_sent_voice, null);
				break;
			case 3:
				view = LayoutInflater.from(context).inflate(
						R.layout.chat_message_item_received_call, null);
				break;
			case 2:
				view = LayoutInflater.from(context).inflate(
						R.layout.chat_message_item_received, null);
				break;
			case 1:
				view = LayoutInflater.from(context).inflate(
						R.layout.chat_message_item_received_image, null);
				break;
			case 0:
				view = LayoutInflater.from(context).inflate(
						R.layout.chat_message_item_received_voice, null);
				break;
			}
			switch (type) {
			case 9:
				holder = new TimeViewHolder(context, view);
				break;
			case 8:
				holder = new MissCallViewHolder(context, view);
				break;
			case 7:
				holder = new CallOutViewHolder(context, view);
				break;
			case 6:
				holder = new TextSentViewHolder(context, view);
				break;
			case 5:
				holder = new ImageSentViewHolder(context, view);
				break;
			case 4:
				holder = new ChatDoctorHolder(context, view);
				break;
			case 3:
				holder = new CallInViewHolder(context, view);
				break;
			case 2:
				holder = new TextReceivedViewHolder(context, view);
				break;
			case 1:
				holder = new ImageReceivedViewHolder(context, view);
				break;
			case 0:
				holder = new AudioReceivedViewHolder(context, view);
				break;
			default:
				holder = null;
				break;
			}
			view.setTag(holder);
		} else {
			// The casts rely on the framework returning only views of the same type, which holds
			// while getViewTypeCount covers every value that getItemViewType returns.
			switch (type) {
			case 9:
				holder = (TimeViewHolder) view.getTag();
				break;
			case 8:
				holder = (MissCallViewHolder) view.getTag();
				break;
			case 7:
				holder = (CallOutViewHolder) view.getTag();
				break;
			case 6:
				holder = (TextSentViewHolder) view.getTag();
				break;
			case 5:
				holder = (ImageSentViewHolder) view.getTag();
				break;
			case 4:
				holder = (ChatDoctorHolder) view.getTag();
				break;
			case 3:
				holder = (CallInViewHolder) view.getTag();
				break;
			case 2:
				holder = (TextReceivedViewHolder) view.getTag();
				break;
			case 1:
				holder = (ImageReceivedViewHolder) view.getTag();
				break;
			case 0:
				holder = (AudioReceivedViewHolder) view.getTag();
				break;
			default:
				holder = null;
				break;
			}
		}
		holder.bind(message, compact);

		return view;
	}

	/**
	 * Must cover the types 0 through 9; a smaller count would let a row of one type reach another
	 * type's cast.
	 */
	@Override
	public int getViewTypeCount() {
		return 10;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
