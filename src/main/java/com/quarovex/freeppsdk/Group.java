/*
 * Group data filled through setters; of its fields only the group id can be read back in this
 * class, and the member set is stored as the given reference.
 */
package com.quarovex.freeppsdk;

import java.util.Set;

/**
 * A group chat as the native layer reports it.
 */
public class Group {
	private String groupId;
	private String groupName;
	private String owner;
	private long createTime;
	private Set<String> memberList;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setMemberList(Set<String> memberList) {
		this.memberList = memberList;
	}
}
