/*
 * Told when a voice hint ends, fails or is skipped.
 */
package unnamed;

public interface VoiceHintCallback {
	void onHintFinished();
}
