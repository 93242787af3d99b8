/*
 * Holds one account's FreePP ID, password, app account and caller number and name as mutable
 * strings, each read and written through its own accessor pair. Nothing is validated, and every
 * field starts as null.
 */
package com.quarovex.freeppstreamsdk.impl;

public class SDKAccount {
	
	private String m_freeppID;
	private String m_password;
	private String m_appAccount;
	private String m_callerNumber;
	private String m_callerName;

	
	public String getAppAccount() {
		return m_appAccount;
	}

	public String getCallerName() {
		return m_callerName;
	}

	public String getCallerNumber() {
		return m_callerNumber;
	}

	/**
	 * The body is empty, so all fields keep their values after this call.
	 */
	public void clear() {
		
	}

	public void setAppAccount( String appAccount ) {
		m_appAccount = appAccount;
	}
	
	public void setCallerName( String callerName) {
		m_callerName = callerName;
	}
	
	public void setCallerNumber( String callerNumber) {
		m_callerNumber = callerNumber;
	}
	
	public void setFreeppID( String freeppID ) {
		m_freeppID = freeppID;
	}
	
	public void setPassword( String password) {
		m_password = password;
	}
	
	public String getFreeppID() {
		return m_freeppID;
	}
	
	public String getPassword( ) {
		return m_password ;
	}

}
