/*
 * Opens a map search for the text shown in the activity's doctor contact view. The text is read at
 * click time, so the search uses whatever contact is on screen when the user taps.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vn.elvefen.gongyi_member.activity.HeathyTubeActivity;

/**
 * Shows the presenting doctor's contact address in a maps app.
 */
public final class ContactClickListener implements View.OnClickListener {

    final HeathyTubeActivity activity;

    public ContactClickListener(HeathyTubeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String address = HeathyTubeActivity.getDoctorContactView(activity).getText().toString();
        // Uri.encode escapes spaces and punctuation in the query; for example, "a b" becomes
        // "a%20b".
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
        activity.startActivity(intent);
    }
}
