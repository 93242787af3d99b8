package com.quarovex.freeppsdk;

/**
 * Delivery receipt for a sent message.
 */
public class MessageOfReciver extends Message {
	protected String m_messageId;

	public MessageOfReciver(int createTime) {
		super(createTime);
	}

	public void setMessageId(String messageId) {
		m_messageId = messageId;
	}
}
