package vn.elvefen.gongyi_member.activity;

import vn.elvefen.gongyi_member.R;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.List;

import unnamed.HealthExamLoadCallback;
import unnamed.HealthExamDateAdapter;
import unnamed.AppConfig;
import unnamed.ApiRequests;
import unnamed.HealthExamItem;
import unnamed.MemberPrefs;

/**
 * This activity is used to show the checkup
 * list by date to guide members to click
 * and show the specific examination record.
 *
 */
public class HealthExamActivity2 extends BaseActivityAbs {

	public HealthExamDateAdapter adapter;	// Adapter for this list by date
	public int backMode;					// Back mode passed with the intent
	/**
	 * The value is static, so ExamReportActivity2.navigateBack can send it as "key_back" without
	 * holding an instance.
	 */
	public static int backType = 2;			// This field is used to determine which activity to go back
											
	public ListView examList;		// The list of the health examination
	public String token;					// The member's authentication token
	
	public List<HealthExamItem> exams;		// The checkup item with relevant data
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_health_exam;
	}

	/*
	 * These methods give access to the
	 * exam list and its adapter.
	 */
	public static List setExams(HealthExamActivity2 activity, List value) { return activity.exams = value; }
	
	public static List getExams(HealthExamActivity2 activity) { return activity.exams; }
	public static HealthExamDateAdapter getAdapter(HealthExamActivity2 activity) { return activity.adapter; }
	
	/**
	 * exams is assigned only through setExams, so this must run after the list has loaded, with
	 * position inside 0 to size() - 1.
	 */
	public static void openExamReport(HealthExamActivity2 activity, int position) {
		Intent intent = new Intent(activity,
				ExamReportActivity2.class);
		intent.putExtra(AppConfig.examReportIdKey, activity.exams.get(position).id);
		intent.putExtra(AppConfig.examReportNameKey, activity.exams.get(position).name);
		intent.putExtra(AppConfig.examReportDateKey, activity.exams.get(position).date);
		
		activity.startActivity(intent);
		// The list is finished; ExamReportActivity2.navigateBack starts a new instance to return
		// here.
		activity.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		token = MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, "");
		// The intent must carry extras, or getExtras() returns null and this throws. If the extras
		// lack "key_back", getInt reads 0.
		backMode = getIntent().getExtras().getInt("key_back");
		
		// The exam list and its adapter are filled in later by HealthExamLoadCallback through the
		// static accessors.
		ApiRequests.getListExamination(this, token, "", new HealthExamLoadCallback(this));
	}
}
