/*
 * Shows a customer chat screen. onCreate seeds the message list with four sample entries, binds it
 * to a ListView through CategoryAdapter, and attaches the IME-back, key, touch and click listeners
 * from helper classes. onClickSendMes appends the trimmed typed text as a new entry stamped with
 * the send time, then refreshes the list.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import unnamed.ChatCustomerVisibilityCallback;
import unnamed.ChatCustomerBackClickListener;
import unnamed.ChatCustomerTouchListener;
import unnamed.ChatCustomerNoopClickListener;
import unnamed.ChatCustomerKeyListener;
import unnamed.CategoryAdapter;
import unnamed.MeasuredValue;

import vn.elvefen.gongyi_member.R;

public class ChatCustomerActivity extends Activity {

    private LinearLayout layoutRoot;
    private EditTextBackEvent editMessage;
    private ListView listMessages;
    /**
     * The adapter holds this same list, so any change here needs notifyDataSetChanged to appear on
     * screen.
     */
    private ArrayList<MeasuredValue> messages;
    private CategoryAdapter adapter;
    private ImageView imageSend;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home_chatcs2);
        SplashActivity2.disableStrictMode();
        
        layoutRoot = (LinearLayout) findViewById(R.id.layoutRoot);
        editMessage = (EditTextBackEvent) findViewById(R.id.editMessage);
        listMessages = (ListView) findViewById(R.id.list);
        messages = new ArrayList<MeasuredValue>();
        messages.add(new MeasuredValue("Hi Doctor!"));
        messages.add(new MeasuredValue("I'll show you a prescription"));
        messages.add(new MeasuredValue("", 11, "10:15"));
        messages.add(new MeasuredValue("10:10", 12, "10:20"));
        adapter = new CategoryAdapter(getApplicationContext(), messages);
        listMessages.setAdapter(adapter);
        
        editMessage.setOnEditTextImeBackListener(new ChatCustomerVisibilityCallback(this));
        editMessage.setOnKeyListener(keyListener);
        
        imageSend = (ImageView) findViewById(R.id.imageSend);
        imageSend.setOnClickListener(new ChatCustomerBackClickListener(this));
        editMessage.setOnTouchListener(new ChatCustomerTouchListener(this));
        layoutRoot.setOnClickListener(new ChatCustomerNoopClickListener(this));
    }
    
    /**
     * Field initializers run during construction, before onCreate, so keyListener is already set
     * when onCreate attaches it, even though it is declared below.
     */
    private View.OnKeyListener keyListener = new ChatCustomerKeyListener(this);
    
    public static LinearLayout getLayoutRoot(ChatCustomerActivity instance) {
        return instance.layoutRoot;
    }
    
    public void onClickSendMes(View v) {
        String mk = editMessage.getText().toString().trim();
        // Empty or whitespace-only input trims to length 0 and is ignored, and the field keeps its
        // text.
        if (mk.length() > 0) {
            editMessage.setText("");
            MeasuredValue entry = new MeasuredValue();
            entry.name = mk;
            // A sent message gets value 0, the formatted time in unit and hasValue set to true.
            entry.value = 0;
            long time = System.currentTimeMillis();
            // "HH" is a 24-hour clock, so 14:05 and 02:05 display as different times.
            SimpleDateFormat dt = new SimpleDateFormat("HH:mm");
            entry.unit = dt.format(time);
            entry.hasValue = true;
            messages.add(entry);
            adapter.notifyDataSetChanged();
            // Scrolls the list toward the entry just added at the end.
            listMessages.setSelection(messages.size());
        }
    }
}
