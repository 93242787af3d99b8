/*
 * Invitation event for a group: the group id and name, the inviter and the invited member ids,
 * with createTime passed to Message.
 */
package com.quarovex.freeppsdk;

import java.util.Set;

/**
 * Members invited into a group.
 */
public class JoinGroupMessage extends Message {
	protected String m_groupId;
	protected String m_groupName;
	protected String m_inviter;
	protected Set<String> m_members;

	public JoinGroupMessage(String groupId, String groupName, String inviter, Set<String> members,
			int createTime) {
		super(createTime);
		m_groupId = groupId;
		m_groupName = groupName;
		m_inviter = inviter;
		m_members = members;
	}
}
