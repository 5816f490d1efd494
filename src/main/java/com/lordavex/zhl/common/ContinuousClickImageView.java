/*
 * ImageView that fires a callback after a quick burst of taps. Each single-pointer ACTION_DOWN is
 * counted. When the fourth tap lands within 1000 ms of the first, onComplete runs and the count
 * resets. A burst that outlasts the window resets instead.
 */
package com.lordavex.zhl.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ContinuousClickImageView extends ImageView	{

	private long intervalMs = 1000;
	private long lastClickTime = 0;
	private int clickCount = 0;
	private long firstClickTime = 0;
	private int requiredClicks = 4;
	private Callback clickListener;
	public ContinuousClickImageView(Context context) {
		super(context);
	}

	public ContinuousClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public ContinuousClickImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public final void setOnMultiClickListener(Callback l) {
        this.clickListener = l;
    }

    @Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
    	final int pointerCount = event.getPointerCount();
    	// Multi-pointer events are not counted but are still reported as consumed.
    	if(pointerCount == 1) {
    		switch (action) {
    		case MotionEvent.ACTION_DOWN:
    			clickCount++;
    			if (clickCount == 1) {
    				firstClickTime = System.currentTimeMillis();
    			}
    			lastClickTime = System.currentTimeMillis();
    			// Example: downs at 0, 300, 600 and 900 ms give a span of 900, which is at most
    			// 1000, with a count of 4, so the callback fires.
    			if(lastClickTime - firstClickTime <= intervalMs&& clickCount >= requiredClicks) {
    				if(clickListener != null)
    					clickListener.onComplete();
					firstClickTime = 0;    			
					clickCount = 0;
    			}else if (lastClickTime - firstClickTime > intervalMs && clickCount < requiredClicks) {
    				lastClickTime = 0;    			
					firstClickTime = 0;    			
					clickCount = 0;
				}else if (lastClickTime - firstClickTime > intervalMs && clickCount >= requiredClicks) {
					lastClickTime = 0;   
					firstClickTime = 0;    			
					clickCount = 0;
				}
    		}
    	}
		// super.onTouchEvent is never called, so ordinary click handling on this view does not
		// run.
		return true;
    	
	}
}
