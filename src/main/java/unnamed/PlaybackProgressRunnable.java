/*
 * Drives the countdown shown while a voice message plays. Each run checks that the playing
 * message's key matches the voice player's playing id, writes the remaining seconds into the voice
 * text and reposts the progress task for one second later. When playback has ended, the player is
 * not playing, or another message is playing, it clears the playing state, restores the message
 * label and the play icon, and removes pending posts of the task.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * Runnable class for playing progress.
 */
public final class PlaybackProgressRunnable implements Runnable {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public PlaybackProgressRunnable(final ChatDoctorActivity2 owner) {
		activity = owner;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void run() {
		if (ChatDoctorActivity2.getPlayingMessage(activity).key
				.equals(ChatDoctorActivity2.getVoicePlayer(activity).playingId)) {
			VoiceMessagePlayer player = ChatDoctorActivity2.getVoicePlayer(activity);
			int total;
			// A null or stopped player gives a total of 0, so the check below fails for any
			// non-negative position and playback is handled as finished.
			if (player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
				total = player.mediaPlayer.getDuration();
			} else {
				total = 0;
			}
			int played = ChatDoctorActivity2.getVoicePlayer(activity).getCurrentPosition();
			
			if (played < total) {
				// Both values are truncated to whole seconds before subtracting. For example,
				// total 15400 ms and played 3900 ms give 15 - 3 = 12, shown as 00:12, and 9
				// remaining is padded to 00:09.
				int seconds = (int) (total / 1000L) - (int) (played / 1000L);
				if (seconds < 10) {
					ChatDoctorActivity2.getVoiceText(activity).setText("00:0" + seconds);
				} else {
					ChatDoctorActivity2.getVoiceText(activity).setText("00:" + seconds);
				}
				// Reposting after 1000 ms keeps the countdown ticking once a second until one of
				// the else branches removes the task.
				ChatDoctorActivity2.getHandler(activity).postDelayed(ChatDoctorActivity2.getVoiceProgressTask(activity), 1000L);
			} else {
				ChatDoctorActivity2.clearVoicePlaying(activity);
				ChatDoctorActivity2.getVoicePlayer(activity).stopIfPlaying();
				ChatDoctorActivity2.getVoiceText(activity).setText(ChatDoctorActivity2.getPlayingMessage(activity).label);
				ChatDoctorActivity2.getHandler(activity).removeCallbacks(ChatDoctorActivity2.getVoiceProgressTask(activity));
				ChatDoctorActivity2.getPlayingIcon(activity).setImageResource(R.drawable.ic_play);
			}
		} else {
			ChatDoctorActivity2.clearVoicePlaying(activity);
			ChatDoctorActivity2.getVoiceText(activity).setText(ChatDoctorActivity2.getPlayingMessage(activity).label);
			ChatDoctorActivity2.getHandler(activity).removeCallbacks(ChatDoctorActivity2.getVoiceProgressTask(activity));
			ChatDoctorActivity2.getPlayingIcon(activity).setImageResource(R.drawable.ic_play);
		}
	}
}
