/*
 * Dialog that lists settings in a RecyclerView, with a select-all toggle and a public confirm
 * button. SettingAdapter shows the list and, through SettingsChangeCallback, asks the dialog to
 * recompute the select-all icon after each change. The toggle in turn rewrites every setting and
 * redraws the adapter. The constructor shows the dialog itself, so creating it is enough to
 * display it.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import vn.elvefen.gongyi_member.object.SettingObject;

public final class SettingsDialog extends Dialog implements View.OnClickListener {
    public Button confirmButton;
    private Context context;
    private RecyclerView listView;
    private ArrayList<SettingObject> settings;
    private TextView titleText, selectAllText;
    private LinearLayoutManager layoutManager;
    private SettingAdapter adapter;
    /**
     * True only when every setting is selected, as last computed or toggled; it picks the
     * select-all icon.
     */
    private boolean allSelected;
    private int maxSelect;

    public SettingsDialog(Context context, ArrayList<SettingObject> settings, int maxSelect) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(
                getContext().getResources().getColor(android.R.color.transparent)));
        setContentView(R.layout.dialog_settings_list);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        this.context = context;
        confirmButton = (Button) findViewById(R.id.confirmButton);
        listView = (RecyclerView) findViewById(R.id.list);
        selectAllText = (TextView) findViewById(R.id.selectAll);
        titleText = (TextView) findViewById(R.id.title);
        // The caller's list is kept by reference, so toggling changes the caller's SettingObject
        // instances.
        this.settings = settings;
        this.maxSelect = maxSelect;

        confirmButton.setOnClickListener(this);
        selectAllText.setOnClickListener(this);

        layoutManager = new LinearLayoutManager(this.context);
        listView.setLayoutManager(layoutManager);
        listView.setHasFixedSize(true);
        adapter = new SettingAdapter(this.context, this.settings,
                new SettingsChangeCallback(this), this.maxSelect);
        listView.setAdapter(adapter);

        // Sets the first icon from the current selections.
        refreshSelectAll();
        show();
    }

    public final void refreshSelectAll() {
        // An empty list counts as all selected, because the loop finds nothing unselected. For
        // selections [true, false, true] the loop stops at the second item and the icon shows
        // unchecked.
        allSelected = true;
        for (SettingObject object : settings) {
            if (!object.hasSelected()) {
                allSelected = false;
                break;
            }
        }

        if (allSelected) {
            selectAllText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_checked_small, 0, 0, 0);
        } else {
            selectAllText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_uncheck_small, 0, 0, 0);
        }
    }

    /**
     * String overload that writes to the layout's title view rather than to the window title.
     */
    public final void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectAll:
                // Flips the stored state without rereading the settings, so it relies on
                // refreshSelectAll having kept allSelected current.
                allSelected = !allSelected;

                if (allSelected) {
                    selectAllText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_checked_small, 0, 0, 0);
                } else {
                    selectAllText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_uncheck_small, 0, 0, 0);
                }

                for (int i=0; i<settings.size(); i++) {
                    // Item 0 stays selected either way; for three items, turning the toggle off
                    // leaves [true, false, false].
                    if (i == 0) {
                        // item default is selected
                        settings.get(i).setSelected(true);
                    } else {
                        settings.get(i).setSelected(allSelected);
                    }
                }
                // Every row may have changed, so the adapter redraws all of them.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
