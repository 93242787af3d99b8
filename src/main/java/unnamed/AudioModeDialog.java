/*
 * Dialog with a radio group for choosing the audio mode. The constructor reads the SDK parameter
 * key.audio.mode and checks the matching radio button. Only after that does it attach
 * AudioModeCheckListener, which handles the user's later choices.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.quarovex.freeppsdk.FreeppSDK;

public final class AudioModeDialog extends Dialog {
    Context context;
    int currentMode;
    /**
     * Mode codes compared with the parsed SDK value; 3 has no button. Because they are final
     * fields with constant values, they can serve as case labels.
     */
    private final int modeDefault = 0;
    private final int modeSpeaker = 1;
    private final int modeHeadset = 2;
    private final int modeMute = 4;

    public AudioModeDialog(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(
                getContext().getResources().getColor(android.R.color.transparent)));
        setContentView(R.layout.dialog_mode);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(true);

        this.context = context;

        RadioGroup modeGroup = (RadioGroup) findViewById(R.id.modeGroup);
        try {
            // A missing or non-numeric parameter ends in the catch, which sets -1 and leaves no
            // button checked.
            currentMode = Integer.parseInt(FreeppSDK.getInstance().getParameter("key.audio.mode"));
        } catch (Exception e) {
            e.getMessage();
            currentMode = -1;
        }

        if (currentMode != -1) {
            // A value other than 0, 1, 2 or 4 also leaves every button unchecked.
            switch (currentMode) {
                case modeDefault:
                    modeGroup.check(R.id.defaultMode);
                    break;
                case modeSpeaker:
                    modeGroup.check(R.id.speakerMode);
                    break;
                case modeHeadset:
                    modeGroup.check(R.id.headsetMode);
                    break;
                case modeMute:
                    modeGroup.check(R.id.muteMode);
                    break;
            }
        }

        // Attached after the initial check, so checking the saved mode does not fire the change
        // listener.
        modeGroup.setOnCheckedChangeListener(new AudioModeCheckListener(this));
    }
}
