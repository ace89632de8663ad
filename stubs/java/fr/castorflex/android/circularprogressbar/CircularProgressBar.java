// Stand-in for SmoothProgressBar's CircularProgressBar (com.github.castorflex.smoothprogressbar:
// library-circular), which is not served to this build: a plain indeterminate ProgressBar.
package fr.castorflex.android.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressBar extends ProgressBar {
    public CircularProgressBar(Context context, AttributeSet attrs) {
        // Any cpb_ styling attributes from the library are ignored; the stock spinner is drawn
        // instead.
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
