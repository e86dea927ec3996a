// Stand-in for Google Mobile Ads' banner AdView (not served here). There is no ad server:
// loadAd marks the banner loaded and shows a plain "Reklam" placeholder in its place.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText("Reklam");
    }

    public void resume() {
    }

    public void destroy() {
    }
}
