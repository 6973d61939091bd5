package com.dalronix.piiics.base;

import android.widget.Toast;

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.Injection;
import com.dalronix.piiics.data.providers.AmplitudeProvider;
import com.dalronix.piiics.data.repository.IRepositoryDataSource;
import com.dalronix.piiics.utils.NetworkUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Base of the MVP presenters: holds the screen, the repository and the background work started for
 * the screen, which is disposed with the presenter.
 */
public abstract class BaseActivityPresenter<V extends BaseActivityContractView> implements BaseActivityContractPresenter {

    /**
     * Null after destroyPresenter; the progress calls check for it, and any other use must too.
     */
    protected V view;
    protected IRepositoryDataSource repository;
    private CompositeDisposable compositeDisposable;

    /**
     * Logs the failure and takes the progress away.
     */
    protected Consumer<Throwable> defaultErrorConsumer = throwable -> {
        Timber.e(throwable);
        hideProgress();
    };

    public BaseActivityPresenter(V view) {
        this.view = view;
        // Needs PiiicsApplication.instance set, so presenters are made only after the
        // application's onCreate.
        this.repository = Injection.provideRepository(PiiicsApplication.getInstance());
        // So work can be added right after construction.
        createDisposable();
    }

    /**
     * Starts a fresh container for background work if there is none or the last one was disposed.
     */
    public void createDisposable() {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
    }

    protected void addBackGroundDisposable(boolean showProgress, Disposable disposable) {
        if (showProgress) {
            showProgress();
        }
        // Adding to a disposed container disposes the work at once, so a new one is made after
        // destroyPresenter.
        createDisposable();
        compositeDisposable.add(disposable);
    }

    /**
     * Like {@link #addBackGroundDisposable(boolean, Disposable)}, with the work started only here.
     */
    protected void addBackGroundDisposable(boolean showProgress, Callable<Disposable> work) {
        if (showProgress) {
            showProgress();
        }
        start(work);
    }

    /**
     * When the work needs the network and there is none, it is disposed and the user is told.
     */
    protected void addBackGroundDisposableAndCheckNetwork(boolean needNetwork, boolean showProgress, Disposable disposable) {
        if (needNetwork && !hasNetwork()) {
            // The work was already subscribed when handed in, so it is disposed rather than left
            // running.
            disposable.dispose();
            onNoNetwork();
            return;
        }
        addBackGroundDisposable(showProgress, disposable);
    }

    /**
     * When the work needs the network and there is none, it is not started and the user is told.
     */
    protected void addBackGroundDisposableAndCheckNetwork(boolean needNetwork, boolean showProgress, Callable<Disposable> work) {
        if (needNetwork && !hasNetwork()) {
            onNoNetwork();
            return;
        }
        addBackGroundDisposable(showProgress, work);
    }

    private void start(Callable<Disposable> work) {
        try {
            // The work starts here; if it throws, the error is logged, the progress removed and
            // nothing added.
            Disposable disposable = work.call();
            createDisposable();
            compositeDisposable.add(disposable);
        } catch (Exception e) {
            Timber.e(e);
            hideProgress();
        }
    }

    protected boolean hasNetwork() {
        // Uses the application context, so the check still works once the screen is gone.
        return NetworkUtils.checkConnectedToANetwork(PiiicsApplication.getInstance());
    }

    private void onNoNetwork() {
        hideProgress();
        // Application context, so the toast still shows after the screen is let go.
        Toast.makeText(PiiicsApplication.getInstance(), R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show();
    }

    protected void showProgress() {
        if (view != null) {
            view.showProgress();
        }
    }

    protected void hideProgress() {
        if (view != null) {
            view.hideProgress();
        }
    }

    @Override
    public void sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent event) {
        repository.sendEventToAmplitude(event);
    }

    /**
     * Disposes the background work and lets go of the screen.
     */
    @Override
    public void destroyPresenter() {
        if (compositeDisposable != null) {
            // Stops all added work; later additions start a new container.
            compositeDisposable.dispose();
        }
        // Dropped so the finished screen is not held; later progress calls are then ignored.
        view = null;
    }
}
