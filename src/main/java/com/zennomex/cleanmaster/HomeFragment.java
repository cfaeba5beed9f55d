package com.zennomex.cleanmaster;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennomex.cleanmaster.baidu.news.NewsActivity;
import com.zennomex.cleanmaster.ui.function.FunctionActivity;
import com.zennomex.cleanmaster.ui.home.filemanager.FileManagerActivity;
import com.zennomex.cleanmaster.ui.protection.ProtectionActivity;

/**
 * The main screen: the six function cards, the red envelope entry and rows for files, protection
 * and news.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /** Lets the cards open their screens from this fragment. */
    public static class CardClickListener implements ItemListAdapter.ItemClickListener {
        public final Fragment fragment;

        public CardClickListener(Fragment fragment) {
            this.fragment = fragment;
        }
    }

    public ItemListAdapter adapter;

    /** Opens the scan page of a function; the result comes back with request code 6. */
    public static void startFunction(Fragment fragment, ResultType type) {
        Intent intent = new Intent(fragment.getActivity(), FunctionActivity.class);
        intent.putExtra("key_function_page_type", type);
        fragment.startActivityForResult(intent, 6);
        // Called straight after the start so that the slide applies to this launch.
        fragment.getActivity().overridePendingTransition(R.anim.cm_slide_in_right, R.anim.cm_slide_out_left);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void bindViews(View rootView) {
        adapter = new ItemListAdapter();
        // The listener holds this fragment, so a card tap starts its screen from here and the
        // result comes back here.
        adapter.listener = new CardClickListener(this);
        // Functions finished earlier in this run are no longer highlighted.
        AppSession session = AppSession.getInstance();
        adapter.phoneBoosterDone = session.isFunctionCompleted(ResultType.PHONE_BOOSTER, false);
        adapter.wechatDone = session.isFunctionCompleted(ResultType.WECHAT_CLEAN, false);
        adapter.shortVideoDone = session.isFunctionCompleted(ResultType.SHORT_VIDEO_CLEAN, false);
        adapter.batteryDone = session.isFunctionCompleted(ResultType.BATTERY, false);
        adapter.coolDownDone = session.isFunctionCompleted(ResultType.COOL_DOWN, false);
        adapter.networkDone = session.isFunctionCompleted(ResultType.NETWORK_ACCELERATION, false);
        RecyclerView list = rootView.findViewById(R.id.home_function_list);
        // Three columns, so the six cards fill two rows.
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        list.setAdapter(adapter);

        // Added only once. When the fragment is recreated, the manager restores the entry, and
        // adding it again would stack a second copy.
        if (getChildFragmentManager().findFragmentById(R.id.home_red_envelope_entry) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.home_red_envelope_entry, new RedEnvelopeEntryFragment())
                    .commit();
        }
        rootView.findViewById(R.id.home_entry_files).setOnClickListener(this);
        rootView.findViewById(R.id.home_entry_protection).setOnClickListener(this);
        rootView.findViewById(R.id.home_entry_news).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Class<?> page;
        // Any id other than these two opens the news page, so only the three entry rows may use
        // this listener.
        if (v.getId() == R.id.home_entry_files) {
            page = FileManagerActivity.class;
        } else if (v.getId() == R.id.home_entry_protection) {
            page = ProtectionActivity.class;
        } else {
            page = NewsActivity.class;
        }
        startActivity(new Intent(getActivity(), page));
        getActivity().overridePendingTransition(R.anim.cm_slide_in_right, R.anim.cm_slide_out_left);
    }
}
