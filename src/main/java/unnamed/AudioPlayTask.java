/*
 * Runnable that, when run, asks MediaUtils to load the duration of one fixed audio file into the
 * consultation activity's subtitle view, which it reads through the activity's static accessor.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.ConsultationDetailActivity;

public final class AudioPlayTask implements Runnable {
   final ConsultationDetailActivity activity;

   public AudioPlayTask(ConsultationDetailActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void run() {
        new MediaUtils();
        MediaUtils.loadDurationInto("http://api.example/media/audio/uploads/music.mp3", ConsultationDetailActivity.getTextSubtitle(this.activity));
    }
}
