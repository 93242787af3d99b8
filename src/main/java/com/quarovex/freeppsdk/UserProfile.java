package com.quarovex.freeppsdk;

/**
 * Plain holder with package-private fields, so classes in com.quarovex.freeppsdk can fill it without
 * the setters. Every value, including versions and file_server_port, is a String and stays null
 * until set.
 */
public class UserProfile {
	String freepp;
	String userName;
	String nickname;
	String mobile;
	String avatar_version; 
	String profile_version; 
	String file_server;
	String file_server_port;
	
	public String getAvatar_version() {
		return avatar_version;
	}
	public String getFile_server() {
		return file_server;
	}
	public String getFile_server_port() {
		return file_server_port;
	}
	public String getFreepp() {
		return freepp;
	}
	public String getMobile() {
		return mobile;
	}
	public String getNickname() {
		return nickname;
	}
	public String getProfile_version() {
		return profile_version;
	}
	public String getUserName() {
		return userName;
	}
	public void setAvatar_version(String avatar_version) {
		this.avatar_version = avatar_version;
	}
	public void setFile_server(String file_server) {
		this.file_server = file_server;
	}
	public void setFile_server_port(String file_server_port) {
		this.file_server_port = file_server_port;
	}
	public void setFreepp(String freepp) {
		this.freepp = freepp;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setProfile_version(String profile_version) {
		this.profile_version = profile_version;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
