/*
 * Shows one exam's measurement history as a list and as a line chart. onCreate reads a string from
 * the launching intent, parses it into an ExamHistory, and gives its details to a SummaryAdapter
 * in their parsed order. The chart shows the same details in reverse order. updateRange must run
 * before drawChart, because the axis bounds and the baseline entries both use minValue. drawChart
 * inserts a placeholder at the head of reversedItems and removes it at the end, so between calls
 * the list holds only real items.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import unnamed.HistoryExamFinishCallback;
import unnamed.SummaryAdapter;
import unnamed.AppConfig;
import unnamed.ParserUtility;
import unnamed.ExamHistory;
import unnamed.CommentItem;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.dialog.DatePickerFragment;
import vn.elvefen.gongyi_member.view.CustomMarkerViewHistory;
import vn.elvefen.gongyi_member.view.CustomMarkerViewHistoryPointer;

public class HistoryExamActivity extends BaseActivityAbs {

    private ListView listView;
    private TextView titleView;
    public LineChart chart;
    private YAxis chartRenderer;
    private ArrayList<CommentItem> items;
    private String dataHistory = "";
    private ExamHistory examData = new ExamHistory();
    /**
     * Both bounds start at 0 and updateRange only widens them, so the computed range always
     * contains zero.
     */
    private float minValue =0;
    private float maxValue =0;
    private ArrayList<CommentItem> reversedItems;

    /**
     * Widens minValue and maxValue to cover every value that is non-blank and greater than -1000.
     * -1000 marks a gap, so it never affects the range. Example: values 72, -1000 and 80 leave
     * minValue at 0 and raise maxValue to 80.
     */
    private void updateRange(ArrayList<CommentItem> items)
    {
        for (int i =0;i <items.size();i++){
            if (!TextUtils.isEmpty(items.get(i).value.trim())
                    && Float.parseFloat(items.get(i).value.trim()) > -1000 ){
                if (Float.parseFloat(items.get(i).value.trim()) < minValue){
                    minValue = Float.parseFloat(items.get(i).value.trim());
                }
                if (Float.parseFloat(items.get(i).value.trim()) > maxValue){
                    maxValue = Float.parseFloat(items.get(i).value.trim());
                }
            }

        }
    }
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_summary_1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // Try to get string data from intent
        if (null != intent) {
            this.dataHistory = intent.getStringExtra(AppConfig.fieldKey);

            new StringBuilder(10).append("mDataHistory = ").append(dataHistory);
        }

        setTitle(getString(R.string.dao_measure_history_title));


        // <back button>
        backAction = new HistoryExamFinishCallback(this);


        chart = (LineChart) findViewById(R.id.chart);
        listView = (ListView) this.findViewById(R.id.listView);
        titleView = (TextView) this.findViewById(R.id.titleTextView);
        titleView.setTextColor(getResources().getColor(R.color.black_text));
        chart.setDrawGridBackground(false);
        chart.setBackgroundColor(getResources().getColor(R.color.border_color));
        chart.setDescription("");
        chart.setNoDataTextDescription("You need to provide data for the chart.");
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleXEnabled(true);
        // Only horizontal drag and zoom are allowed, so the vertical range stays at the bounds set
        // after parsing.
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(true);

        CustomMarkerViewHistory mv = new CustomMarkerViewHistory(this, this);
        chart.setMarkerView(mv);

        CustomMarkerViewHistoryPointer mv2 = new CustomMarkerViewHistoryPointer(this, this);
        chart.setMarkerViewPointer(mv2);
        chart.setHasMarkerViewPointer(true);

        chartRenderer = chart.getAxisLeft();
        // Not forcing zero lets the axis use the explicit min and max set in onCreate.
        chartRenderer.setStartAtZero(false);
        chartRenderer.setDrawZeroLine(false);
        chartRenderer.setDrawTopYLabelEntry(true);
        chartRenderer.setDrawGridLines(false);
        chartRenderer.setDrawAxisLine(true);
        chartRenderer.setTextSize(getResources().getDimension(R.dimen.x_label_size));
        chartRenderer.setTextColor(getResources().getColor(R.color.test_green));
        chartRenderer.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        chartRenderer.setAxisLineWidth(getResources().getDimension(R.dimen.line_width));
        chartRenderer.setAxisLineColor(getResources().getColor(R.color.brand_orange));
        chartRenderer.setDrawLabels(true);
        chart.getAxisRight().setEnabled(false);
        XAxis xAxis = chart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setSpaceBetweenLabels(2);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(getResources().getDimension(R.dimen.x_label_size));
        xAxis.setTextColor(getResources().getColor(R.color.test_green));
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setGridColor(getResources().getColor(R.color.test_green));
        xAxis.setAxisLineColor(getResources().getColor(R.color.brand_orange));


        chart.getLegend().setEnabled(false);

        // The chart uses a reversed copy, so its x-axis runs from the last detail to the first,
        // while the list keeps the parsed order.
        examData = ParserUtility.parseExamDetail(HistoryExamActivity.this,dataHistory);
        reversedItems  = reverse(examData.details);
        items  = examData.details;

        listView.setAdapter(new SummaryAdapter(HistoryExamActivity.this, items,examData.unit));

        titleView.setText(examData.name);
        // The range must be known before drawChart, which places its baseline dots at minValue -
        // 5.
        updateRange(reversedItems);

        // Pads the axis on both sides. With values 72 and 80, minValue stays 0, so the axis runs
        // from -5 to 90.
        chartRenderer.setAxisMaxValue(maxValue+10);
        chartRenderer.setAxisMinValue(minValue-5);
        drawChart();


    }

    /**
     * Builds a new list with the same item objects in the opposite order. The source list is left
     * as it was, so items and reversedItems share elements but not structure.
     */
    private static ArrayList<CommentItem> reverse(ArrayList<CommentItem> items)
    {
        ArrayList<CommentItem> reversed = new ArrayList<CommentItem>();
        for (int i=items.size()-1;i>=0;i--){
            reversed.add(items.get(i));
        }
        return reversed;
    }
    private void drawChart() {

        // The placeholder shifts every real item to x indices 1..n and leaves an empty slot at the
        // left edge. Index 0 is never parsed, so its blank fields are never read as numbers.
        reversedItems.add(0, new CommentItem("", "test", "","","red",""));

        // Labels are "" for the placeholder and the plain index for each real item. For example,
        // three items give "", "1", "2", "3".
        final ArrayList<String> xVals = new ArrayList<String>();
        for (int i =0; i<reversedItems.size();i++){
            if (i >0){
                xVals.add(String.valueOf(i));
            }else {
                xVals.add("");
            }

        }




        // Each list in lines is one visible value segment and becomes its own data set, so gaps
        // are not bridged. firstEntries and entries lie on the baseline at minValue - 5.
        List<List<Entry>> lines = new ArrayList<List<Entry>>();
        List<Entry> firstEntries = new ArrayList<Entry>();

        List<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i<reversedItems.size();i++) {
            if (i>0){

                // Example: values 70, -1000, 65, 68 at indices 1 to 4 give the segments [70@1] and
                // [65@3, 68@4]. The -1000 at index 2 opens a new, empty segment that the later
                // values fill.
                if (lines.size() > 0) {
                    // A value of -1000 breaks the line and starts a new segment
                    if (Float.parseFloat(reversedItems.get(i).value.trim()) != -1000){

                        List<Entry> entriesLast = lines.get(lines.size() - 1);
                        entriesLast.add(new Entry(Float.parseFloat(reversedItems.get(i).value.trim()), i,
                                DatePickerFragment.formatDate(getApplicationContext(), reversedItems.get(i).date),true));
                    }else {
                        lines.add(new ArrayList<Entry>());
                    }

                } else {
                    // The first real item starts the first segment. If that item is itself a gap
                    // marker, the segment stays empty and later values fill it.
                    List<Entry> newLine = new ArrayList<Entry>();
                    if (Float.parseFloat(reversedItems.get(i).value.trim()) != -1000){
                        newLine.add(new Entry(Float.parseFloat(reversedItems.get(i).value.trim()), i,
                                DatePickerFragment.formatDate(getApplicationContext(), reversedItems.get(i).date),true));
                    }
                    lines.add(newLine);
                }



                // Adds one baseline dot for every real index, gap markers included.
                entries.add(new Entry(minValue-5, i,reversedItems.get(i).date,false));
            }

            // Draws a short baseline stroke, without circles, from the placeholder slot to the
            // first item.
            if (i == 0  || i== 1){
                firstEntries.add(new Entry(minValue-5, i,reversedItems.get(i).date,false));
            }
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();


        LineDataSet firstDataSet = new LineDataSet(firstEntries, "");
        firstDataSet.setLineWidth(getResources().getDimension(R.dimen.line_width_default));
        firstDataSet.setColor(getResources().getColor(R.color.test_green));
        firstDataSet.setDrawCircles(false);
        firstDataSet.setDrawValues(false);
        firstDataSet.setDrawHighlightIndicators(false);



        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setLineWidth(getResources().getDimension(R.dimen.line_width_default));
        dataSet.setColor(getResources().getColor(R.color.test_green));
        dataSet.setCircleColor(getResources().getColor(R.color.test_green));
        dataSet.setCircleRadius(4f);
        dataSet.setCircleColorHole(getResources().getColor(R.color.test_green));
        dataSet.setDrawCircles(true);
        dataSet.setDrawValues(false);
        dataSet.setDrawHighlightIndicators(false);

        dataSets.add(firstDataSet);
        dataSets.add(dataSet);

        // Skips segments left empty, such as one opened by a trailing -1000.
        for (int i=0; i< lines.size();i++){
            if (lines.get(i).size()>0){
                LineDataSet entriesSubDataSet = new LineDataSet(lines.get(i), "");
                entriesSubDataSet.setLineWidth(4f);
                entriesSubDataSet.setColor(getResources().getColor(R.color.chart_value_line));
                entriesSubDataSet.setCircleColor(getResources().getColor(R.color.chart_value_line));
                entriesSubDataSet.setCircleRadius(6f);
                entriesSubDataSet.setDrawCircles(true);

                entriesSubDataSet.setDrawValues(false);
                entriesSubDataSet.setDrawHighlightIndicators(false);
                dataSets.add(entriesSubDataSet);
            }

        }



        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);

        // set data
        chart.setData(data);
        // dont forget to refresh the drawing
        chart.notifyDataSetChanged();
        chart.invalidate();

        // Removes the placeholder so reversedItems again holds only real items. Without this,
        // another drawChart call would stack a second placeholder.
        reversedItems.remove(0);
    }




}
