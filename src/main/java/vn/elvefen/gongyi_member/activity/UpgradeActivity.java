/*
 * Shows an update prompt whose three controls each delegate to a listener built with this
 * activity. The update label goes to UpgradeBackListener, the later label to UpgradeNoOpListener
 * and the close icon to UpgradeCancelListener. The lifecycle overrides only call through to
 * Activity.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.UpgradeBackListener;
import unnamed.UpgradeCancelListener;
import unnamed.UpgradeNoOpListener;

import vn.elvefen.gongyi_member.R;

public class UpgradeActivity extends Activity {
    private TextView updateButton;
    private TextView subtitleText;
    private TextView laterButton;
    private ImageView closeButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        updateButton = (TextView) findViewById(R.id.update_left_text);
        subtitleText = (TextView) findViewById(R.id.update_title);

        // The label's text and its left-hand icon are set in code, replacing whatever the layout
        // gave it.
        updateButton.setText(getResources().getString(R.string.update_button));
        updateButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fab_go, 0, 0, 0);
        updateButton.setOnClickListener(new UpgradeBackListener(UpgradeActivity.this));

        laterButton = (TextView) findViewById(R.id.update_next_later);
        closeButton = (ImageView) findViewById(R.id.update_close_dialog);

        laterButton.setOnClickListener(new UpgradeNoOpListener(this));
        closeButton.setOnClickListener(new UpgradeCancelListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
