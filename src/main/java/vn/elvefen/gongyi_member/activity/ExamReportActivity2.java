package vn.elvefen.gongyi_member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ExamReportCompareAction;
import unnamed.ExamReportCallback;
import unnamed.ExamReportRefreshAction;
import unnamed.ExamItemClickListener;
import unnamed.ExamImageTarget;
import unnamed.ExamReportViewAdapter;
import unnamed.AppConfig;
import unnamed.PhotoPreviewDialog;
import unnamed.DialogBitmapTarget;
import unnamed.ApiRequests;
import unnamed.MemberPrefs;
import com.bumptech.glide.Glide;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.dialog.DatePickerFragment;
import vn.elvefen.gongyi_member.object.ExamReportObject;
import vn.elvefen.gongyi_member.view.NonScrollListView;

/**
 * This activity is used to show the examination record which
 * is listed by the section to concern the problems.
 *
 */
public class ExamReportActivity2 extends BaseActivityAbs {
	/*
	 * These two strings are locally passed from the
	 * examination list. 
	 */
	public static String examName;
	/**
	 * examName and examDate are static, so every instance shares them and each onCreate overwrites
	 * them from its intent; setupViews and onClick read whatever value was stored last.
	 */
	public static String examDate;

	public static final String TAG = ExamReportActivity2.class.getName();
	
	private String token;							// The member's authentication token
	/**
	 * onCreate replaces this with the intent extra, which is null when the launching intent does
	 * not carry the id.
	 */
	private String reportId = "";
	/**
	 * The three X-ray fields stay empty unless setupViews finds values in the first item of the
	 * first section; onClick forwards them unchanged.
	 */
	private String xrayTaken = "";
	private String xrayDescription = "";
	private String xrayImage = "";
	
	private TextView titleView;						// The title view
	private TextView subtitleView;					// The subtitle view
	
	private ImageView previewImage;					// The preview image
	private ImageView xrayButton;					// The detailed X-ray take/des/image view
	private ImageView healthReportButton;			// The detailed health report view

	private NonScrollListView reportList;				// The list for this examination events
	
	// All checkup items by the sections
	private String[] sectionTitles;					// The heading of each section
	/**
	 * Group i is headed by sectionTitles[i], so there can be at most four groups before setupViews
	 * overruns the title array.
	 */
	private ArrayList<ArrayList<ExamReportObject>> groupedReports;		// Grouping by section					
	private ArrayList<ExamReportObject> flatReports;					// Flat list for rendering 
	
	/*
	 * These methods give access to the private fields.
	 */
	public static ArrayList getGroupedReports(ExamReportActivity2 activity) { return activity.groupedReports; }
	
	/**
	 * Static accessors let the callback and listener classes reach this activity's private state;
	 * the setter returns the list it stored.
	 */
	public static ArrayList setGroupedReports(ExamReportActivity2 activity, ArrayList value) { return activity.groupedReports = value; }
	
	public static String getToken(ExamReportActivity2 activity) { return activity.token; }
	
	public static ArrayList getFlatReports(ExamReportActivity2 activity) { return activity.flatReports; }
	
