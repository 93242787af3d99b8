/*
 * Collects a new health examination in which the user enters a name, code and remarks, picks a
 * birth date, attaches a photo and fills measurement rows in a list. onCreate builds the rows from
 * 45 setting names plus fixed units and ranges, and it sets up the request key list that
 * buildJsonParams later pairs with jsonValues by index. Photos come back through onActivityResult
 * with request code 0 for the gallery and 1 for the camera; each is downscaled into photoBitmap
 * and given a photoFileName. Submit runs ExamSubmitTask after the name and birth date checks. The
 * static getters let helper classes holding the activity reach its private views and state.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ReloadHealthExamCallback;
import unnamed.ExamUploadCallback;
import unnamed.ShowFormClickListener;
import unnamed.ExamFormNoClickListener;
import unnamed.ClearFormClickListener;
import unnamed.SaveFormClickListener;
import unnamed.ExamSubmitTask;
import unnamed.ExamReportInputAdapter;
import unnamed.MessageDialog;
import unnamed.RangeSelectlistener;
import unnamed.AppUtils;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.dialog.DatePickerFragment;
import vn.elvefen.gongyi_member.object.ExamReportObject;
import vn.elvefen.gongyi_member.object.SettingObject;

/**
 * Implements OnTouchListener for the remarks field, and RangeSelectlistener so that
 * DatePickerFragment can report the chosen birth date through onSelected.
 */
