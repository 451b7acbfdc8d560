/*
 * ViewGroup that places visible children left to right and starts a new row when the next child
 * would cross the right padding. Gaps between children and between rows come from the
 * horizontal_spacer and vertical_spacer attributes. onMeasure and onLayout run the same wrapping
 * walk over non-GONE children, so the measured height matches where children are placed; onLayout
 * relies on the child sizes that onMeasure measured.
 */
package com.lanvelio.ui.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lanvelio.R;

public class FlowLayout extends ViewGroup {
   private float horizontalSpacing ;
   private float verticalSpacing ;

   public FlowLayout(Context context, AttributeSet attrs) {
      super(context, attrs);

      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.flowLayout);
      try {
         // getDimension returns pixels, and the fallback 15 is raw pixels, not dp.
         horizontalSpacing = array.getDimension(R.styleable.flowLayout_horizontal_spacer, 15);
         verticalSpacing = array.getDimension(R.styleable.flowLayout_vertical_spacer, 15);
      }finally {
         // Recycling in finally returns the TypedArray even if a lookup throws.
         array.recycle();
      }
   }

   @Override
   protected void onLayout(boolean changed, int l, int t, int r, int b) {
      int width = getMeasuredWidth();

      int paddingLeft = getPaddingLeft();
      int paddingRight = getPaddingRight();

      int paddingBottom = getPaddingBottom();
      int paddingTop = getPaddingTop();

      int count = getChildCount();

      // Rows start at paddingTop here, while onMeasure starts at 0 and adds paddingTop at the end,
      // so both arrive at the same row positions.
      int currentH = paddingTop;
      int childLeft = paddingLeft;
      int childTop = 0;
      int childRight = 0;
      int childBottom = 0;
      // Height of the tallest child in the current row
      int rowH = 0;
      for(int i =0;i<count;i++) {
         View view = getChildAt(i);
         // GONE children take no room and add no spacing; INVISIBLE ones still take their slot.
         if(view.getVisibility()== GONE) {
            continue;
         }

         int viewH = view.getMeasuredHeight();
         int viewW = view.getMeasuredWidth();
         // childLeft already includes paddingLeft. With width 300, padding 10 each side and 100px
         // children with 15 spacing, the third child starts at 240 and 340 > 290, so it wraps.
         if((childLeft+viewW)>(width-paddingRight)) {
            childLeft = paddingLeft;
            // The row advances by the tallest child of the row above. The float sum is truncated
            // to int.
            currentH += rowH + verticalSpacing;
            rowH = 0;
         }
         // Rows are top-aligned, so a shorter child leaves empty space below it.
         rowH = Math.max(rowH, viewH);

         childTop = currentH;
         childRight = childLeft+viewW;
         childBottom = childTop+viewH;
         layoutChild(view, childLeft, childTop, childRight, childBottom);

         // The spacing is added before the next child's wrap test, so it counts toward the row
         // width; the compound assignment truncates the float sum back to int.
         childLeft += viewW + horizontalSpacing;
      }
   }

   private void layoutChild(View view, int left, int top, int right, int bottom) {
         view.layout(left, top, right, bottom);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // The super call sets a provisional size that the call inside the loop replaces; with no
      // visible children that provisional size stands.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      int width = resolveSize(0, widthMeasureSpec);

      int paddingLeft = getPaddingLeft();
      int paddingRight = getPaddingRight();

      int paddingBottom = getPaddingBottom();
      int paddingTop = getPaddingTop();


      int count = getChildCount();

      // Rows above the current one, and the current row's tallest child
      int currentH = 0;
      int rowH = 0;
      int currentW = paddingLeft;

      for(int i = 0;i<count;i++) {
         View view = getChildAt(i);
         if(view.getVisibility()==GONE) {
            continue;
         }


         // measureChild subtracts this group's padding from the parent specs before measuring the
         // child.
         measureChild(view, widthMeasureSpec, heightMeasureSpec);

         int h = view.getMeasuredHeight();
         int w = view.getMeasuredWidth();

         // Wraps exactly as onLayout does.
         if(currentW+w>(width-paddingRight)) {
            // The float sum is truncated to int by the compound assignment, as in onLayout.
            currentH += (rowH + verticalSpacing);
            rowH = 0;
            currentW = paddingLeft;
         }
         rowH = Math.max(rowH, h);
         currentW += (w + horizontalSpacing);
         // Set on every visible child, so the last call wins: top padding, finished rows, the
         // current row's tallest child and bottom padding, resolved against the height spec. Two
         // rows of 50px children with 15 spacing and 10 padding give 10 + 65 + 50 + 10 = 135.
         setMeasuredDimension(width, resolveSize(paddingTop + currentH + rowH + paddingBottom, heightMeasureSpec));
      }
   }

   @Override
   public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
      // Children inflated from XML get MarginLayoutParams, so margin attributes on them are
      // accepted.
      return new ViewGroup.MarginLayoutParams(getContext(), attrs);
   }

}
