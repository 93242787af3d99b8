/*
 * Runnable for the enquiry screen that passes a fixed remote audio file address and that screen's
 * submit button to MediaUtils.loadDurationInto.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.NewEnquiryActivity;

public final class AudioDownloadTask implements Runnable {
    public AudioDownloadTask(NewEnquiryActivity paramNewEnquiryActivity) {
        this.activity = paramNewEnquiryActivity;
    }

    public final void run() {
        new MediaUtils();
        MediaUtils.loadDurationInto("http://media-server.example/media/audio/uploads/music.mp3", activity.submitButton);
    }

    final NewEnquiryActivity activity;
}
