/*
 * Displays a doctor's profile from string extras in the starting Intent, filling the name,
 * license, specialty, education, experience, current work, clinic and location views. The
 * education, experience and current-work headings act as toggles that show or hide their value
 * views, and both back buttons call onBackPressed. A HeaderScrollListener receives scroll changes
 * of the ProfileScrollView together with the header view.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.HeaderScrollListener;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.view.ProfileScrollView;

public class ProfileDoctorActivity extends Activity implements  OnClickListener{
	TextView specialtyText;
	TextView clinicText;
	TextView locationText;

	private TextView educationToggle, educationText,
					experienceToggle, experienceText,
					currentToggle, currentText,
					fullNameText, 
					licenseText;
	private Button topBackButton, bottomBackButton;

	private ImageView avatarImage, coverImage;
	
	String doctorId = "";
	String fullName = "";
	String phone = "";
	String education = "";
	String specialty = "";
	String experience = "";
	String clinic = "";
	String location = "";
	String currentWork = "";
	String licenseNumber = "";
	String avatarUrl = "";
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_doctor);

		Intent myIntent = getIntent();
		
		SplashActivity2.disableStrictMode();
		
		// getStringExtra returns null for a missing key, and TextView.setText shows null as empty
		// text, so absent fields appear blank.
		doctorId = myIntent.getStringExtra("id");
		fullName = myIntent.getStringExtra("fullname");
		phone = myIntent.getStringExtra("phone");
		education = myIntent.getStringExtra("education");
		specialty = myIntent.getStringExtra("specialty");
		experience = myIntent.getStringExtra("experience");
		clinic = myIntent.getStringExtra("clinic");
		location = myIntent.getStringExtra("location");
		currentWork = myIntent.getStringExtra("current");
		licenseNumber = myIntent.getStringExtra("license_number");
		avatarUrl = myIntent.getStringExtra("avatar");
		
		//Toggle field
		educationToggle = (TextView) findViewById(R.id.tv_doctor_education);
		educationText = (TextView) findViewById(R.id.tv_doctor_education_values);
		experienceToggle = (TextView) findViewById(R.id.tv_doctor_experience);
		experienceText = (TextView) findViewById(R.id.tv_doctor_experience_values);
		currentToggle = (TextView) findViewById(R.id.tv_doctor_current);
		currentText = (TextView) findViewById(R.id.tv_doctor_current_value);

		//Static field
		specialtyText = (TextView) findViewById(R.id.tv_doctor_specialty_values);
		clinicText = (TextView) findViewById(R.id.tv_doctor_hospital_values);
		locationText = (TextView) findViewById(R.id.tv_doctor_address_values);
		fullNameText = (TextView) findViewById(R.id.tv_doctor_name);
		licenseText = (TextView)findViewById(R.id.tv_doctor_license_values);

		
		avatarImage = (ImageView)findViewById(R.id.img_doctor_profile_avatar);
		coverImage = (ImageView) findViewById(R.id.img_doctor_profile_cover);

		fullNameText.setText(fullName);
		licenseText.setText(licenseNumber);
		specialtyText.setText(specialty);
		educationText.setText(education);
		experienceText.setText(experience);
		currentText.setText(currentWork);
		clinicText.setText(clinic);
		locationText.setText(location);

		//action listener
		educationToggle.setOnClickListener(this);
		experienceToggle.setOnClickListener(this);
		currentToggle.setOnClickListener(this);

		topBackButton = (Button) findViewById(R.id.btn_profile_back);
		bottomBackButton = (Button) findViewById(R.id.btn_profile_back_bottom);
		bottomBackButton.setOnClickListener(this);
		topBackButton.setOnClickListener(this);
		
		ProfileScrollView scrollView = (ProfileScrollView) findViewById(R.id.profile_scrollview);
		View headerView = findViewById(R.id.ll_header_doctor);
		// The listener is given the activity and the header view so it can react as the profile
		// scrolls.
		scrollView.setOnScrollChangeListener(new HeaderScrollListener(this, headerView));
	}

	@Override
	public void onClick(View v) {
 
        // Each toggle hides its value view with GONE, which also frees its layout space, when the
        // view is visible. A view in any other state, GONE or INVISIBLE, is made visible.
        switch (v.getId()) {
        
        case R.id.tv_doctor_current:
        	if (currentText.getVisibility() == View.VISIBLE) {
        		currentText.setVisibility(View.GONE);
			}else{
				currentText.setVisibility(View.VISIBLE);
			}
        	break;
        	
        case R.id.tv_doctor_experience:
        	if (experienceText.getVisibility() == View.VISIBLE) {
        		experienceText.setVisibility(View.GONE);
			}else{
				experienceText.setVisibility(View.VISIBLE);
			}
        	break;
        	
        case R.id.tv_doctor_education:
        	if (educationText.getVisibility() == View.VISIBLE) {
        		educationText.setVisibility(View.GONE);
			}else{
				educationText.setVisibility(View.VISIBLE);
			}
        	break;
        // Both back buttons call onBackPressed, so they act exactly like the system back key.
        case R.id.btn_profile_back:
        	onBackPressed();
        	break;
        	
        case R.id.btn_profile_back_bottom:
        	onBackPressed();
        	break;
        }
	}

}
