package unnamed;

/**
 * What VoicePlayer last started (VoicePlayer.playState); 0 means stopped.
 */
public final class PlayState {
	public static final int RINGTONE = 1;
	public static final int RINGBACK = 2;
	public static final int WAITING = 3;
	public static final int VOICE_HINT = 4;
}
