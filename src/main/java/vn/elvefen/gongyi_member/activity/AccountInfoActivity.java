/*
 * Account screen. It sets the header title, looks up the account views, and registers this
 * activity as click listener on the back, pencil, credit-arrow, points-arrow and logout views.
 * onClick routes by view id: back finishes the activity, the pencil and points arrow open
 * PointsUsedActivity with TYPE_USED 1 and 0, and the credit arrow opens CreditOfMonthActivity.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import vn.elvefen.gongyi_member.R;

public class AccountInfoActivity extends BaseActivity implements View.OnClickListener {
    public static String TAG = "AccountInfoActivity";

    TextView titleText;
    ImageView backButton;
    TextView accountNameText;
    TextView accountIdText;
    ImageView creditButton;
    TextView pointsText;
    ImageView pointsButton;
    TextView expiryText;
    Button logoutButton;
    private String pendingValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        this.titleText = (TextView) findViewById(R.id.headerTitle);
        titleText.setText(getString(R.string.account));

        backButton = (ImageView) findViewById(R.id.headerLeftImage);
        this.accountNameText = (TextView) findViewById(R.id.account_name);
        // The pencil has no field of its own; only its click listener is set.
        findViewById(R.id.name_pencil_image).setOnClickListener(this);
        this.accountIdText = (TextView) findViewById(R.id.account_id);

        creditButton = (ImageView) findViewById(R.id.arrow_image);
        pointsText = (TextView) findViewById(R.id.points_text);
        pointsButton = (ImageView) findViewById(R.id.pointArrow);
        expiryText = (TextView) findViewById(R.id.expiry_date);
        logoutButton = (Button) findViewById(R.id.logout);

        creditButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        creditButton.setOnClickListener(this);
        pointsButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Routes on the clicked view's id. The pencil and the points arrow open the same screen
        // and differ only in the TYPE_USED extra, 1 for the pencil and 0 for points. Ids not
        // listed fall through to the default branch, which does nothing.
        switch (v.getId()) {
            case R.id.headerLeftImage:
                finish();
                break;
            case R.id.name_pencil_image:
                intent = new Intent(this, PointsUsedActivity.class);
                intent.putExtra("TYPE_USED", 1);
                startActivity(intent);
                break;
            case R.id.pointArrow:
                intent = new Intent(this, PointsUsedActivity.class);
                intent.putExtra("TYPE_USED", 0);
                startActivity(intent);
                break;
            case R.id.arrow_image:
                startActivity(new Intent(this, CreditOfMonthActivity.class));
                break;
            default:
                break;
        }
    }
}
