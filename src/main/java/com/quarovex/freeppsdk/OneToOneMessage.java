/*
 * Holds one chat message as its constructor receives it: content type, sender, message id, text,
 * attachment, media info and hold id, with createTime passed up to Message. The fields are
 * protected, so GroupMessage reuses them.
 */
package com.quarovex.freeppsdk;

/**
 * A chat message between two users; createTime is in seconds.
 */
public class OneToOneMessage extends Message {
	protected MimeType m_mimeType;
	protected String m_sender;
	protected String m_messageId;
	protected String m_textContent;
	protected String m_attachment;
	protected String m_mediaInfo;
	protected String m_holdMsgID;

	/**
	 * createTime comes fifth, between textContent and attachment, and GroupMessage forwards its
	 * arguments in this same order.
	 */
	public OneToOneMessage(MimeType mimeType, String sender, String messageId, String textContent,
			int createTime, String attachment, String mediaInfo, String holdMsgID) {
		super(createTime);
		m_mimeType = mimeType;
		m_sender = sender;
		m_messageId = messageId;
		m_textContent = textContent;
		m_attachment = attachment;
		m_mediaInfo = mediaInfo;
		m_holdMsgID = holdMsgID;
	}

	public MimeType getMimeType() {
		return m_mimeType;
	}

	public String getSender() {
		return m_sender;
	}

	public String getMessageId() {
		return m_messageId;
	}

	public String getTextContent() {
		return m_textContent;
	}

	public String getHoldMsgID() {
		return m_holdMsgID;
	}
}
