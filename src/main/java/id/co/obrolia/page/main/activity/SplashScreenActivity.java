/*
 * Startup screen that refreshes the stored session and then runs the presenter's startup chain
 * before opening the main screen. Each resume posts refreshSession with a 500 ms delay, and pause
 * cancels it. The refresh uses the saved refresh token when there is one. After a successful
 * refresh response, or with no token, it moves on to authenticate. Each of the five authentication
 * callbacks calls fetchAppConfig, both config callbacks call fetchPaymentStatus, and
 * onStartupCompleted opens MainV3Activity. An expired refresh token goes to LogOutActivity
 * instead.
 */
package id.co.obrolia.page.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.startup.StartupView;
import app.startup.StartupPresenter;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.auth0_v2.SessionToken;
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.LocaleHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.MainV3Activity;
import id.co.obrolia.page.profile.general.activity.LogOutActivity;

import java.util.Date;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import app.auth3.FirebaseManager;
import authtoken.AuthLocalService;
import authtoken.AuthPreference;

public class SplashScreenActivity extends AppCompatActivity implements StartupView {

    @Inject
    public StartupPresenter presenter;

    @BindView(R.id.text_copyright)
    TextView copyrightText;

    /**
     * The Firebase database is set online in onResume and offline in onDestroy.
     */
    private FirebaseManager appLifecycle = AppApplication.getAppComponent().getFirebaseManager();
    private CredentialManager tokenHelper;
    private AuthLocalService tokenSaver;
    /**
     * Created during construction on the main thread, so posted runnables run on the main looper.
     */
    private Handler handler = new Handler();
    /**
     * Kept in a field so that onPause removes exactly the Runnable that onResume posted.
     */
    private Runnable refreshRunnable = () -> refreshSession();


    private void initTokenHelper() {
        if (tokenHelper == null) {
            tokenHelper = new CredentialManager(this);
        }
    }

    private void openMainActivity() {
        startActivity(new Intent(SplashScreenActivity.this, MainV3Activity.class));
        finish();
    }

    private void navigateToLogin() {
        // The view is attached before each presenter request, so that request's callbacks reach
        // this activity.
        attachPresenterView();
        presenter.authenticate();
    }

    private void performRefreshToken() {
        initTokenHelper();
        // If there is no saved session or the refresh token is empty, the refresh is skipped and
        // authentication starts directly.
        if (tokenHelper.getSession() != null && StringUtils.isNotEmpty(tokenHelper.getSession().getRefreshToken())) {
            attachPresenterView();
            presenter.refreshToken(tokenHelper.getSession().getRefreshToken());
        } else {
            navigateToLogin();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the presenter field is filled before any
        // lifecycle work uses it.
        AppApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        initTokenHelper();
        tokenSaver = new AuthPreference(this);
        tokenHelper.clearExpiry();
        setContentView(R.layout.activity_splash_screen);
        // Binding comes after setContentView, because the views are looked up in the content view.
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appLifecycle.getDatabase().goOffline();
        if (presenter != null) {
            presenter.clearDisposables();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a refresh that is still waiting out its delay. Returning posts it again, so the
        // flow starts 500 ms after each resume.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onRefreshTokenExpired() {
        startActivity(new Intent(this, LogOutActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        appLifecycle.getDatabase().goOnline();
        handler.postDelayed(refreshRunnable, 500);
    }

    @Override
    public void onSuccessRefreshToken(SessionTokenResponse data) {
        SessionToken session = null;
        if (data != null) {
            // Tokens are stored only when the access token is non-empty. A null refresh token in
            // the response keeps the current session's one; for example, access token A with a
            // null refresh token saves A together with the old refresh token.
            if (StringUtils.isNotEmpty(data.getAccessToken())) {
                session = new SessionToken(data.getAccessToken(),
                        data.getRefreshToken() != null ? data.getRefreshToken() : tokenHelper.getSession().getRefreshToken(),
                        data.getIdToken(), data.getTokenType(), data.getScope());
                tokenSaver.saveToken(new AuthenticationTokenSavingRequest(data.getAccessToken(),
                        data.getRefreshToken() != null ? data.getRefreshToken() : tokenHelper.getSession().getRefreshToken(),
                        data.getIdToken(),
                        data.getExpiresIn()));
                tokenHelper.saveSession(session);
            }
        }
        // Reached whether or not tokens were saved, so authentication follows every refresh
        // response that arrives here.
        navigateToLogin();
    }

    private void refreshSession() {
        performRefreshToken();
    }

    private void attachPresenterView() {
        presenter.setView(this);
    }

    private void initView() {
        copyrightText.setText(String.format(ContentHelper.getTranslation("app_copyright"), DateFormatter.formatYear(new Date())));
    }

    @Override
    public void onAuthenticated() {
        presenter.fetchAppConfig();
    }

    @Override
    public void onAppConfigLoaded() {
        presenter.fetchPaymentStatus();
    }

    @Override
    public void onStartupCompleted() {
        openMainActivity();
    }

    @Override
    public void onAuthenticationFailed() {
        presenter.fetchAppConfig();
    }

    @Override
    public void onAppConfigFailed() {
        presenter.fetchPaymentStatus();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the saved language, so this screen's resources use the chosen
        // locale.
        super.attachBaseContext(new LocaleHelper(newBase).createSavedLanguageContext());
    }

    @Override
    public void onAuthenticationSkipped() {
        presenter.fetchAppConfig();
    }

    @Override
    public void onAuthenticationError() {
        presenter.fetchAppConfig();
    }

    @Override
    public void onAuthenticationCancelled() {
        presenter.fetchAppConfig();
    }
}
