package com.quarovex.freeppsdk;

/**
 * Read receipt for a sent message.
 */
public class MessageOfRead extends Message {
	protected String m_messageId;

	public MessageOfRead(int createTime) {
		super(createTime);
	}

	public void setMessageId(String messageId) {
		m_messageId = messageId;
	}
}
