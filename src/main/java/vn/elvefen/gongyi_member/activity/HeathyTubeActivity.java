/*
 * Shows one DoctorItem passed in the intent under "obj": its title and description, the doctor's
 * name, contact and profile, and a header image loaded through a Volley RequestQueue. It also
 * shows one inflated row per video, each with a Glide-loaded thumbnail and a click listener. All
 * setup happens in onCreate. onDestroy stops the queue that onCreate created, and the static
 * getters hand some of the private views to code outside the class.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import unnamed.DoctorItem;
import unnamed.HealthyTubeBackClickListener;
import unnamed.MaxLinesLayoutListener;
import unnamed.BitmapCallback;
import unnamed.VideoItem;
import unnamed.VideoItemClickListener;

import unnamed.ContactClickListener;

import vn.elvefen.gongyi_member.R;

public class HeathyTubeActivity extends Activity
{
	private ImageView thumbnailView = null;
	private TextView headlineView = null;
	private TextView detailView = null;
	private TextView nameView = null;
	private TextView doctorNameView = null;
	private TextView doctorContactView = null;
	private TextView doctorInfoView = null;
			
	private LinearLayout listContainer = null;
	/**
	 * Created in onCreate for this activity only, and stopped and cleared in onDestroy.
	 */
	private RequestQueue requestQueue = null;
	
	public static TextView getHeadlineView(HeathyTubeActivity obj)
	{
		return obj.headlineView;
	}
	
	
	/**************************************************
	 *** getter methods
	 **************************************************/
	
	public static ImageView getThumbnailView(HeathyTubeActivity obj)
	{
		return obj.thumbnailView;
	}
	
	
	public static TextView getDoctorContactView(HeathyTubeActivity obj)
	{
		return obj.doctorContactView;
	}
	
	
	/**************************************************
	 *** UI methods
	 **************************************************/
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}


	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_healthy_tube);
		
		// top panel
		View view = findViewById(R.id.healthy_tube_back);
		view.setOnClickListener(new HealthyTubeBackClickListener(this));
		
		// scroll view
		thumbnailView = (ImageView) findViewById(R.id.healthy_tube_image);
		detailView = (TextView) findViewById(R.id.healthy_tube_body);
		headlineView = (TextView) findViewById(R.id.healthy_tube_headline);
		nameView = (TextView) findViewById(R.id.healthy_tube_doctor_title);
		doctorNameView = (TextView) findViewById(R.id.healthy_tube_doctor_name);
		doctorContactView = (TextView) findViewById(R.id.healthy_tube_contact);
		doctorInfoView = (TextView) findViewById(R.id.healthy_tube_profile);
		
		ViewTreeObserver vto = headlineView.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new MaxLinesLayoutListener(this));
		
		listContainer = (LinearLayout) findViewById(R.id.healthy_tube_list);
		
		
		// fill content
		Intent intent = getIntent();
		// The extra must be present and hold a DoctorItem, because its fields are read right away
		// without a null check.
		DoctorItem item = (DoctorItem) (intent.getSerializableExtra("obj"));
		
		// The description is written to both the headline and the body view, and the headline is
		// hidden below when the description is empty.
		nameView.setText(item.title);
		headlineView.setText(item.description);
		detailView.setText(item.description);
		
		// The contact view stays visible only when a doctor exists and has a non-empty contact.
		// Its click listener is attached only when a doctor exists.
		if (item.doctor != null)
		{
			doctorNameView.setText(item.doctor.name);
			doctorContactView.setText(item.doctor.contact);
			doctorInfoView.setText(item.doctor.profile);
			doctorContactView.setOnClickListener(new ContactClickListener(this));
			
			if (TextUtils.isEmpty(item.doctor.contact) == true)
			{
				doctorContactView.setVisibility(View.GONE);
			}
		}
		else
		{
			doctorContactView.setVisibility(View.GONE);
		}
		
		
		if (TextUtils.isEmpty(item.description) == true)
		{
			headlineView.setVisibility(View.GONE);
		}
		
		
		// Linkify scans the text the views hold now, so it has to run after the setText calls
		// above. The contact is scanned for map addresses and the profile for phone numbers.
		Linkify.addLinks(doctorContactView, Linkify.MAP_ADDRESSES);
		Linkify.addLinks(doctorInfoView, Linkify.PHONE_NUMBERS);
		
		
		// A max width and height of 0 leave the decoded bitmap unscaled. With a null error
		// listener, a failed download is not reported.
		ImageRequest imageRequest = new ImageRequest(item.imageUrl,
				new BitmapCallback(this),
				0, 0,
				null,
				null);
		requestQueue = Volley.newRequestQueue(this);
		requestQueue.add(imageRequest);
		
		
		// video items
		for (VideoItem temp : item.videos)
		{
			// The row is inflated without a parent, so its layout params are set by hand below.
			View widget = LayoutInflater.from(this).inflate(R.layout.video_item, null);
			TextView textView = (TextView) widget.findViewById(R.id.video_title);
			NetworkImageView imageView = (NetworkImageView) widget.findViewById(R.id.video_thumbnail_image);

			// Sizes are given in dp and converted to pixels, e.g. a density of 2.0 gives a 480 px
			// wide row with 10 px side margins and top and bottom padding.
			float density = getResources().getDisplayMetrics().density;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) (240.0f * density),
					LinearLayout.LayoutParams.MATCH_PARENT);
			params.leftMargin = (int) (5.0f * density);
			params.rightMargin = (int) (5.0f * density);
			
			
			textView.setText(temp.title);
			widget.setLayoutParams(params);
			widget.setPadding(0, (int) (5.0f * density), 0, (int) (5.0f * density));
			imageView.setDefaultImageResId(R.drawable.healthy_tube_no_image);
			
			Glide.with(this)
					.load(temp.thumbnailUrl)
					.into(imageView);
			
			// Each row carries its VideoItem as its tag, and each row gets its own
			// VideoItemClickListener built with the activity.
			widget.setTag(temp);
			widget.setOnClickListener(new VideoItemClickListener(this));
			
			listContainer.addView(widget);
		}
	}


	protected void onPause()
	{
		super.onPause();
	}


	protected void onResume()
	{
		super.onResume();
	}


	protected void onDestroy()
	{
		// Stops the queue's dispatcher threads. It is then cleared so that a later call skips this
		// block.
		if (requestQueue != null)
		{
			requestQueue.stop();
			requestQueue = null;
		}
		super.onDestroy();
	}
}
