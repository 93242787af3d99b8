/*
 * Shows a rating screen for a Doctor passed in the launching intent under the "doctor" extra. The
 * doctor's full name, current title and avatar fill the header, and a five-star bar starts at
 * three stars and moves in whole-star steps. The layout comes from getLayoutId rather than a
 * setContentView call here, and the back action is set to FinishScoringListener. Glide loads the
 * avatar as a bitmap and delivers it to ScoringBitmapCallback, and getAvatarImage exposes the
 * private image view to classes outside this one.
 */
package vn.elvefen.gongyi_member.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import unnamed.FinishScoringListener;
import unnamed.ScoringBitmapCallback;
import com.bumptech.glide.Glide;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.object.Doctor;

public class ScoringActivity extends BaseActivityAbs implements View.OnClickListener {
    private TextView subtitleText;
    private TextView nameText;
    private TextView descriptionText;
    private ImageView avatarImage;
    private RatingBar ratingBar;
    private Doctor doctor;
    private TextView titleText;
    private Button submitButton;

    public static ImageView getAvatarImage(ScoringActivity activity) {
        return activity.avatarImage;
    }
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_scoring;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        subtitleText = (TextView) findViewById(R.id.feature_title);
        nameText = (TextView) findViewById(R.id.username);
        descriptionText = (TextView) findViewById(R.id.user_position);
        titleText = (TextView) findViewById(R.id.scoring_title);
        submitButton = (Button) findViewById(R.id.scoring_next);
        avatarImage = (ImageView) findViewById(R.id.avatar_user);
        ratingBar = (RatingBar) findViewById(R.id.ratingbar);

        // getParcelableExtra returns null when the extra is missing, and the header views then
        // keep their layout values.
        doctor = getIntent().getParcelableExtra("doctor");

        setTitle(getString(R.string.scoring_title2));

        backAction = new FinishScoringListener(this);

        if (null != doctor) {
            nameText.setText(doctor.getFullName());
            descriptionText.setText(doctor.currentTitle);

            String url = doctor.avatar.toString();

            // Only a string longer than five characters goes to Glide, so shorter values leave the
            // avatar view as laid out.
            if (url.length() > 5)
                Glide.with(this).load(url).asBitmap().into(new ScoringBitmapCallback(this));
        }

        // With five stars and a step of 1.0 the bar reports whole values from 0 to 5, starting at
        // 3.
        ratingBar.setNumStars(5);
        ratingBar.setRating(3.0f);
        ratingBar.setStepSize(1.0f);
    }
}
