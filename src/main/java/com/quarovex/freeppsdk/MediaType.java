/*
 * Integer codes for call and conference media kinds, with a check for the four basic kinds.
 */
package com.quarovex.freeppsdk;

public class MediaType {
	
	public static final int MEDIA_AUDIO=1;
	public static final int MEDIA_VIDEO=2;
	
	public static final int MEDIA_AUDIO_CONFERENCE=3;
	public static final int MEDIA_VIDEO_CONFERENCE=4;
	
	public static final int MEIDA_AUDIO_BAND=5;
	public static final int MEIDA_VIDEO_BAND=6;
	
	
	public static final int CALL_AUDIO_TALK = 7;
	
	/**
	 * Accepts only codes 1 to 4. For example, MEIDA_AUDIO_BAND (5) and CALL_AUDIO_TALK (7) reach
	 * the default branch and return false.
	 */
	public static boolean validateMediaType(int _mediatype)
	{
		 switch (_mediatype) {
		 		case MediaType.MEDIA_AUDIO:
				case MediaType.MEDIA_VIDEO:
				case MediaType.MEDIA_AUDIO_CONFERENCE:
				case MediaType.MEDIA_VIDEO_CONFERENCE:
					return true;
				default:
					return false;
		}
	}

}
