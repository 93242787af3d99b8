package com.quarovex.freeppsdk;

/**
 * A chat message sent to a group: a one-to-one message plus the group and moment ids.
 */
public class GroupMessage extends OneToOneMessage {
	protected String m_groupId;
	protected String m_momentId;

	public GroupMessage(String groupId, String momentId, MimeType mimeType, String sender,
			String messageId, String textContent, int createTime, String attachment,
			String mediaInfo, String holdMsgID) {
		super(mimeType, sender, messageId, textContent, createTime, attachment, mediaInfo, holdMsgID);
		m_groupId = groupId;
		m_momentId = momentId;
	}
}