public class NewHealthExamActivity2 extends BaseFragmentActivity implements
		OnTouchListener, RangeSelectlistener {
	// Layout

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_new_health_exam;
	}

	private EditText nameEdit, codeEdit, remarksEdit;

	private TextView birthDateText, statusText;

	private ImageView birthPickerIcon, photoView, galleryIcon, helpButton,
			cameraButton;

	private Button submitButton;

	private RelativeLayout progressLayout;

	private LinearLayout contentLayout;

	private ListView reportList;

	/**
	 * Read from the "key_back" extra in onCreate, and navigateBack maps it to a screen: 7,
	 * HealthExamActivity2.backType or 1. Any other value opens nothing.
	 */
	private int backTarget;
	private Intent lastIntent = null;

	/**
	 * Request field names in body order; jsonValues must hold one value for each key at the same
	 * index.
	 */
	private String[] jsonKeys;
	private List<String> jsonValues;

	/**
	 * Rows shown by reportAdapter: each of the four sections adds a header row followed by its
	 * measurement rows, 49 rows in all (14 + 14 + 13 + 8).
	 */
	private ArrayList<ExamReportObject> reports;

	private ExamReportInputAdapter reportAdapter;

	/**
	 * Empty until a photo arrives. onActivityResult sets it to a timestamped name for gallery
	 * images, or to the camera file's own name.
	 */
	private String photoFileName = "";

	private Bitmap photoBitmap;

	/**
	 * Last picked birth date, with the month stored 1 to 12 (picker month + 1).
	 */
	public int birthYear, birthMonth, birthDay;

	@Override
	public final void onSelected(int id, int year, int month, int day) {
		switch (id) {
		case R.id.tv_exam_birthday:
			new StringBuilder("SELECTED BIRTHDAY:  + day: ").append(day)
					.append(", month: ").append(month).append(", year: ").append(year);
			birthYear = year;
			birthMonth = month + 1;
			birthDay = day;
			// examDate first takes today's date here. Each accepted branch replaces it with the
			// picked date; the rejected branches clear the birth text, so onClick never reads the
			// leftover value.
			Calendar cal = Calendar.getInstance();
			int date = cal.get(Calendar.DAY_OF_MONTH);
			int m = cal.get(Calendar.MONTH);
			int y = cal.get(Calendar.YEAR);
			examDate = String.valueOf(y) + "-" + String.valueOf(m) + "-"
					+ String.valueOf(date);
			new StringBuilder("CURRENT DATE:").append(examDate);
			if (year < y) {
				examDate = String.valueOf(year) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(day);
				birthDateText.setText(DatePickerFragment.formatDate(this, examDate));
				break;
			} else if (year == y) {
				if (month < m) {
					examDate = String.valueOf(year) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(day);
					birthDateText.setText(DatePickerFragment.formatDate(this, examDate));
					break;
				} else if (month == m) {
					if (day <= date) {
						examDate = String.valueOf(year) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(day);
						birthDateText.setText(DatePickerFragment.formatDate(this, examDate));
						break;
					} else {
						birthDateText.setText("");
						Toast.makeText(this,
								getString(R.string.birth_invalid),
								Toast.LENGTH_LONG).show();
						break;
					}
				} else {
					birthDateText.setText("");
					Toast.makeText(this, getString(R.string.birth_invalid),
							Toast.LENGTH_LONG).show();
					break;
				}
			} else {
				birthDateText.setText("");
				Toast.makeText(this, getString(R.string.birth_invalid),
						Toast.LENGTH_LONG).show();
				break;
			}
		}
	}

	// ////////////////////////////////////////////////////////////////////////////////////////
	private void buildReports(String[] nameConst, String[] unit, String[] range) {
		// Index 0 of nameConst is the section header and becomes a row with id -1. Each later name
		// i becomes a row with id -2 using unit[i - 1] and range[i - 1], because units and ranges
		// list only the measurements. Only the last row passes true. For blood, 14 names and 13
		// units give rows 1 to 13 with units 0 to 12, and row 13 is flagged. The header row reads
		// unit[0] and range[0], so both arrays must be non-empty.
		for (int i = 0; i < nameConst.length; i++) {
			if (i == 0) {
				reports.add(new ExamReportObject(-1, nameConst[i], unit[i], "",
						range[i], false, "", "", "", "", "", "", "", "", ""));
			} else if (i == nameConst.length - 1) {
				reports.add(new ExamReportObject(-2, nameConst[i],
						unit[i - 1], "", range[i - 1], true, "", "", "", "",
						"", "", "", "", ""));
			} else {
				reports.add(new ExamReportObject(-2, nameConst[i],
						unit[i - 1], "", range[i - 1], false, "", "", "", "",
						"", "", "", "", ""));
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Opens the screen chosen by backTarget and finishes this one, and HealthExamActivity2 also
	 * receives its backType under "key_back". When the value matches none of the three checks,
	 * nothing starts and the activity stays open.
	 */
	public final void navigateBack() {
		if (backTarget == 7) {
			Intent tmpIntent = new Intent(this, ChatDoctorActivity2.class);

			startActivity(tmpIntent);
			finish();
		} else if (backTarget == HealthExamActivity2.backType) {
			Intent tmpIntent = new Intent(this, HealthExamActivity2.class);
			tmpIntent.putExtra("key_back", HealthExamActivity2.backType);
			startActivity(tmpIntent);
			finish();
		} else if (backTarget == 1) {
			Intent tmpIntent = new Intent(this, MainActivity.class);

			startActivity(tmpIntent);
			finish();
		}
	}

	// Builds the JSON request body from the key and value lists
	public final String buildJsonParams() {
		// Keys are written unescaped because they are fixed identifiers, while each value is
		// trimmed and then quoted, and a comma follows every pair except the last. For keys
		// {token, examination_date} and values {" ab ", "x"} the result is
		// {"token":"ab","examination_date":"x"}, and an empty key array gives {}. get(i) throws
		// IndexOutOfBoundsException if there are fewer values than keys, and a null value fails at
		// trim().
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		for (int i = 0; i < jsonKeys.length; i++) {
			// values are quoted and escaped so that user input keeps the JSON valid
			if (i == jsonKeys.length - 1) {
				builder.append("\"" + jsonKeys[i] + "\":" + JSONObject.quote(jsonValues.get(i).trim()));
			} else {
				builder.append("\"" + jsonKeys[i] + "\":" + JSONObject.quote(jsonValues.get(i).trim()) + ",");
			}
		}
		return builder.append("}").toString();
	}

	@Override
	public void onClick(View v) {
		// Passes the click to the base class first, then the view id picks the action.
		super.onClick(v);
		switch (v.getId()) {
		// The camera button and the help button open the same type 3 dialog.
		case R.id.btn_cam_back:
			showConfirmDialog(3, "", getString(R.string.new_exam_photo_confirm));
			break;
		case R.id.tv_exam_birthday:
		case R.id.btn_birthday:
			DatePickerFragment newFragment;
			// Non-empty birth text means onSelected accepted a date and stored it in examDate, so
			// the picker reopens on that date instead of the default one.
			if (birthDateText.getText().toString().trim().length() > 0) {
				new StringBuilder("CURRENT SELECT DATE: ").append(examDate);
				Date date = DatePickerFragment.parseDate(examDate);
				Calendar c = Calendar.getInstance();
				c.setTime(date);
				newFragment = DatePickerFragment.newInstanceWithDate(
						R.id.tv_exam_birthday, c.get(Calendar.YEAR),
						c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			} else {
				newFragment = DatePickerFragment
						.newInstance(R.id.tv_exam_birthday);
			}
			// Setting this activity as dateListener is what sends the choice back into onSelected
			// under the id tv_exam_birthday.
			newFragment.dateListener = this;
			newFragment.show(getSupportFragmentManager(), "birthPicker");
			break;
		case R.id.btn_photo_gallery:
			showConfirmDialog(2, getString(R.string.new_exam_photo_gallery),
					getString(R.string.new_exam_photo_gallery_instruction));
			break;
		case R.id.btn_help:
			showConfirmDialog(3, "", getString(R.string.new_exam_photo_confirm));
			break;
		case R.id.btn_new_exam_submit:
			// Name and birth date are the only fields checked here; the first empty one shows its
			// toast and stops the submit.
			if (TextUtils.isEmpty(nameEdit.getText().toString())) {
				Toast.makeText(this,
						getResources().getString(R.string.error_name),
						Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(birthDateText.getText().toString())) {
				Toast.makeText(this,
						getResources().getString(R.string.error_examdate),
						Toast.LENGTH_SHORT).show();
			} else {
				// Disabling the button before the task starts keeps a second tap from starting
				// another upload; getSubmitButton lets other classes reach the button.
				submitButton.setEnabled(false);
				new ExamSubmitTask(this, new ExamUploadCallback(this))
						.execute();
			}
			break;
		}
	}

	// show dialog
	private void showConfirmDialog(final int type, String title, String message) {

		// Type 2 labels the cancel button "yes" and the confirm button "no", so
		// ShowFormClickListener runs on yes and ExamFormNoClickListener on no. Type 3 hides the
		// title and uses the clear and save listeners. Any other type shows only the title and
		// message, with no button texts or listeners set.
		final MessageDialog dialog = new MessageDialog(NewHealthExamActivity2.this,
				8);
		dialog.setTitle(title);
		dialog.setCancelable(true);
		dialog.setMessage(message);
		if (type == 2) {
			dialog.setCancelText(getString(R.string.yes));
			dialog.setConfirmText(getString(R.string.no));
			dialog.cancelButton.setOnClickListener(new ShowFormClickListener(this, dialog));
			dialog.confirmButton.setOnClickListener(new ExamFormNoClickListener(this, dialog));
		} else if (type == 3) {
			dialog.setTitleVisibility(View.GONE);
			dialog.setCancelText(getString(R.string.new_health_exam_dialog_button_cancel));
			dialog.setConfirmText(getString(R.string.new_health_exam_dialog_button_confirm));
			dialog.cancelButton.setOnClickListener(new ClearFormClickListener(this, dialog));
			dialog.confirmButton.setOnClickListener(new SaveFormClickListener(this, dialog));
		}
		dialog.show();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the one openGallery uses.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					try {

						progressLayout.setVisibility(View.VISIBLE);
						contentLayout.setVisibility(View.GONE);
						statusText.setVisibility(View.INVISIBLE);

						Uri selectedImage = data.getData();
						if (selectedImage == null)
							return;
						// The image is decoded twice: first with inJustDecodeBounds, which reads
						// only its size, then with a sample size. The first pass uses up the
						// stream, so a new one is opened for the second.
						InputStream imageStream = getContentResolver()
								.openInputStream(selectedImage);

						int rect = getResources().getDimensionPixelSize(
								R.dimen.thumb100);

						BitmapFactory.Options o = new BitmapFactory.Options();
						o.inJustDecodeBounds = true;
						try {
							BitmapFactory.decodeStream(imageStream, null, o);
						} finally {
							imageStream.close();
						}
						// sample doubles while both sides divided by the next sample stay at least
						// rect, so neither decoded side falls below rect. Example: 1600x1200 with
						// rect 100 goes 2, 4, 8 and stops because 1200 / 16 = 75 < 100, decoding
						// at about 200x150. If the size could not be read, the outWidth and
						// outHeight are -1 and sample stays 1.
						int sample = 1;
						while (o.outWidth / (sample * 2) >= rect
								&& o.outHeight / (sample * 2) >= rect) {
							sample *= 2;
						}
						o.inJustDecodeBounds = false;
						o.inSampleSize = sample;

						imageStream = getContentResolver()
								.openInputStream(selectedImage);
						try {
							photoBitmap = BitmapFactory.decodeStream(imageStream,
									null, o);
						} finally {
							imageStream.close();
						}
						photoView.setImageBitmap(photoBitmap);
						// Gallery images get a fresh name built from the current time in
						// milliseconds.
						photoFileName = "doctor-" + System.currentTimeMillis()
								+ ".jpg";

					} catch (IOException e) {
						e.printStackTrace();
						progressLayout.setVisibility(View.GONE);
						contentLayout.setVisibility(View.VISIBLE);
						statusText.setVisibility(View.VISIBLE);
						Toast.makeText(getApplicationContext(),
								getResources().getString(R.string.app_error),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.app_error),
							Toast.LENGTH_SHORT).show();
				}
			} else if (resultCode == RESULT_CANCELED) {
				// User cancelled the image pick
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.app_error),
						Toast.LENGTH_SHORT).show();
			}
		}
		// Request code 1 comes from openCamera, which told the camera to write to
		// AppUtils.beautyPhotoPath, so the image is read from that file and not from data.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {

				progressLayout.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
				statusText.setVisibility(View.INVISIBLE);

				File imgFile = new File(AppUtils.beautyPhotoPath);

				int rect = getResources().getDimensionPixelSize(
						R.dimen.thumb100);

				// rect is passed as both the target width and the target height.
				photoBitmap = AppUtils.decodeSampledBitmap(imgFile.getAbsolutePath(), rect, rect);

				photoView.setImageBitmap(photoBitmap);
				photoFileName = imgFile.getName();
			} else if (resultCode == RESULT_CANCELED) {
				// User cancelled the image capture
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.app_error),
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	// Intent for gallery
	public static void openGallery(NewHealthExamActivity2 activity) {
		// Static so that classes holding the activity can start the picker. Request code 0 must
		// match the branch in onActivityResult.
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(photoPickerIntent, 0);
	}

	// open camera
	public static void openCamera(NewHealthExamActivity2 activity) {
		// EXTRA_OUTPUT points the camera at a file Uri for beautyPhotoPath, so the full image is
		// written there and the code 1 branch reads it back.
		Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		String imgPath = AppUtils.beautyPhotoPath;
		File imgFile = new File(imgPath);
		photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imgFile));
		activity.startActivityForResult(photoIntent, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		SplashActivity2.disableStrictMode();

		// Receive variables from another activity/fragment
		Bundle bundle = this.getIntent().getExtras();
		// getExtras() returns null when no extras were passed, so the starting Intent must carry
		// "key_back".
		backTarget = bundle.getInt("key_back");

		// The list must hold at least 45 entries, read in order: 0 to 12 blood, 13 to 25
		// biochemical, 26 to 37 hormone and 38 to 44 cardiovascular names.
		List<SettingObject> lstTmp = AppUtils.loadSettings(this, 11);

		new StringBuilder("lstZone = ").append(lstTmp.toString());
		// BLOOD
		final String[] bloodNames = new String[14];
		int index = 0;

		// Each names array keeps index 0 for the section header string, so its length is the
		// measurement count plus one.
		bloodNames[index] = getResources().getString(R.string.blood_const);

		for (int i = 0; i < 13; i++) {
			bloodNames[i + 1] = lstTmp.get(i).getName();
		}
		// BIOCHEM
		final String[] biochemNames = new String[14];
		index = 13;

		biochemNames[0] = getResources().getString(R.string.biochem_const);

		for (int i = index; i < 26; i++) {
			// Maps setting 13 to index 1, through setting 25 to index 13.
			biochemNames[i - 12] = lstTmp.get(i).getName();
		}
		// HORMONE
		index = 26;
		final String[] hormoneNames = new String[13];

		hormoneNames[0] = getResources().getString(
				R.string.bio_hormone_constion);

		for (int i = index; i < 38; i++) {
			// Settings 26 to 37 fill indices 1 to 12.
			hormoneNames[i - 25] = lstTmp.get(i).getName();
		}
		// CARDIO
		index = 38;
		final String[] cardioNames = new String[8];

		cardioNames[0] = getResources().getString(
				R.string.exam_report_item_4);

		for (int i = index; i < 45; i++) {
			// Settings 38 to 44 fill indices 1 to 7.
			cardioNames[i - 37] = lstTmp.get(i).getName();
		}

		// Each range and unit array has one entry per measurement (13, 13, 12 and 7), in the same
		// order as the names, which buildReports relies on when it reads index i - 1.
		final String[] bloodRange = { "3.5~10.0", "4.2~6.2", "12.3~18.3",
				"39~53", "80~99", "26~34", "30~36", "150~400", "39.0~74.0",
				"19.0~48.0", "2.0~10.0", "0.0~7.0", "0.0~1.5" };

		final String[] biochemRange = { "7~20", "0.5~1.3", "4.0~7.5",
				"8.4~10.2", "101~111", "1.8~2.5", "3.5~5.1", "136~145",
				"10~42", "10~40", ">10% of PSA", "<4.0", ">10%" };

		final String[] bioHormone_Range = { ">35歲理想值250~350", "0.35~5.5",
				"5.60 (1.60~18.8)", "4.00 (1.00~8.00)", "<40", "7.32~17.1",
				"217.2~592.8", "4.5~10.9", "75~175", "5.80 (2.80~8.80)",
				"5.9~32.5", "250~990" };
		final String[] cardio_Range = { "<150", "<200", "<130", ">40", "<5.0",
				"7.3-20.0", "200~400" };
		final String[] bloodUnit = { "10\u00b3e/\u00b5L", "10<sup><small>6</small></sup>",
				"g/dL", "%", "fL",
				"Pg", "g/dL", "10\u00b3e/\u00b5L",
				"%", "%", "%",
				"%", "%" };
		final String[] biochemUnit = { "mg/dL", "mg/dL",
				"mg/dL", "mg/dL",
				"mg/dL", "meq/L",
				"mg/dL", "meq/L",
				"meq/L", "U/L",
				"ng/ml", "ng/ml",
				"%" };
		final String[] bioHormoneUnit = { "ng/ml",
				"uIU/ml", "ng/ml",
				"mIU/ml", "pg/ml",
				"ug/dl", "ug/dl",
				"ng/dl", "ng/dl",
				"ng/dl", "ng/dl",
				"pg/ml" };
		final String[] cardioUnit = { "mg/dl",
				"mg/dl", "mg/dl",
				"mg/dl", "Ratio",
				"umol/L", "mg/dl" };

		// The list starts with three header keys, then the measurement keys in the same section
		// order and counts as the report rows (13, 13, 12, 7), then two x-ray keys. That makes 50
		// keys, so jsonValues needs 50 entries before buildJsonParams runs.
		jsonKeys = new String[] { "token", "health_center_name",
				"examination_date", "blood_leukocytes",
				"blood_erythrocytes", "blood_hemoglobin", "blood_hematocrit",
				"blood_mcv", "blood_mch", "blood_mchc", "blood_platelet",
				"blood_neutrophil", "blood_lymphocyte", "blood_monocyte",
				"blood_eosinophil", "blood_basophil",

				"biochemical_blood_urea_nitrogen", "biochemical_creatinine",
				"biochemical_uric_acid", "biochemical_calcium",
				"biochemical_chloride", "biochemical_magnesium",
				"biochemical_potassium", "biochemical_sodium",
				"biochemical_got_ast", "biochemical_gpt_alt",
				"biochemical_free_psa", "biochemical_psa",
				"biochemical_psa_psa",

				"hormone_igf", "hormone_tsh", "hormone_prolactin",
				"hormone_fsh", "hormone_acth", "hormone_cortisol",
				"hormone_dhea", "hormone_thyroxine",
				"hormone_triiodothyronine", "hormone_testosterone",
				"hormone_testosterone_free", "hormone_dht",

				"cardiovascular_triglyceride",
				"cardiovascular_total_cholesterol",
				"cardiovascular_ldl_cholesterol",
				"cardiovascular_hdl_cholesterol",
				"cardiovascular_cholesterol_hdl", "cardiovascular_homocysteinne",
				"cardiovascular_agglutination",

				"xray_title", "xray_description" };

		// Both lists must exist before buildReports adds rows and before the adapter is created.
		reports = new ArrayList<ExamReportObject>();
		jsonValues = new ArrayList<String>();

		buildReports(bloodNames, bloodUnit, bloodRange);
		buildReports(biochemNames, biochemUnit, biochemRange);
		buildReports(hormoneNames, bioHormoneUnit, bioHormone_Range);
		buildReports(cardioNames, cardioUnit, cardio_Range);

		setTitle(getString(R.string.home_exam));
		setLeftAction(new ReloadHealthExamCallback(this));

		birthPickerIcon = (ImageView) findViewById(R.id.btn_birthday);
		birthPickerIcon.setOnClickListener(this);

		birthDateText = (TextView) findViewById(R.id.tv_exam_birthday);
		birthDateText.setOnClickListener(this);

		nameEdit = (EditText) findViewById(R.id.et_exam_name);
		codeEdit = (EditText) findViewById(R.id.et_health_exam);
		remarksEdit = (EditText) findViewById(R.id.health_exam_remarks_edit);
		// Only the remarks field gets the touch listener, and onTouch also checks its id.
		remarksEdit.setOnTouchListener(this);

		helpButton = (ImageView) findViewById(R.id.btn_help);
		helpButton.setOnClickListener(this);

		photoView = (ImageView) findViewById(R.id.iv_exam_photo);

		cameraButton = (ImageView) findViewById(R.id.btn_cam_back);
		cameraButton.setOnClickListener(this);

		galleryIcon = (ImageView) findViewById(R.id.btn_photo_gallery);
		galleryIcon.setOnClickListener(this);

		progressLayout = (RelativeLayout) findViewById(R.id.progress_upload);

		contentLayout = (LinearLayout) findViewById(R.id.ll_upload_content);

		statusText = (TextView) findViewById(R.id.tv_upload_status);

		reportList = (ListView) findViewById(R.id.lv_reports);

		// The adapter receives the same reports list built above.
		reportAdapter = new ExamReportInputAdapter(this, reports);
		reportList.setAdapter(reportAdapter);

		submitButton = (Button) findViewById(R.id.btn_new_exam_submit);
		submitButton.setOnClickListener(this);
		
		Calendar cal = Calendar.getInstance();
		int date = cal.get(Calendar.DAY_OF_MONTH);
		int m = cal.get(Calendar.MONTH);
		int y = cal.get(Calendar.YEAR);
		// Starting value only; onClick reads examDate only after onSelected has accepted a date
		// and filled the birth text.
		examDate = String.valueOf(y) + "-" + String.valueOf(m) + "-"
				+ String.valueOf(date);

	}

	// GET METHOD
	public static String formatTwoDigits(int n) {
		// Pads 0 to 9 with a leading zero, so 7 gives "07" and 12 gives "12".
		return (n < 10) ? ("0" + n) : String.valueOf(n);
	}

	// ==============================================STATIC GETTER
	// METHOD===========================================//
	public static Button getSubmitButton(NewHealthExamActivity2 activity) {
		// These static accessors let helper classes that hold the activity read its private views
		// and state; each returns the field itself.
		return activity.submitButton;
	}

	// statusTextView
	public static TextView getStatusText(NewHealthExamActivity2 activity) {
		return activity.statusText;
	}

	// contentLayout
	public static LinearLayout getContentLayout(NewHealthExamActivity2 activity) {
		return activity.contentLayout;
	}

	// progressLayout
	public static RelativeLayout getProgressLayout(NewHealthExamActivity2 activity) {
		return activity.progressLayout;
	}

	// jsonValues
	public static List getJsonValues(NewHealthExamActivity2 activity) {
		// Returns the same list buildJsonParams reads, so values added through it appear in the
		// request body.
		return activity.jsonValues;
	}

	// nameEdit text
	public static EditText getNameEdit(NewHealthExamActivity2 activity) {
		return activity.nameEdit;
	}

	// report list adapter
	public static ExamReportInputAdapter getReportAdapter(NewHealthExamActivity2 activity) {
		return activity.reportAdapter;
	}

	// codeEdit
	public static EditText getCodeEdit(NewHealthExamActivity2 activity) {
		return activity.codeEdit;
	}

	// remarksEdit
	public static EditText getRemarksEdit(NewHealthExamActivity2 activity) {
		return activity.remarksEdit;
	}

	// photoBitmap
	public static Bitmap getPhotoBitmap(NewHealthExamActivity2 activity) {
		return activity.photoBitmap;
	}

	// photoFileName
	public static String getPhotoFileName(NewHealthExamActivity2 activity) {
		return activity.photoFileName;
	}

	/**
	 * Holds the last accepted birth date as year-month-day for DatePickerFragment.formatDate and
	 * parseDate; onCreate first sets it to today.
	 */
	private String examDate = "";

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// While a finger is on the remarks field, the parent is told not to intercept touches, so
		// the field's own scrolling gets the gesture; ACTION_UP hands interception back. Returning
		// false lets the EditText handle the event as usual.
		if (v.getId() == R.id.health_exam_remarks_edit) {
			v.getParent().requestDisallowInterceptTouchEvent(true);
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_UP:
				v.getParent().requestDisallowInterceptTouchEvent(false);
				break;
			}

		}
		return false;
	}

}
