/*
 * Holds a long creation time, set once by the constructor and read through getCreateTime.
 */
package com.quarovex.freeppsdk;

public class Message {
	protected long m_createTime;

	public Message(long nCreateTime) {
		m_createTime = nCreateTime;
	}

	public long getCreateTime() {
		return m_createTime;
	}
	
}
