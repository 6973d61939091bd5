/*
 * Shows a help screen of tappable cards, each opening another screen: the orders list, a web page
 * with an FAQ or policy text, or the contact form. start() packs the login flag into the intent.
 * onCreate binds the views, reads that flag and hides the order-arrival card when it is false,
 * then turns the toolbar into an action bar whose only visible control is a back arrow.
 */
package com.dalronix.piiics.help_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.activities.BaseActivity;
import com.dalronix.piiics.v2_contact_us.ContactUsActivity;
import com.dalronix.piiics.help_activity.web_view_activity.WebViewActivity;
import com.dalronix.piiics.my_orders_activity.MyOrdersActivity;

public class HelpActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.cv_when_order_arriving)
	CardView cvWhenOrderArriving;

	private boolean isUserLoggined;
	/**
	 * Despite its name, this key carries only the login boolean from start() to onCreate().
	 */
	private static final String EXTRA_USER_ID = "EXTRA_USER_ID";

	public static void start(Context context, boolean isUserLoggined) {
		Intent intent = new Intent(context, HelpActivity.class);
		intent.putExtra(EXTRA_USER_ID, isUserLoggined);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		// Binding must follow setContentView, because the views it looks up exist only once the
		// layout is inflated.
		ButterKnife.bind(this);

		// Without the extra, the field keeps its default of false, so the order card is hidden
		// just as for an explicit false.
		if (getIntent().hasExtra(EXTRA_USER_ID))
			isUserLoggined = getIntent().getBooleanExtra(EXTRA_USER_ID, false);

		if (!isUserLoggined)
			cvWhenOrderArriving.setVisibility(View.GONE);

		initToolbar();

	}

	private void initToolbar() {

		toolbar.setNavigationIcon(R.drawable.ic_back_arrow_grey_24dp);
		setSupportActionBar(toolbar);

		// Skip the action bar settings if none was installed.
		if (getSupportActionBar() == null)
			return;

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);

	}

	@Override
	public boolean onSupportNavigateUp() {
		// Up simply finishes this screen, returning to whatever started it.
		finish();
		return true;
	}

	@OnClick(R.id.cv_when_order_arriving)
	public void onButtonWhenOrderArrivingClick() {
		MyOrdersActivity.start(this);
	}

	@OnClick(R.id.cv_which_products_free)
	public void onButtonWhichProductFreeClick() {
		// Each FAQ card hands the shared web view screen a title string resource and a URL string
		// resource.
		WebViewActivity.start(this, R.string.WHICH_PRODUCTS_FREE, R.string.WHICH_PRODUCTS_FREE_FAQ_URL);
	}

	@OnClick(R.id.cv_how_use_code)
	public void onButtonHowUseCodeClick() {
		WebViewActivity.start(this, R.string.HOW_USE_CODE, R.string.HOW_USE_CODE_FAQ_URL);
	}

	@OnClick(R.id.cv_other_questions)
	public void onButtonOtherQuestionsClick() {
		WebViewActivity.start(this, R.string.OTHER_QUESTIONS, R.string.OTHER_QUESTIONS_FAQ_URL);
	}

	@OnClick(R.id.cv_contact_us)
	public void onButtonContactUsClick() {
		ContactUsActivity.start(this, false);
	}


	@OnClick(R.id.cv_cgu)
	public void onButtonCGUClick() {
		WebViewActivity.start(this, R.string.CGU, R.string.CGU_FAQ_URL);
	}


	@OnClick(R.id.cv_privacy_policy)
	public void onButtonPrivacyPolicyClick() {
		WebViewActivity.start(this, R.string.PRIVACY_POLICY, R.string.PRIVACY_POLICY_FAQ_URL);
	}

}
