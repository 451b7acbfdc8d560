/*
 * Lists the IM conversation partners by name and opens a private chat on tap. The conversations
 * list and the adapter rows are kept in the same order, so a row position indexes straight into
 * conversations. onResume rebuilds both, and onItemClick relies on that match.
 */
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
 * Messages: the IM conversation list; a tap on one opens the private chat with that user
 */
public class ConversationListFragmentActivity extends Fragment implements AdapterView.OnItemClickListener {

    private ListView conversationList;
    private ArrayAdapter<String> adapter;
    /**
     * Holds the users behind the adapter rows, index for index.
     */
    private List<UserInfo> conversations = new ArrayList<>();

    /**
     * MainActivity passes these; the list needs neither.
     */
    public ConversationListFragmentActivity(ApplicationInfo appInfo, FragmentManager fm) {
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
        // The empty view shows while the adapter has no rows, which is the case until onResume
        // fills it.
        conversationList.setEmptyView(rootView.findViewById(R.id.conversation_empty));
        // Starts empty. onResume runs after onCreateView, so the adapter already exists when it is
        // filled.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        conversationList.setAdapter(adapter);
        conversationList.setOnItemClickListener(this);
        return rootView;
    }

    /**
     * Reads the conversation list again on every return, so chats started elsewhere show up here
     */
    @Override
    public void onResume() {
        super.onResume();
        conversations = RongIM.getInstance().getConversationList();
        // Cleared before refilling so the rows match the new list exactly, with nothing left over
        // from the last visit.
        adapter.clear();
        for (UserInfo user : conversations) {
            adapter.add(user.getName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position matches the index in conversations because the rows were added in the same
        // loop order.
        UserInfo user = conversations.get(position);
        RongIM.getInstance().startPrivateChat(getActivity(), user.getUserId(), user.getName());
    }
}
