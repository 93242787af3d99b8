package com.quarovex.freeppsdk;

import java.util.Set;

/**
 * Members who left a group, with the leave reason.
 */
public class LeaveGroupMessage extends Message {
	protected String m_groupId;
	protected Set<String> m_members;
	protected int m_leaveType;

	public LeaveGroupMessage(String groupId, Set<String> members, int leaveType, int createTime) {
		super(createTime);
		m_groupId = groupId;
		m_members = members;
		m_leaveType = leaveType;
	}
}
