/*
 * Splits holder creation into two steps for subclasses: onCreateViewHolder asks createItemView for
 * the view of the given type, then passes that view to createViewHolder to wrap it. Binding and
 * item count stay with the subclass.
 */
package com.bravario.shipping.dh.view.srecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 适配器ViewHolder
 *
 */

public abstract class ViewHolderAdapter<VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<VH> {


  @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
    return createViewHolder(createItemView(viewType, parent));
  }

  /**
   * 创建ItemView子类继承重写实现
   *
   * @param viewType ViewType，即列表中的Item类型，根据Item类型来创建不同布局的ItemView，
   * @param parent Parent
   */

  public abstract View createItemView(int viewType, ViewGroup parent);

  /**
   * 创建ViewHolder子类继承重写实现
   *
   * @param view 调用createItemView返回的View对象，这里返回一个ViewHolder封装数据
   */
  public abstract VH createViewHolder(View view);


}
