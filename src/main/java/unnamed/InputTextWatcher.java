package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches one exam value input. Text written into it while it has no focus (the adapter's bound
 * value) leaves the cursor at the end, so typing continues after the value.
 */
public final class InputTextWatcher implements TextWatcher {

    final EditText input;

    public InputTextWatcher(EditText input) {
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!input.hasFocus()) {
            input.setSelection(s.length());
        }
    }
}
