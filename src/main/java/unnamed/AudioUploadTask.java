/*
 * Runnable that, when run, passes one fixed audio URL and the enquiry screen's audio view to
 * MediaUtils.loadDurationInto.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.EditEnquiryActivity;

public final class AudioUploadTask
        implements Runnable {
    final EditEnquiryActivity activity;

    public AudioUploadTask(EditEnquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new MediaUtils();
        MediaUtils.loadDurationInto("http://media-api.example/media/audio/uploads/music.mp3", EditEnquiryActivity.getAudioView(this.activity));
    }
}
