/*
 * Opens a screen showing a titled web page. start builds the intent from two string resource ids,
 * and onCreate resolves them. The title goes into a custom toolbar text view and the address is
 * loaded into the web view, while the toolbar's up arrow acts as back.
 */
package com.dalronix.piiics.help_activity.web_view_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.annotation.StringRes;

import com.dalronix.piiics.R;
import com.dalronix.piiics.activities.BaseActivity;
import com.dalronix.piiics.databinding.ActivityWebViewBinding;

/**
 * Shows one help page: the toolbar carries the page's title and the web view loads the page's
 * address, both given as string resources.
 */
public class WebViewActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_URL = "EXTRA_URL";

    private ActivityWebViewBinding binding;

    /**
     * Passes resource ids, not text. onCreate resolves them with the receiving activity's
     * resources.
     */
    public static void start(Context context, @StringRes int title, @StringRes int url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            // The built-in title is hidden because toolbarTitle shows it instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Without a title extra, the app name is shown.
        binding.toolbarTitle.setText(getIntent().getIntExtra(EXTRA_TITLE, R.string.app_name));

        // Links inside the page open in the same view.
        binding.webView.setWebViewClient(new WebViewClient());
        // Without a url extra, the FAQ address resource is loaded.
        binding.webView.loadUrl(getString(getIntent().getIntExtra(EXTRA_URL, R.string.OTHER_QUESTIONS_FAQ_URL)));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
