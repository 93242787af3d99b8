package unnamed;

/**
 * State of VoiceMessagePlayer; 0 means idle.
 */
public final class PlayerState {
	public static final int PLAYING = 1;
}
