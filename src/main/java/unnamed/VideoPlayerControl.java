package unnamed;

/**
 * Playback controls driven by the video controller view.
 */
public interface VideoPlayerControl
{

    /**
     * Start.
     */
    void    start();

    /**
     * Pause.
     */
    void    pause();

    /**
     * Gets the current position.
     *
     * @return the current position
     */
    int     getCurrentPosition();
    /**
     * Seek to.
     *
     * @param pos the pos
     */
    void    seekTo(int pos);
    /**
     * Checks if is playing.
     *
     * @return true, if is playing
     */
    boolean isPlaying();

    /**
     * Checks if is full screen.
     *
     * @return true, if is full screen
     */
    boolean isFullScreen();

    /**
     * Toggle full screen.
     */
    void toggleFullScreen();

    /**
     * Toggle playback.
     */
    void togglePlayback();
}
