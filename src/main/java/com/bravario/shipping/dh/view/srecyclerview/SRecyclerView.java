/*
 * Stacks a header view above a RecyclerView and keeps the group scrolled down by the header's
 * height, so the header is hidden at rest and a downward pull reveals it. Touch handling moves the
 * scroll offset while pulling. Release either starts a refresh, animated by the Scroller through
 * computeScroll and followed by a delayed reset from the handler, or springs back. The scroll
 * listener records visible positions, which drive load-more paging and decide whether a pull may
 * start. LoadMoreAdapter wraps the caller's adapter and appends a footer row while hasNextPage is
 * set; setAdapter must run before scrolling, since the listener and finishLoadMore use that
 * wrapper.
 */
package com.bravario.shipping.dh.view.srecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.bravario.shipping.R;

/**
 * 具有下拉刷新和加载更多的 RecyclerView
 *
 */

public class SRecyclerView extends ViewGroup {

  /**
   * Without attributes the list always uses a LinearLayoutManager.
   */
  public SRecyclerView(Context context) {
    super(context);
    initView(context);
  }

  public SRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
  }

  public SRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(context, attrs);
  }

  /**
   * Layout choice read from XML: 0 gives a linear list, 1 a two-column vertical staggered grid.
   */
  private int layoutMode;
  /**
   * Both positions are refreshed by onScrolled; a firstCompletelyVisiblePosition of 0 means the
   * list is at its top.
   */
  int lastVisiblePosition;
  int firstCompletelyVisiblePosition;

  Context context;

  ElizabethView headerView;
  LoadMoreAdapter loadMoreAdapter;
  RecyclerView recyclerView;
  RecyclerView.LayoutManager layoutManager;
  /**
   * Animates the group's own scroll offset for refresh and reset, advanced frame by frame in
   * computeScroll.
   */
  Scroller scroller;
  OnRecyclerChangeListener listener;
  /**
   * Stays null until the last-page tip is first shown; resetLoading then puts the loading text
   * back.
   */
  TextView footerTips;
  boolean pullEnabled = true;

  /**
   * Pages count from 1; currentPage rises by one per load-more and returns to startPage in
   * resetLoading.
   */
  private final int startPage = 1;
  int maxPage = 1;
  int currentPage = 1;

  /**
   * While true, the wrapper adds a footer row at the end, so its item count is the wrapped count
   * plus one.
   */
  boolean hasNextPage;
  boolean loadMoreEnabled;// 是否开启加载更多功能

  /**
   * loadState is 0 when idle, 1 after a refresh starts and 2 while a load-more is pending;
   * doneState shares the value 1 with firstState.
   */
  private final int minState = 0x0000;
  private final int firstState = 0x0001;
  private final int loadingState = 0x0002;
  private final int doneState = firstState;

  private final int idleState = minState;

  // 加载状态
  int loadState = idleState;

  // 滑动停止时的状态指示器
  boolean isIdle = true;

  /**
   * Raw screen Y of ACTION_DOWN, the origin for every pull distance.
   */
  float touchStartY;// 触摸点Y坐标
  /**
   * Top padding plus header height, set in onLayout; scrolling down by this much hides the header.
   */
  int headerOffset;
  /**
   * Scroll offset at rest with the header hidden, read back after onLayout's scrollTo, so it
   * equals headerOffset.
   */
  int restScrollY;

  float pullDistance = 0.0F;

  /**
   * showDelayMs delays hiding the footer after the last-page tip; hideDelayMs delays the reset
   * after a refresh starts.
   */
  private final int showDelayMs = 1000;
  private final int hideDelayMs = 1000;

  /**
   * 下拉刷新布局模式 默认内容是线性布局
   */
  private int defaultLayoutMode = 0;

  private int initialPage = 1;

  void initView(Context ctx) {
    context = ctx;
    scroller = new Scroller(ctx);
    layoutManager = new LinearLayoutManager(ctx);
    setupRecyclerView(ctx, layoutManager);
  }

  void initAttributes(Context ctx, AttributeSet attrs) {
    context = ctx;
    TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.SRecyclerView);
    // Reads the first attribute of the SRecyclerView styleable; when it is absent,
    // defaultLayoutMode 0 picks the linear list.
    layoutMode = typedArray.getInt(0, defaultLayoutMode);

    typedArray.recycle();

    scroller = new Scroller(ctx);

    switch (layoutMode) {
      case 0:
        layoutManager = new LinearLayoutManager(ctx);
        break;
      case 1:
        // The footer row is given full span, so it crosses both columns of this grid.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        break;
    }

    setupRecyclerView(ctx, layoutManager);
  }

  /**
   * 设置最大页数，即最多显示几页
   * @param maxPage
   */
  public void setMaxPage(int maxPage) {
    this.maxPage = maxPage;
  }

  /**
   * @return 最大页的数量
   */
  public int getMaxPage() {
    return maxPage;
  }

  /**
   * Only sets the flag; setAdapter later forces it off if maxPage is still 1.
   */
  public void setLoadmore(boolean hasLoadmore) {
    loadMoreEnabled = hasLoadmore;
  }

  /**
   * Stops onInterceptTouchEvent from taking downward drags, so no pull or refresh can start.
   */
  public void disablePull() {
    this.pullEnabled = false;
  }

  public void setAdapter(ViewHolderAdapter adapter) {
    // Because load-more is turned off here when maxPage is 1, setMaxPage must be called before
    // setAdapter for paging to work.
    if (maxPage == 1) {
      loadMoreEnabled = false;
    }
    // Each call wraps the given adapter in a new LoadMoreAdapter, replacing any earlier wrapper.
    loadMoreAdapter = new LoadMoreAdapter(context, adapter);
    recyclerView.setAdapter(loadMoreAdapter);
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  public void setOnRecyclerChangeListener(OnRecyclerChangeListener listener) {
    this.listener = listener;
  }

  public void setItemAnimator(RecyclerView.ItemAnimator itemAnimator) {
    recyclerView.setItemAnimator(itemAnimator);
  }

  /**
   * Each frame applies the Scroller's next offset and requests another redraw until the animation
   * ends.
   */
  @Override public void computeScroll() {
    if (scroller.computeScrollOffset()) {
      scrollTo(scroller.getCurrX(), scroller.getCurrY());
      postInvalidate();
    }
  }

  void setupRecyclerView(Context context, RecyclerView.LayoutManager layoutManager) {
    ViewGroup.LayoutParams lp =
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    headerView = new ElizabethView(context);
    recyclerView = new RecyclerView(context);
    // Child order matters: onLayout treats index 0 as the header and places the list below it.
    addView(headerView);
    addView(recyclerView);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.addOnScrollListener(scrollListener);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutParams(lp);
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    boolean isIntercept = false;
    switch (MotionEventCompat.getActionMasked(ev)) {
      case MotionEvent.ACTION_DOWN:
        touchStartY = ev.getRawY();
        break;
      case MotionEvent.ACTION_MOVE:
        // A move is taken from the list only when pulling is enabled, the list last came to rest
        // at its top, and the finger is below its start point; otherwise the RecyclerView scrolls
        // normally.
        if (pullEnabled && isIdle && ev.getRawY() > touchStartY) {
          isIntercept = true;
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        break;
    }
    return isIntercept;
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        final float y = event.getRawY();
        final float offsetY = y - touchStartY;

        // Only the size of the drag is used here, not its direction.
        pullDistance = Math.abs(offsetY);
        if (pullDistance > 0) {
          onPull(pullDistance);
        } else {
          // Reached only when the finger is back exactly at touchStartY.
          isIdle = false;
        }
        break;
      case MotionEvent.ACTION_UP:
        // An offset at or below 0 means the whole header is shown; since onPull halves the drag,
        // with restScrollY 120 the finger must travel at least 240 px.
        if (getScrollY() <= 0) {
          startRefresh();
          headerView.reset();
          headerView.start();
        } else {
          resetLoading();
        }
        break;
    }
    return super.onTouchEvent(event);
  }

  void onPull(float y) {// y代表了手指在屏幕上的移动距离
    // The drag is halved: restScrollY 120 and an 80 px drag give newY 120 - 40 = 80, showing 40 px
    // of header.
    final int newY = restScrollY - Math.round(y / 2);
    // True while the offset still sits at rest, normally the first move of a pull, so onPulling
    // fires as the pull begins.
    boolean pullStarting = getScrollY() == restScrollY;
    if (pullStarting && listener != null) {
      listener.onPulling();
    }
    scrollTo(0, newY);
  }

  void startRefresh() {
    loadState = firstState;
    int currY = getScrollY();
    // The target restScrollY - headerOffset is 0, since the two are equal after layout, so the
    // header settles fully visible.
    scroller.startScroll(0, currY, 0, restScrollY - headerOffset - currY);
    invalidate();
    if (listener != null) {
      listener.onRefreshStarted();
    }
    // Message 0 makes the handler call resetLoading, which scrolls the header out of view again.
    handler.sendEmptyMessageDelayed(0, hideDelayMs);// 一秒后复位
  }

  public void resetLoading() {
    // Back to the first page, and the footer text back to the loading string in case the last-page
    // tip replaced it.
    currentPage = startPage;
    if (footerTips != null) footerTips.setText(context.getString(R.string.loading));
    if (listener != null) listener.onReleaseRefresh();
    loadState = idleState;
    int scrollY = getScrollY();
    // Animates from the current offset back to restScrollY, hiding the header.
    scroller.startScroll(0, scrollY, 0, restScrollY - scrollY);
    headerView.reset();
    invalidate();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int childCount = getChildCount();
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // Height is the sum of the children's heights, header plus list; width is the spec's size.
    int height = 0;
    for (int index = 0; index < childCount; ++index) {
      View childView = getChildAt(index);
      try {
        measureChild(childView, widthMeasureSpec, heightMeasureSpec);
      } catch (Exception exception) {
        exception.printStackTrace();
      }
      height += childView.getMeasuredHeight();
    }
    setMeasuredDimension(width, height);
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int paddingLeft = getPaddingLeft();
    int paddingTop = getPaddingTop();
    int childCount = getChildCount();
    for (int index = 0; index < childCount; index++) {
      View child = getChildAt(index);

      if (index == 0) {
        // 手动将头部居中
        int offset = getMeasuredWidth() / 2 - child.getMeasuredWidth() / 2;
        child.layout(offset, paddingTop, offset + child.getMeasuredWidth(), paddingTop + child.getMeasuredHeight());
      } else {
        try {
          child.layout(paddingLeft, paddingTop, paddingLeft + child.getMeasuredWidth(),
              paddingTop + child.getMeasuredHeight());
        } catch (Exception exception) {
          exception.printStackTrace();
        }
      }

      // Children stack top to bottom, each starting where the previous one ended.
      paddingTop += child.getMeasuredHeight();
    }

    headerOffset = getPaddingTop() + headerView.getMeasuredHeight();
    // Each layout pass puts the offset back to headerOffset, hiding the header.
    scrollTo(0, headerOffset);
    restScrollY = getScrollY();
  }

  /**
   * 底部分页加载适配器
   */
  private class LoadMoreAdapter extends RecyclerView.Adapter {
    private Context context; // 上下文
    private RecyclerView.Adapter adapter; // 视图适配器
    View footerView;

    public LoadMoreAdapter(Context context, RecyclerView.Adapter adapter) {
      this.context = context;
      this.adapter = adapter;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder viewHolder = null;
      switch (viewType) {
        case 0:
          // Only view type 0 reaches the wrapped adapter, so it always receives 0 as viewType.
          viewHolder = adapter.onCreateViewHolder(parent, viewType);
          break;
        case 1:
          // 加载底部布局（加载控件）
          footerView = LayoutInflater.from(context).inflate(R.layout.lib_recyle_footview, null);
          LinearLayout linearLayout = (LinearLayout) footerView.findViewById(R.id.loading_layout);
          StaggeredGridLayoutManager.LayoutParams lp =
              new StaggeredGridLayoutManager.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
          // Full span makes the footer cross every column in a staggered grid.
          lp.setFullSpan(true);
          linearLayout.setLayoutParams(lp);
          viewHolder = new FooterViewHolder(footerView);
          break;
      }
      return viewHolder;
    }

    public View getFooterView() {
      return footerView;
    }

    /**
     * Positions pass through unchanged, which holds because the footer always comes after every
     * wrapped item.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      try {
        // Exceptions from the wrapped adapter are printed and swallowed, so one bad bind does not
        // stop the list. The footer row is not the wrapped adapter's.
        if (getItemViewType(position) == 0) adapter.onBindViewHolder(holder, position);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    @Override public int getItemCount() {
      return hasNextPage ? adapter.getItemCount() + 1 : adapter.getItemCount();
    }

    /**
     * Only the final position gets the footer type, and only while hasNextPage; with 10 wrapped
     * items the count is 11 and position 10 is the footer.
     */
    @Override public int getItemViewType(int position) {
      // 当前位置是最后一个Item，就加载底部布局（加载控件）
      return SRecyclerView.this.hasNextPage && position + 1 == getItemCount() ? 1 : 0;
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
      public ProgressBar progressBar;
      public TextView footerTips;
      public LinearLayout loadingLayout;

      public FooterViewHolder(View view) {
        super(view);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_loading);
        footerTips = (TextView) view.findViewById(R.id.footer_tips);
        loadingLayout = (LinearLayout) view.findViewById(R.id.loading_layout);
      }
    }
  }

  RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);

      if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 此状态下才有机会加载更多
        if (firstCompletelyVisiblePosition == 0) {// 滑动到顶部
          // Lets onInterceptTouchEvent start a pull on the next downward drag.
          isIdle = true;
        } else {
          isIdle = false;
          if (loadState != loadingState && hasNextPage) {
            // Load-more runs only when not already loading, a next page exists, and
            // lastVisiblePosition is the last adapter position.
            if (lastVisiblePosition + 1 == loadMoreAdapter.getItemCount()) {
              // With maxPage 3, two load-mores move currentPage from 1 to 2 to 3; reaching the end
              // again then shows the last-page tip.
              if (currentPage == maxPage) {
                footerTips = (TextView) loadMoreAdapter.getFooterView().findViewById(R.id.footer_tips);
                footerTips.setText(context.getString(R.string.last_page_tips));
                handler.sendEmptyMessageDelayed(1, showDelayMs);// 已到最后一页，显示提示，1秒后上滚收起底部
              } else {
                // loadState stays 2 until finishLoadMore or notifyRangeChanged resets it, which
                // blocks repeated load-more calls.
                loadState = loadingState;
                if (listener != null) {
                  listener.onLoadMore();
                  // currentPage advances only when a listener received onLoadMore.
                  currentPage++;
                }
              }
            }
          }
        }
      }
    }

    @Override public void onScrolled(RecyclerView view, int dx, int dy) {
      super.onScrolled(view, dx, dy);
      if (layoutManager instanceof LinearLayoutManager) {// 线性布局显示
        lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        firstCompletelyVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        updateLoadMoreState();
      } else if (layoutManager instanceof GridLayoutManager) {// 网格布局显示
        lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        firstCompletelyVisiblePosition = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        updateLoadMoreState();
      } else if (layoutManager instanceof StaggeredGridLayoutManager) {// 瀑布流布局显示
        // One slot per span. The largest last-visible position stands for the whole grid.
        int[] spanPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(spanPositions);
        lastVisiblePosition = maxValue(spanPositions);
        firstCompletelyVisiblePosition = ((StaggeredGridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPositions(spanPositions)[0];
        updateLoadMoreState();
      }
    }
  };

  /**
   * 更新加载更多状态
   */
  void updateLoadMoreState() {
    // The state is updated only while load-more is on and firstCompletelyVisiblePosition is 0. hasNextPage goes
    // false when lastVisiblePosition is the last adapter position.
    if (loadMoreEnabled && firstCompletelyVisiblePosition == 0) {
      if (lastVisiblePosition + 1 == loadMoreAdapter.getItemCount()) {
        hasNextPage = false;
      } else {
        hasNextPage = true;
      }
      finishLoadMore();
    }
  }

  /**
   * 加载完成
   */
  public void finishLoadMore() {
    loadState = idleState;
    // A full refresh makes the footer row appear or go away to match hasNextPage; setAdapter must
    // have run first.
    loadMoreAdapter.notifyDataSetChanged();
  }

  /**
   * 通知改变
   */
  public void notifyRangeChanged(int prevItemCount, int itemCount) {
    loadState = idleState;
    // prevItemCount is the start position and itemCount the count, so 20 and 10 mark positions 20
    // to 29 as changed.
    loadMoreAdapter.notifyItemRangeChanged(prevItemCount, itemCount);
  }

  /**
   * Tells the list that its rows were dropped; before setAdapter there is nothing to tell.
   */
  public void notifyDataSetChanged() {
    if (loadMoreAdapter != null) {
      loadMoreAdapter.notifyDataSetChanged();
    }
  }

  /**
   * 当行交错的时候拿到最大值
   *
   * @param arr 返回最大值的时候的内容
   * @return 最大值
   */

  private int maxValue(int[] arr) {
    // Starts from the first span's value, so the array needs at least one entry, which the span
    // count supplies.
    int max = arr[0];
    for (int value : arr) {
      max = value > max ? value : max;
    }
    return max;
  }

  /**
   * 先显示，再执行滑动，两部分
   */
  Handler handler = new Handler() {
    // Bound to the looper of the thread that built the view; what 0 resets after a refresh, what 1
    // hides the footer after the last-page tip.
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {// 显示完成
        View footerView = loadMoreAdapter.getFooterView();
        if (footerView != null) {
          int footViewHeight = footerView.getMeasuredHeight();
          // A negative dy scrolls the list back by one footer height, moving the footer out of
          // view.
          recyclerView.smoothScrollBy(0, -footViewHeight);
        }
      } else if (msg.what == 0) {// 复位
        resetLoading();
      }
    }
  };
}
