package com.quarovex.freeppsdk;

/**
 * Content types of FreePP messages; toString gives the MIME text that is sent and stored.
 * "text/plainhold" marks a placeholder sent ahead of a file.
 */
public enum MimeType {
	TEXT_PLAIN("text/plain"),
	TEXT_PLAIN_HOLD("text/plainhold"),
	IMAGE_BMP("image/bmp"),
	IMAGE_JPEG("image/jpeg"),
	IMAGE_JPG("image/jpg"),
	IMAGE_PNG("image/png"),
	AUDIO_3GP("audio/3gp"),
	AUDIO_AAC("audio/aac"),
	AUDIO_AMR("audio/amr"),
	AUDIO_mp3("audio/mp3"),
	VIDEO_ASF("video/asf"),
	VIDEO_AVI("video/avi"),
	VIDEO_MOV("video/mov"),
	VIDEO_MP4("video/mp4"),
	VIDEO_MPEG("video/mpeg"),
	APPLICATION_JSON("application/json"),
	APPLICATION_MSWORD("application/msword"),
	APPLICATION_PDF("application/pdf"),
	APPLICATION_OCTET_STREAM("application/octet-stream");

	private final String m_value;

	MimeType(String value) {
		m_value = value;
	}

	/**
	 * Case-insensitive; an unknown or null type is application/octet-stream.
	 */
	public static MimeType buildMimeType(String value) {
		for (MimeType type : values()) {
			if (type.m_value.equalsIgnoreCase(value)) {
				return type;
			}
		}
		return APPLICATION_OCTET_STREAM;
	}

	/** Everything but text is sent as a file. */
	public boolean isFile() {
		return !m_value.startsWith("text/");
	}

	@Override
	public String toString() {
		return m_value;
	}
}
