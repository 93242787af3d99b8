/*
 * Dialog for previewing a photo. The constructor sets up the window, inflates the layout, looks up
 * the title, image and close button, and shows itself at once, so creating it is enough to display
 * it. DialogBitmapTarget fills imageView later.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public final class PhotoPreviewDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public TextView title;
    ImageView imageView, bt;

    public PhotoPreviewDialog(Context context) {
        super(context);
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(17170445)));
        setContentView(R.layout.dialog_photo_preview);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getWindow();
        // The current window attributes are copied first, so only width and height change when
        // they are set back.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = -1;
        layoutParams.height = -1;
        window.setAttributes(layoutParams);
        this.context = context;
        this.title = ((TextView) findViewById(R.id.photo_preview_title));
        this.bt = ((ImageView) findViewById(R.id.bt));
        this.imageView = ((ImageView) findViewById(R.id.photo_preview_image_view));
        this.bt.setOnClickListener(this);
        // show() runs in the constructor, so the title and image may be set while the dialog is
        // already visible.
        show();
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.bt:
                dismiss();
        }
    }
}
