/*
 * Shows a vertical list for one page of the header view pager. onCreateView inflates the layout
 * and finds the RecyclerView. onActivityCreated runs after that, so it can attach a new adapter
 * and a linear layout manager and then call loadItems. The pager hooks check for a null
 * RecyclerView, so they do nothing before the view exists.
 */
package vn.elvefen.gongyi_member.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ConsultationAdapter;
import unnamed.SerializableMarker;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.view.header_viewpager_utils.BaseFragment;

/**
 * Page inside the header view pager. accept and onPageSelected let the pager coordinate
 * scrolling with the list.
 */
public class ConsultationFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private TextView emptyText;

    private ConsultationAdapter adapter;
    private LinearLayoutManager layoutManager;

    private ArrayList<SerializableMarker> items;

    public ConsultationFragment() {
    }

    private void loadItems() {
        items = new ArrayList<>();

        // Fills the list with twenty default-constructed items.
        for (int i = 0; i < 20; i++) {
            SerializableMarker marker = new SerializableMarker();
            items.add(marker);
        }

        // The adapter's current list is emptied and replaced by the new one. notifyDataSetChanged
        // then makes the RecyclerView rebind every row.
        adapter.items.clear();
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final boolean accept(int direction) {
        // Returns false until onCreateView has run. After that it reports whether the list can
        // still scroll that way: a negative direction checks upward, a positive one downward.
        return recyclerView != null && recyclerView.canScrollVertically(direction);
    }

    @Override
    public final void onPageSelected(int dy) {
        if (recyclerView != null) {
            // Scrolls the list vertically by dy pixels with animation; a negative dy moves the
            // content up.
            recyclerView.smoothScrollBy(0, dy);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        items = new ArrayList<>();
        adapter = new ConsultationAdapter(getContext(), items);
        layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loadItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consultation_layout, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.list_recyclerView);
        emptyText = (TextView) view.findViewById(R.id.text_empty_textView);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onActivityCreated has built the adapter, hence the
        // null check. After loadItems this passes a count of 20.
        if (isVisibleToUser && adapter != null) {
            adapter.updateSampleCount(adapter.items.size());
        }
    }
}
