// Small working replacement for corelibs' FlexibleRatingBar: a RatingBar of whole stars.
package com.corelibs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class FlexibleRatingBar extends RatingBar {
    public FlexibleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStepSize(1);
    }
}
