/*
 * Shows the details of one consultation. onCreate scrolls to the top, configures the toolbar icons
 * and actions, and fills a ListView with three fixed sections (symptoms, the doctor's view,
 * medication) through ConsultationDetailAdapter. The listen button opens AudioPlayerDialog with
 * the shared VoiceMessagePlayer, which is stopped whenever the screen pauses. The static helpers
 * let outside code change and read the expanded flag, refresh the icon, and close the screen.
 */
package vn.elvefen.gongyi_member.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ConsultationBackAction;
import unnamed.EditEnquiryAction;
import unnamed.ConsultationReloadAction;
import unnamed.AudioPlayTask;
import unnamed.ButtonEnableCallback;
import unnamed.ConsultationDetailAdapter;
import unnamed.AudioPlayerDialog;
import unnamed.ConsultationItem;
import unnamed.VoiceMessagePlayer;

import vn.elvefen.gongyi_member.R;

public class ConsultationDetailActivity extends BaseActivityAbs implements Handler.Callback {

    private TextView textTitle, textSubtitle, btnListen;
    private ImageView imageHeader;

    private ListView listItems;
    private ArrayList<ConsultationItem> items;
    public VoiceMessagePlayer mediaPlayer;
    private String type = "rec";
    public static String recordType = "rec";
    /**
     * Static and replaced on every onCreate, so it belongs to the most recently created
     * instance. Cleared in onDestroy.
     */
    private static Handler handler;

    private boolean isExpanded = true;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_details_consultations2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each onCreate replaces the static handler, so it always points at the newest instance.
        handler = new Handler(this);

        ScrollView scroll = (ScrollView) findViewById(R.id.scrollView);
        // 33 is View.FOCUS_UP; together with scrollTo(0, 0) this starts the screen at its top.
        scroll.requestFocus(33);
        scroll.scrollTo(0, 0);

        textTitle = (TextView) findViewById(R.id.textTitle);
        textSubtitle = (TextView) findViewById(R.id.textSubtitle);
        btnListen = (TextView) findViewById(R.id.btnListen);
        btnListen.setOnClickListener(this);
        imageHeader = (ImageView) findViewById(R.id.imgTitle);
        listItems = (ListView) findViewById(R.id.listDetails);

        // rightText, leftIcon, rightIcon and the three actions are fields of the base activity.
        // updateExpandIcon runs here once, so the icon matches isExpanded's initial value, which
        // is true.
        rightText.setVisibility(View.INVISIBLE);
        leftIcon.setVisibility(View.VISIBLE);
        updateExpandIcon();
        leftAction = new ConsultationBackAction(this);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.edit_pencil2);
        rightAction = new EditEnquiryAction(this);
        backAction = new ConsultationReloadAction(this);
        textSubtitle.setVisibility(View.VISIBLE);

        btnListen.setVisibility(View.VISIBLE);
        mediaPlayer = new VoiceMessagePlayer();
        items = new ArrayList<ConsultationItem>();

        // Inserting at indexes 0, 1 and 2 of an empty list gives the same order as appending.
        items.add(0, new ConsultationItem(getResources().getString(R.string.title_symptoms), getResources().getString(
                R.string.symptom_symbolic),
                getResources().getString(R.string.symptom_symbolic_des), R.drawable.img_symtom));
        items.add(1, new ConsultationItem(getResources().getString(R.string.title_thinking_doctor), getResources().getString(
                R.string.thinking_doctor_symbolic),
                getResources().getString(R.string.symptom_symbolic_des), R.drawable.img_doctor));
        items.add(2, new ConsultationItem(getResources().getString(R.string.title_medication),
                getResources().getString(R.string.medicature_symbolic_content),
                getResources().getString(R.string.symptom_symbolic_des),
                R.drawable.kehoach));
        ConsultationDetailAdapter adapter = new ConsultationDetailAdapter(this, this, items);
        listItems.setAdapter(adapter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground, so audio does not keep playing
        // after the user moves away.
        mediaPlayer.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false, so every message sent to this handler is reported as not handled.
        return false;
    }

    /**
     * Only sets the icon from isExpanded and never flips it. Each call also posts a new
     * AudioPlayTask to run 300 ms later on a Handler created on the calling thread.
     */
    private void updateExpandIcon() {
        if (isExpanded) {
            leftIcon.setImageResource(R.drawable.btn_collapse);
        }
        else {
            leftIcon.setImageResource(R.drawable.btn_collapse2);
        }

        new Handler().postDelayed(new AudioPlayTask(this), 300);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnListen:
                // The button is disabled before the dialog opens, so a second tap cannot open
                // another dialog; the dialog receives a ButtonEnableCallback for this activity.
                btnListen.setEnabled(false);
                String testPath = "http://audio.example/media/audio/uploads/music.mp3";
                new AudioPlayerDialog(this, testPath, mediaPlayer, new ButtonEnableCallback(this)).show();
                break;
            default:
                break;
        }
    }

    /**
     * Calls updateExpandIcon and nothing else, so a caller must change the flag with setExpanded
     * first for the icon to change.
     */
    public static void toggleExpanded(ConsultationDetailActivity instance) {
        instance.updateExpandIcon();
    }

    /**
     * Returns the stored value so a caller can assign and use it in one expression.
     */
    public static boolean setExpanded(ConsultationDetailActivity instance, boolean value) {
        instance.isExpanded = value;
        return value;
    }

    public static boolean isExpanded(ConsultationDetailActivity instance) {
        return instance.isExpanded;
    }

    public static void closeScreen(ConsultationDetailActivity instance) {
        instance.finish();
    }

    public static TextView getTextSubtitle(ConsultationDetailActivity instance) {
        return instance.btnListen;
    }
}
