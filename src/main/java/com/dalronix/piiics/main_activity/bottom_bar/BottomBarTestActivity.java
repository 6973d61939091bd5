/*
 * Shows the bottom bar layout and passes the bar its starting tab. On Lollipop and later, the
 * bar's outline comes from the bar's own card rectangle.
 */
package com.dalronix.piiics.main_activity.bottom_bar;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalronix.piiics.R;

public class BottomBarTestActivity extends AppCompatActivity {

    private PiiicsBottomBar bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_bar_test);

        bottomBar = (PiiicsBottomBar) findViewById(R.id.bottom_bar);

        // Position 0 equals the bar's initial position, so setActiveTab returns at once: no tab is
        // highlighted and the listener is not called.
        bottomBar.setData(0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bottomBar.setOutlineProvider(new RoundedRectViewOutlineProvider());
        }

    }
}
