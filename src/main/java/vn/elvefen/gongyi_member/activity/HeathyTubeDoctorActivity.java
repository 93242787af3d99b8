/*
 * Shows a list of doctors. onCreate binds the back button and the ListView, attaches a
 * DoctorItemClickListener to the list, and then starts a HealthyTubeXmlLoadTask with the activity.
 * The static getDoctorListView hands the private list to code outside the class.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.DoctorBackClickListener;
import unnamed.DoctorItemClickListener;
import unnamed.HealthyTubeXmlLoadTask;

import vn.elvefen.gongyi_member.R;

public class HeathyTubeDoctorActivity extends Activity
{
	private TextView titleView = null;
	private ListView doctorListView = null;
	
	
	/**************************************************
	 *** getter methods
	 **************************************************/
	
	public static ListView getDoctorListView(HeathyTubeDoctorActivity obj)
	{
		return obj.doctorListView;
	}
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_healthy_tube_doctor);
		
		View view = findViewById(R.id.healthy_tube_back);
		view.setOnClickListener(new DoctorBackClickListener(this));
		
		titleView = (TextView) findViewById(R.id.healthy_tube_doctor_header);
		
		doctorListView = (ListView) findViewById(R.id.healthy_tube_doctor_list);
		doctorListView.setOnItemClickListener(new DoctorItemClickListener(this));
		
		// Started last, after the list and its click listener exist, so the list is already set up
		// whenever the task reaches it.
		HealthyTubeXmlLoadTask getHealthyTubeTask = new HealthyTubeXmlLoadTask(this, (byte) 0);
		getHealthyTubeTask.execute();
	}


	protected void onPause()
	{
		super.onPause();
	}


	protected void onResume()
	{
		super.onResume();
	}
}
