/*
 * Turns taps on the voice call's on-screen dial pad into key events for the view returned by
 * getEditNote. onClick maps each button id to an Android key code. sendKeyEvent builds a key-down
 * event for that code and passes it to the view's onKeyDown. Ids that match no button are ignored.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.KeyEvent;
import android.view.View;

import vn.elvefen.gongyi_member.activity.CallVoiceActivity2;

public final class DialPadClickListener
        implements android.view.View.OnClickListener
{

    final CallVoiceActivity2 activity;

    private DialPadClickListener(CallVoiceActivity2 callvoiceactivity2)
    {
        activity = callvoiceactivity2;
    }

    /**
     * Public constructor; the byte argument is ignored and the call only delegates to the private
     * constructor.
     */
    public DialPadClickListener(CallVoiceActivity2 callvoiceactivity2, byte byte0)
    {
        this(callvoiceactivity2);
    }

    private void sendKeyEvent(int i)
    {
        // Action 0 is KeyEvent.ACTION_DOWN, so only the down half of a key press is delivered,
        // with no matching key-up.
        KeyEvent keyevent = new KeyEvent(0, i);
        CallVoiceActivity2.getEditNote(activity).onKeyDown(i, keyevent);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        default:
            return;

        // Codes 7 to 16 are KEYCODE_0 to KEYCODE_9, 17 is KEYCODE_STAR and 18 is KEYCODE_POUND;
        // for example key 1 sends 8 and key 0 sends 7.
        case R.id.btnDialPadKey1:
            sendKeyEvent(8);
            CallVoiceActivity2.doNothing();
            return;

        case R.id.btnDialPadKey2:
            sendKeyEvent(9);
            CallVoiceActivity2.doNothing();
            return;

        case R.id.btnDialPadKey3:
            sendKeyEvent(10);
            CallVoiceActivity2.doNothing();
            return;

        case R.id.btnDialPadKey4:
            sendKeyEvent(11);
            CallVoiceActivity2.doNothing();
            return;

        case R.id.btnDialPadKey5:
            sendKeyEvent(12);
            CallVoiceActivity2.doNothing();
            return;

        case R.id.btnDialPadKey6:
            sendKeyEvent(13);
            CallVoiceActivity2.doNothing();
            return;

        case R.id.btnDialPadKey7:
            sendKeyEvent(14);
            CallVoiceActivity2.doNothing();
            return;

        case R.id.btnDialPadKey8:
            sendKeyEvent(15);
            CallVoiceActivity2.doNothing();
            return;

        case R.id.btnDialPadKey9:
            sendKeyEvent(16);
            CallVoiceActivity2.doNothing();
            return;

        case R.id.btnDialPadKeyStar:
            sendKeyEvent(17);
            CallVoiceActivity2.doNothing();
            return;

        case R.id.btnDialPadKey0:
            sendKeyEvent(7);
            CallVoiceActivity2.doNothing();
            return;

        case R.id.btnDialPadKeyHash:
            sendKeyEvent(18);
            break;
        }
        CallVoiceActivity2.doNothing();
    }
}
