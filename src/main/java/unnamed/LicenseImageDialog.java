/*
 * Full-screen dialog with a transparent background that shows a doctor license's name and image.
 * Glide loads the image into the zoomable image view through LicenseDialogImageTarget, and the
 * close button dismisses the dialog.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import vn.elvefen.gongyi_member.object.DoctorLicense;
import vn.elvefen.gongyi_member.view.ImageZoom;

public final class LicenseImageDialog extends Dialog implements View.OnClickListener {
    /**
     * Package-visible so that LicenseDialogImageTarget can set the loaded bitmap or the fallback
     * image.
     */
    ImageZoom imageView;
    private Context context;
    private DoctorLicense license;
    private TextView nameText, hintText;
    private ImageView closeButton;

    public LicenseImageDialog(Context context, DoctorLicense license) {
        super(context);

        // The no-title feature must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(
                getContext().getResources().getColor(android.R.color.transparent)));
        setContentView(R.layout.dialog_license_image);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Both dimensions fill the screen, while the other dialogs here wrap their height.
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        this.context = context;
        hintText = (TextView) findViewById(R.id.hintText);
        closeButton = (ImageView) findViewById(R.id.closeButton);
        imageView = (ImageZoom) findViewById(R.id.imageView);
        nameText = (TextView) findViewById(R.id.licenseName);
        this.license = license;

        closeButton.setOnClickListener(this);
        // license must be non-null; its name fills the label.
        nameText.setText(this.license.name);
        // This dialog never shows the hint line.
        hintText.setVisibility(View.GONE);

        // Loads the image as a bitmap into LicenseDialogImageTarget. The image view stays empty until
        // loading succeeds or fails.
        Glide.with(this.context)
                .load(this.license.imageUrl)
                .asBitmap()
                .into(new LicenseDialogImageTarget(this));
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeButton:
                dismiss();
                break;
        }
    }
}
