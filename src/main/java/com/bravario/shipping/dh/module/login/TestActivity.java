/*
 * Demo screen for SRecyclerView. It fills a list with 10 strings and shows them through an adapter
 * whose rows are plain text views. It grows the same list when the widget calls back: a refresh
 * appends 20 items at once, while load-more appends 10 after a one-second delay and notifies only
 * the new range.
 */
package com.bravario.shipping.dh.module.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravario.shipping.R;
import com.bravario.shipping.dh.view.srecyclerview.OnRecyclerChangeListener;
import com.bravario.shipping.dh.view.srecyclerview.SRecyclerView;
import com.bravario.shipping.dh.view.srecyclerview.ViewHolderAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends AppCompatActivity implements OnRecyclerChangeListener {

    SRecyclerView recyclerView;
    /**
     * Backing data for the adapter; the refresh callback and the handler both append to it.
     */
    List<String> items;
    TestAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        recyclerView = (SRecyclerView) findViewById(R.id.srecyclerview);
        recyclerView.setLoadmore(true);
        recyclerView.setOnRecyclerChangeListener(this);
        recyclerView.setMaxPage(2);
        items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            items.add("测试啊啊啊啊啊啊啊啊");
        }
        adapter = new TestAdapter();
        recyclerView.setAdapter(adapter);

    }


    class TestAdapter extends ViewHolderAdapter {


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((TextViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view) {
            return createHolder(view);
        }

        public TextViewHolder createHolder(View v) {
            return new TextViewHolder(v);
        }

        @Override
        public View createItemView(int viewType, ViewGroup parent) {
            // Each row is a bare TextView, which TextViewHolder relies on when it casts itemView.
            return new TextView(TestActivity.this);
        }

        public void bindHolder(TextViewHolder holder, int position) {
            holder.textView.setTextSize(20);
            holder.textView.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class TextViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public TextViewHolder(View itemView) {
                super(itemView);
                // Works only because createItemView returns a TextView; any other item view would
                // throw here.
                textView = (TextView) itemView;
            }
        }

    }

    @Override
    public void onPulling() {

    }

    @Override
    public void onReleaseRefresh() {

    }

    @Override
    public void onRefreshStarted() {
        for (int i = 0; i < 20; i++) {
            items.add("测试");
        }
        recyclerView.finishLoadMore();
    }

    @Override
    public void onLoadMore() {

        // Appending is deferred one second through handler, so the new rows appear after the
        // delay.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Created during field setup, so it is tied to the looper of the thread that builds the
     * activity, the main thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            for (int i = 0; i < 10; i++) {
                items.add("新增的");
            }
            // The range covers the 10 rows just added: going from 10 rows to 20, getItemCount() -
            // 10 is 10, so positions 10 to 19 are notified.
            recyclerView.notifyRangeChanged(adapter.getItemCount() - 10,10);
        }
    };

}
