package unnamed;

/**
 * Listener a VoiceMessagePlayer can carry for the end of a clip (VoiceMessagePlayer.listener).
 * VoiceMessageCompletionListener reads it but calls nothing on it.
 */
public interface PlaybackListener {
}
