package com.dalronix.piiics.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalronix.piiics.R;
import com.dalronix.piiics.activities.BaseInterface;
import com.dalronix.piiics.utils.NetworkUtils;
import com.dalronix.piiics.utils.Utils;

import timber.log.Timber;

/**
 * Base of the MVP screens: sets the layout the screen names, binds its views and holds its
 * presenter, which the screen creates in {@link #initPresenter()} and which is destroyed with the
 * screen.
 */
public abstract class BaseActivity<P extends BaseActivityContractPresenter> extends AppCompatActivity
        implements BaseActivityContractView, BaseInterface {

    /**
     * Null until the screen calls initPresenter itself; onCreate here does not call it.
     */
    protected P presenter;

    /**
     * The screen's progress overlay; found by its usual id, a screen may point it elsewhere.
     */
    protected View progressBar;

    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    protected abstract void initPresenter();

    /**
     * The class name, printed in the onCreate log line.
     */
    protected String getTag() {
        return getClass().getSimpleName();
    }

    /**
     * Defaults to the tag; the onCreate log prints both.
     */
    protected String getHASH() {
        return getTag();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("%s %s onCreate", getTag(), getHASH());
        // The content view is set before binding, since ButterKnife looks the views up in it.
        setContentView(getLayoutResource());
        unbinder = ButterKnife.bind(this);
        // Null when the layout has no view with this id; showProgress and hideProgress then do
        // nothing.
        progressBar = findViewById(R.id.fl_top_progress_bar);
    }

    @Override
    protected void onDestroy() {
        // The presenter goes first, so its background work stops while the views are still bound.
        if (presenter != null) {
            presenter.destroyPresenter();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a second onDestroy does not unbind twice, which ButterKnife rejects.
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Starts the app again from its launcher screen, which leads on to the home screen.
     */
    @Override
    public void errorAndGotoMainScreen() {
        showToast(R.string.ERROR_MSG_TRY_AGAIN_LATER);
        // Null when the package has no launcher activity; the screen still finishes.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            // CLEAR_TASK with NEW_TASK drops every screen of the task, so back does not return
            // here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public Context getInitialContext() {
        // The activity itself, not the application context.
        return this;
    }

    @Override
    public boolean checkInternetConnection() {
        return NetworkUtils.checkConnectedToANetwork(this);
    }

    public void showToast(@StringRes int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A touch anywhere outside a text field hides the keyboard.
     */
    protected void setupUI() {
        Utils.setupUI(this, findViewById(android.R.id.content));
    }
}
