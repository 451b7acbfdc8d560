package com.bravario.shipping.dh.rongyunim;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bravario.shipping.R;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 消息：融云会话列表，点击一条会话进入与对方的单聊
 */
public class ConversationListFragmentActivity extends Fragment implements AdapterView.OnItemClickListener {

    private ApplicationInfo appInfo;
    private FragmentManager fragmentManager;

    private ListView conversationList;
    private ArrayAdapter<String> adapter;
    private List<UserInfo> conversations = new ArrayList<>();

    public ConversationListFragmentActivity(ApplicationInfo appInfo, FragmentManager fm) {
        this.appInfo = appInfo;
        this.fragmentManager = fm;
    }

    /**
     * The system recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public ConversationListFragmentActivity() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        conversationList = (ListView) rootView.findViewById(R.id.conversation_list);
        conversationList.setEmptyView(rootView.findViewById(R.id.conversation_empty));
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        conversationList.setAdapter(adapter);
        conversationList.setOnItemClickListener(this);
        return rootView;
    }

    /**
     * 每次回到页面都重新读取会话列表，其它页面发起的单聊会出现在这里
     */
    @Override
    public void onResume() {
        super.onResume();
        conversations = RongIM.getInstance().getConversationList();
        adapter.clear();
        for (UserInfo user : conversations) {
            adapter.add(user.getName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserInfo user = conversations.get(position);
        RongIM.getInstance().startPrivateChat(getActivity(), user.getUserId(), user.getName());
    }
}
