package unnamed;

/**
 * Listener a VoicePlayer2 can carry for the end of a clip (VoicePlayer2.listener).
 * PlaybackCompletionListener2 reads it but calls nothing on it.
 */
public interface PlaybackListener {
}
