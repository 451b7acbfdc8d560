package com.bravario.shipping.dh.view.srecyclerview;

/**
 * OnRecyclerChangeListener
 *
 */

public interface OnRecyclerChangeListener {

  /**
   * 正在释放刷新
   */
  void onReleaseRefresh();

  /**
   * 刷新操作开始时调用
   */
  void onRefreshStarted();

  /**
   * 加载更多操作时调用
   */
  void onLoadMore();

  /**
   * 正在下拉中
   */
  void onPulling();
}
