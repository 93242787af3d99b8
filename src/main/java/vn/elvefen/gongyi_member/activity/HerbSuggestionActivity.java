/*
 * Shows a member's herb suggestions. A string from the intent is parsed into StringPair items, and
 * the second part of each item is parsed into a HerbSuggestion. The suggestions are sorted with
 * DateDescComparator, and the pair list is reordered to match. A HighlightRowAdapter then shows
 * the sorted suggestions, and row clicks go to HerbSuggestionItemClickListener. The token and
 * memberId are read from MemberPrefs into fields.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DateDescComparator;
import unnamed.HerbSuggestion;
import unnamed.HerbSuggestionBackClickListener;
import unnamed.HerbSuggestionItemClickListener;
import unnamed.HighlightRowAdapter;
import unnamed.MemberPrefs;
import unnamed.ParserUtility;
import unnamed.StringPair;

import vn.elvefen.gongyi_member.R;

public class HerbSuggestionActivity
        extends Activity {
    private String token;
    private String memberId;
    private ArrayList<StringPair> suggestionItems;
    private ListView suggestionListView;
    private List<HerbSuggestion> suggestions;
    private HighlightRowAdapter suggestionAdapter;
    private TextView backButton;

    public static List getSuggestions(HerbSuggestionActivity param) {

        return param.suggestions;
    }

    public static ArrayList getSuggestionItems(HerbSuggestionActivity param) {


        return param.suggestionItems;
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herb_sug);
        SplashActivity2.disableStrictMode();
        token = MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, "");
        memberId = MemberPrefs.getMemberString(this, MemberPrefs.doctorIdKey, "");

        suggestionListView =(ListView)findViewById(R.id.list_suggestion);
        // One HerbSuggestion is added per StringPair, in the same order, so before sorting index i
        // refers to the same entry in both lists.
        suggestions = new ArrayList<>();
        String bankFileString = getIntent().getStringExtra("list_suggestion");
        suggestionItems = ParserUtility.parseSuggestions(bankFileString);
        for (int i = 0; i < suggestionItems.size(); i++) {
            StringPair item = suggestionItems.get(i);
            HerbSuggestion herb = ParserUtility.parseAssessment(item.second);
            suggestions.add(herb);
        }
        // suggestionItems is put in the sorted order too, so an index into suggestions matches the
        // same index in suggestionItems. Both lists are exposed through the static getters above.
        List<HerbSuggestion> parsed = new ArrayList<>(suggestions);
        ArrayList<StringPair> pairs = new ArrayList<>(suggestionItems);
        Collections.sort(suggestions, new DateDescComparator(this));
        for (int i = 0; i < suggestions.size(); i++) {
            suggestionItems.set(i, pairs.get(parsed.indexOf(suggestions.get(i))));
        }
        // The adapter is built on the sorted list, so row positions match the reordered
        // suggestionItems as well.
        suggestionAdapter = new HighlightRowAdapter(this, this.suggestions);
        suggestionListView.setAdapter(this.suggestionAdapter);
        suggestionListView.setOnItemClickListener(new HerbSuggestionItemClickListener(this));
        backButton = (TextView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new HerbSuggestionBackClickListener(this));
    }
}
