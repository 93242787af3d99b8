/*
 * Shows an exam screen with three clickable areas that all share one click handler. onCreate reads
 * the fragment's arguments, and onCreateView reads the stored member token and registers the three
 * areas. onClick picks an action by view id. The analysis text opens the health analysis screen.
 * The report area sends a health-file request with the token. The exams area opens the exam screen
 * with an extra.
 */
package vn.elvefen.gongyi_member.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ExamCallback;
import unnamed.ApiRequests;
import unnamed.MemberPrefs;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.HealthAnalysisActivity;
import vn.elvefen.gongyi_member.activity.HealthExamActivity2;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentExam extends Fragment implements View.OnClickListener {

    private LinearLayout reportLayout;
    private LinearLayout startExamLayout;
    private TextView analysisText;

    private String token;

    private String title;
    private int thirdIntValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null if the fragment was created without an argument Bundle, and
        // the next line would then throw.
        Bundle bundle = getArguments();
        // Falls back to 2 when the arguments hold no "thirdInt" entry.
        thirdIntValue = bundle.getInt("thirdInt", 2);
        title = bundle.getString("thirdTitle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Read again each time the view is created; it is an empty string when no token is stored.
        token = MemberPrefs.getMemberString(getContext(), MemberPrefs.tokenKey, "");

        View view = inflater.inflate(R.layout.fragment_exam_layout, container, false);

        analysisText = (TextView) view.findViewById(R.id.text_exam_health_analysis);
        analysisText.setOnClickListener(this);
        reportLayout = (LinearLayout) view.findViewById(R.id.layout_exam_report);
        reportLayout.setOnClickListener(this);
        startExamLayout = (LinearLayout) view.findViewById(R.id.layout_exam_exams);
        startExamLayout.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_exam_health_analysis:
                startActivity(new Intent(getActivity(), HealthAnalysisActivity.class));
                break;
            case R.id.layout_exam_report:
                // Sends the request with the token read in onCreateView, along with an
                // ExamCallback built with this fragment.
                ApiRequests.getHealthFile(getActivity(), token, new ExamCallback(this));
                break;
            case R.id.layout_exam_exams:
                Intent intent = new Intent(getActivity(), HealthExamActivity2.class);
                // Passes "key_back" with the value 1 to the started activity.
                intent.putExtra("key_back", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