	public static ImageView getPreviewImage(ExamReportActivity2 activity) { return activity.previewImage; }
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_exam_report;
	}

	/*
	 * This method is used to set up views
	 * after the creation of the activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Falls back to an empty string when no token is stored, and the report request is still
		// sent with it.
		token = MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, "");
		new StringBuilder().append(TAG).append(" mToken = ").append(token);
		
		groupedReports = new ArrayList<ArrayList<ExamReportObject>>();
		flatReports = new ArrayList<ExamReportObject>();
		if(getIntent() != null) {
			reportId = getIntent().getStringExtra(AppConfig.examReportIdKey);
			examName = getIntent().getStringExtra(AppConfig.examReportNameKey);
			examDate = getIntent().getStringExtra(AppConfig.examReportDateKey);
			
			new StringBuilder().append(TAG).append(" reportID = ").append(reportId);
		}
		
		/*
		 * Setup the section titles here
		 */
		sectionTitles = new String[] {
				getString(R.string.exam_report_item_2),
				getString(R.string.exam_report_item),
				getString(R.string.exam_report_item_3),
				getString(R.string.exam_report_item_4)
		};
		
		/*
		 * Request the examination report with given id
		 */
		ApiRequests.getExaminationReport(this, token, reportId, "", new ExamReportCallback(this));
	}
	
	/* 
	 * This method is used to initialize the
	 * views and their events once the report
	 * data is available.
	 */
	public final void setupViews() {
		/*
		 * Setup the title and back event
		 */
		setTitle(examName);
		setRightText(DatePickerFragment.formatDate(getApplicationContext(), examDate));
		showRightText();
		setRightIconVisibility(0);
		setRightIcon(R.drawable.ic_exam_report_set_header_icon);
		rightAction = new ExamReportCompareAction(this);
		backAction = new ExamReportRefreshAction(this);
		
		healthReportButton = (ImageView) findViewById(R.id.exam_report_health_apply);
		xrayButton = (ImageView) findViewById(R.id.exam_report_apply);

		titleView = (TextView) findViewById(R.id.exam_report_name);
		subtitleView = (TextView) findViewById(R.id.exam_report_subtitle);
		previewImage = (ImageView) findViewById(R.id.exam_report_image);

		reportList = (NonScrollListView) findViewById(R.id.exam_report_checkup_list);
		
		// Item positions refer to flatReports, which includes the inserted section header rows.
		reportList.setOnItemClickListener(new ExamItemClickListener(this));
		
		// Register the click event
		previewImage.setOnClickListener(this);
		// All three views route to onClick below, which switches on the view id.
		xrayButton.setOnClickListener(this);
		healthReportButton.setOnClickListener(this);
		
		// Setup the view
		titleView = (TextView) findViewById(R.id.exam_report_name);
		subtitleView = (TextView) findViewById(R.id.exam_report_subtitle);
		previewImage = (ImageView) findViewById(R.id.exam_report_image);
		// This needs at least one section holding at least one item, or get(0) throws. It must run
		// before the loop below, which puts a header row at index 0 of every section.
		ArrayList<ExamReportObject> xrayList = groupedReports.get(0);
		
		/*
		 * These parameters are passed to the
		 * X-ray detail view
		 */
		if(!TextUtils.isEmpty(xrayList.get(0).xrayTaken)) {
			if(xrayList.get(0).xrayTaken != null) {
				xrayTaken = xrayList.get(0).xrayTaken;
				titleView.setText(xrayTaken);
				titleView.setVisibility(View.VISIBLE);
			}
		}

		if(!TextUtils.isEmpty(xrayList.get(0).xrayDescription)) {
			if(xrayList.get(0).xrayDescription != null) {
				xrayDescription = xrayList.get(0).xrayDescription;
				subtitleView.setText(xrayDescription);
				subtitleView.setVisibility(View.VISIBLE);
			}
		}

		if(!TextUtils.isEmpty(xrayList.get(0).xrayImage)) {
			if(xrayList.get(0).xrayImage != null) {
				xrayImage = xrayList.get(0).xrayImage;
				// The bitmap loads asynchronously into ExamImageTarget; the URL is kept for the
				// preview dialog and the detail screen.
				Glide.with(this).load(xrayList.get(0).xrayImage).asBitmap().into(
						new ExamImageTarget(this));
			}
		}
		
		/*
		 * Render and list in single flat list
		 * Insert heading into each section
		 */
		for(int i = 0; i < groupedReports.size(); i++) {
			// This loop changes the grouped lists in place and appends them to flatReports, so it
			// may run only once per loaded report; a second pass would add a second header to each
			// section and duplicate the rows.
			ArrayList<ExamReportObject> items = groupedReports.get(i);
			
			/*
			 * Append header info at the beginning of
			 * each section.
			 */
			items.add(0, new ExamReportObject(-1, sectionTitles[i], "", "", "", false, "", "", "", "", "", "", "", "", ""));			
			// Mark the last item of the section
			items.get(items.size() - 1).isLast = true;
			// Example: sections of 3 and 2 items give 7 rows (header, 3 items, header, 2 items).
			// An empty section becomes a lone header row, and that header is marked as last.
			flatReports.addAll(items);
		}
		
		/*
		 * Setup checkup list
		 */
		ExamReportViewAdapter adapter = new ExamReportViewAdapter(this, flatReports);
		reportList.setAdapter(adapter);
	}
	
	/*
	 * This method is used to navigate to
	 * back activity.
	 */
	public final void navigateBack() {
		// The back target reads the static HealthExamActivity2.backType, not anything held by this
		// activity.
		Intent intent = new Intent(this, HealthExamActivity2.class);
		intent.putExtra("key_back", HealthExamActivity2.backType);		
		
		startActivity(intent);
		finish();
	}
	
	/*
	 * This method is used to manually determine the
	 * back event.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		navigateBack();		// Call this function to navigate back...
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch(v.getId()) {
			case R.id.exam_report_apply:
				// The detail screen receives the id, name and date plus the X-ray fields; the
				// "XRAY_*" keys must match what DetailXRayActivity reads. This report is finished
				// and is not kept behind it.
				Intent intentDetailXRaY = new Intent(this, DetailXRayActivity.class);
				intentDetailXRaY.putExtra(AppConfig.examReportIdKey, reportId);
				intentDetailXRaY.putExtra(AppConfig.examReportNameKey, examName);
				intentDetailXRaY.putExtra(AppConfig.examReportDateKey, examDate);
				intentDetailXRaY.putExtra("XRAY_TAKEN", xrayTaken);
				intentDetailXRaY.putExtra("XRAY_DES", xrayDescription);
				intentDetailXRaY.putExtra("XRAY_IMAGE", xrayImage);
				
				startActivity(intentDetailXRaY);
				finish();
				
				break;
				
			case R.id.exam_report_image:
				// The title and image are set only when non-empty, so a report without X-ray data
				// leaves the dialog defaults in place.
				PhotoPreviewDialog dialog = new PhotoPreviewDialog(this);
				// Post info into dialog
				String title = xrayTaken;
				String imageUrl = xrayImage;
				
				if (!TextUtils.isEmpty(title))
					dialog.title.setText(title);

				if (!TextUtils.isEmpty(imageUrl))
					Glide.with(dialog.context).load(imageUrl).asBitmap().into(new DialogBitmapTarget(dialog));

				break;
				
			case R.id.exam_report_health_apply:
				Bundle bundle = new Bundle();
				// The health report screen gets only the id, name and date, and this report is
				// finished.
				Intent intentHealthCheck = new Intent(this, DetailHealthReportActivity.class);
				intentHealthCheck.putExtra(AppConfig.examReportIdKey, reportId);
				intentHealthCheck.putExtra(AppConfig.examReportNameKey, examName);
				intentHealthCheck.putExtra(AppConfig.examReportDateKey, examDate);				
				startActivity(intentHealthCheck);
				finish();
				
				break;
		}
	}
}
