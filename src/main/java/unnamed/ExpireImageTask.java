package unnamed;

/**
 * Looks up the record by key and sourceId and sets extra to "-1" so later binds show it as expired.
 * Nothing is written if no record is found.
 */
final class ExpireImageTask implements Runnable {
	 ExpireImageTask(ImageReceivedViewHolder owner, SyncRecord message){
		this.owner = owner;
		this.message = message;
	}
	final ImageReceivedViewHolder owner;
	final SyncRecord message;
	@Override
	public final void run() {
		SyncRecord m = MessageDao.getMessageBySrcAndMsgId(owner.context, message.key, message.sourceId);
		if(m != null){
			m.extra = "-1";
			MessageDao.updateMessage(owner.context, m);
		}
	}
}
