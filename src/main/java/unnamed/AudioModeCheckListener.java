/*
 * Applies the audio mode picked in AudioModeDialog's radio group. The choice is mapped to a
 * numeric mode stored on the dialog, pushed to the SDK under key.audio.mode, saved to member
 * preferences under _Audio_mode, and confirmed with a toast before the dialog closes.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.quarovex.freeppsdk.FreeppSDK;

final class AudioModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final AudioModeDialog dialog;

    AudioModeCheckListener(AudioModeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unrecognised id leaves currentMode as it was, but that value is still re-applied and
        // saved, and the dialog is dismissed; mute maps to 4, not 3.
        switch (checkedId) {
            default:
                break;
            case R.id.defaultMode:
                this.dialog.currentMode = 0;
                break;
            case R.id.speakerMode:
                this.dialog.currentMode = 1;
                break;
            case R.id.headsetMode:
                this.dialog.currentMode = 2;
                break;
            case R.id.muteMode:
                this.dialog.currentMode = 4;
        }
        FreeppSDK.getInstance().setParameter("key.audio.mode", String.valueOf(this.dialog.currentMode));
        MemberPrefs.putMemberString(this.dialog.context, "_Audio_mode", String.valueOf(this.dialog.currentMode));
        Toast.makeText(this.dialog.context, this.dialog.context.getString(R.string.audio_mode_check_toast), Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
    }
}
