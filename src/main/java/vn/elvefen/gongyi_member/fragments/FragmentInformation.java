/*
 * Shows a fixed list of seven news items in a vertical RecyclerView with divider lines between the
 * rows. onCreateView inflates the layout and finds the RecyclerView. onActivityCreated runs after
 * it and builds the items, the NewsAdapter and the layout manager, then attaches them to that
 * view. Each time the fragment is marked visible to the user, every row is rebound so the list
 * redraws.
 */
package vn.elvefen.gongyi_member.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import unnamed.DividerDecoration;
import unnamed.NewsAdapter;
import unnamed.NewsItem;

import vn.elvefen.gongyi_member.R;

public class FragmentInformation extends Fragment {

    /**
     * Stays null until onActivityCreated, so setUserVisibleHint has to check it before use.
     */
    private NewsAdapter adapter;
    /**
     * The same list object is handed to the adapter, so the adapter reads whatever entries it
     * holds.
     */
    private ArrayList<NewsItem> articles;
    /**
     * Set in onCreateView. That runs before onActivityCreated, so the attach steps there always
     * find it non-null.
     */
    private RecyclerView recyclerView;

    public FragmentInformation() {
    }

    /**
     * The title goes into the arguments Bundle under the key "FragmentInformation"; nothing in
     * this class reads it back.
     */
    public static FragmentInformation newInstance(String title) {
        FragmentInformation fragment = new FragmentInformation();
        Bundle args = new Bundle();
        args.putString("FragmentInformation", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A new list is made on each call, so a recreated view gets the same seven entries again
        // instead of duplicates added to an old list.
        articles = new ArrayList<>();
        // Each NewsItem takes an index from 0 to 6, a title and an article link. The order of
        // these calls is the order the rows are shown in.
        articles.add(new NewsItem(0, "\u5de9\u4e49\u5e02\u201c\u5065\u5eb7\u4e2d\u539f\u75be\u63a7\u884c\u201d\u542f\u52a8\u4eea\u5f0f\u00a0\u66a8\u5927\u578b\u5065\u6b65\u8d70\u6d3b\u52a8\u9686\u91cd\u4e3e\u884c", "http://mp.weixin.qq.com/s?__biz=MzAwMDEzNzU4NA==&mid=2660534650&idx=1&sn=7c28ad5baf568e2203125f5e08f56685&chksm=818da965b6fa207349f9e6ea4d8adb871487ac29055599ae6f7e4664e0cb53853b8bf6a0d56c&scene=0#wechat_redirect"));
        articles.add(new NewsItem(1, "\u5de9\u4e49\u5e02\u536b\u8ba1\u59d4\u8ba4\u771f\u8d2f\u5f7b\u843d\u5b9e\u5168\u5e02\u8131\u8d2b\u653b\u575a\u00a0\u63a8\u8fdb\u4f1a\u7cbe\u795e", "http://mp.weixin.qq.com/s?__biz=MzAwMDEzNzU4NA==&mid=2660534650&idx=2&sn=57db84ff6d107a2efe435de1d3e4f876&chksm=818da965b6fa207338278afe3271b7b8afbdf26101871b2880137242b37b13ea8a01546852cc&scene=0#wechat_redirect"));
        articles.add(new NewsItem(2, "\u5e02\u536b\u8ba1\u59d4\u6df1\u5165\u5f00\u5c55\u5efa\u6863\u7acb\u5361\u8d2b\u56f0\u6237\u201c\u56de\u5934\u770b\u3001\u518d\u6838\u5b9e\u201d\u6d3b\u52a8", "http://mp.weixin.qq.com/s?__biz=MzAwMDEzNzU4NA==&mid=2660534650&idx=3&sn=4ccd092e57e6095fa56b664a7df44bd4&chksm=818da965b6fa2073dc4cf50154879e7559adec7e214e72fcff04ee2546afd47dc66bd23e002e&scene=0#wechat_redirect"));
        articles.add(new NewsItem(3, "\u536b\u8ba1\u59d4\u8ba4\u771f\u8d2f\u5f7b\u843d\u5b9e\u5e02\u59d4\u653f\u534f\u5de5\u4f5c\u4f1a\u8bae\u7cbe\u795e", "http://mp.weixin.qq.com/s?__biz=MzAwMDEzNzU4NA==&mid=2660534650&idx=4&sn=b5248e1cb7aff57d151ac9fbb67ab397&chksm=818da965b6fa2073a04ae67903a9c6dfe977c25c0afeb749edd8b56f447ce0f8c29911fbbe07&scene=0#wechat_redirect"));
        articles.add(new NewsItem(4, "\u536b\u8ba1\u59d4\u5728\u201c\u516b\u4e00\u201d\u5efa\u519b\u8282\u6765\u4e34\u4e4b\u9645\u6170\u95ee\u9a7b\u5de9\u6b66\u8b66\u533b\u9662\u5b98\u5175", "http://mp.weixin.qq.com/s?__biz=MzAwMDEzNzU4NA==&mid=2660534650&idx=5&sn=14cbca4ea048738dd38ca98e1923e57e&chksm=818da965b6fa207342868b2e2e81dda462f9d878a3ec6238e756969a6c1caeb93ecfba549c7c&scene=0#wechat_redirect"));
        articles.add(new NewsItem(5, "\u536b\u8ba1\u59d4\u53ec\u5f00\u61d2\u653f\u6020\u653f\u4e3a\u5b98\u4e0d\u4e3a\u95ee\u8d23\u5e74\u6d3b\u52a8\u5458\u4f1a", "http://mp.weixin.qq.com/s?__biz=MzAwMDEzNzU4NA==&mid=2660534650&idx=6&sn=6ecbdb920654b8244eaaec70523f5b5e&chksm=818da965b6fa2073e4aaa69793a8bcb3fd7dfad3437d9c80ace1bf22d5f678fd7034ed7feab6&scene=0#wechat_redirect"));
        articles.add(new NewsItem(6, "\u8f6c\u53d8\u4f5c\u98ce\u00a0\u771f\u6293\u5b9e\u5e72\u00a0\u536b\u8ba1\u59d4\u53ec\u5f00\u59d4\u673a\u5173\u4e2d\u5c42\u8ff0\u804c\u4f1a", "http://mp.weixin.qq.com/s?__biz=MzAwMDEzNzU4NA==&mid=2660534650&idx=7&sn=ea4fa97973f3e984f037202298461eda&chksm=818da965b6fa2073e41262bb3fa5a159976e70df5d1aefba4df62e1cd2ac0bb73cae9836fcd0&scene=0#wechat_redirect"));

        adapter = new NewsAdapter(getContext(), articles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The divider is built from the fragment's resources and added before the adapter is set,
        // so the first layout pass already draws it.
        recyclerView.addItemDecoration(new DividerDecoration(getResources()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This may be called before onActivityCreated, while adapter is still null, and the guard
        // skips the refresh then. Once the items exist, the call becomes notifyItemRangeChanged(0,
        // 7), which rebinds every row.
        if (isVisibleToUser && adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.items.size());
        }
    }
}
