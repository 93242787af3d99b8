/*
 * Dialog whose window is set up in onCreate, which runs when it is first shown, giving it the
 * fullscreen window background and the dialog_fullscreen layout.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public final class FullscreenDialog extends Dialog {
    public FullscreenDialog(Context context) {
        super(context);
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window feature is requested before setContentView, which Android requires.
        requestWindowFeature(1);
        getWindow().setBackgroundDrawableResource(R.drawable.ic_fullscreen_window);
        setContentView(R.layout.dialog_fullscreen);
    }
}
