/*
 * General alert dialog with a title, a message, an optional text input, and cancel and confirm
 * buttons whose texts callers can set. typeButton picks the button setup: 1 hides the confirm
 * button and the whole button row, 0 shows the confirm button, and any other value keeps the
 * layout's own visibility. Both buttons only dismiss unless outside code sets its own listener on
 * the public button fields, which replaces this one.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import vn.elvefen.gongyi_member.view.CutomFontTextView;

public final class MessageDialog extends Dialog implements View.OnClickListener {
    /**
     * Public, so code outside the dialog can read the input and replace the buttons' listeners.
     */
    public EditText inputText;
    public Button cancelButton, confirmButton;
    private Context context;
    private TextView titleText, messageText;

    public MessageDialog(Context context, int typeButton) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(
                getContext().getResources().getColor(android.R.color.transparent)));
        setContentView(R.layout.dialog_message);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        this.context = context;
        cancelButton = (Button) findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(this);
        titleText = (CutomFontTextView) findViewById(R.id.titleText);
        messageText = (CutomFontTextView) findViewById(R.id.messageText);
        inputText = (EditText) findViewById(R.id.inputText);
        confirmButton = (Button) findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(this);

        if (typeButton == 1) {
            confirmButton.setVisibility(View.GONE);
            findViewById(R.id.buttonLayout).setVisibility(View.GONE);
        } else if (typeButton == 0){
            confirmButton.setVisibility(View.VISIBLE);
        }
        // Back presses and outside taps do not close it, so it waits for a button.
        setCancelable(false);
    }

    /**
     * Takes a View visibility value such as View.VISIBLE or View.GONE.
     */
    public final void setTitleVisibility(int is) {
        titleText.setVisibility(is);
    }

    /**
     * Overloads Dialog.setTitle for String arguments and writes to the layout's title view,
     * because the window has no title bar.
     */
    public final void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Also takes a View visibility value; the input is shown or hidden per dialog.
     */
    public final void setInputVisibility(int is) {
        inputText.setVisibility(is);
    }

    public final void setMessage(String message) {
        messageText.setText(message);
    }

    public final void setCancelText(String cancelText) {
        cancelButton.setText(cancelText);
    }

    public final void setConfirmText(String confirmText) {
        confirmButton.setText(confirmText);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.confirmButton:
                dismiss();
                break;
        }
    }
}
