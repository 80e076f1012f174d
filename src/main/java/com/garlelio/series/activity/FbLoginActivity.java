/*
 * Runs the sign-in in two rounds through one WebView, and the v4 field decides which round
 * tokenCallback and onApproved serve. In round one a v3 token is approved, onApproved exchanges it
 * for a session, onSession stores it and fetches the account, and onAccountLoaded stores the user
 * details, sets v4 and requests a v4 token. Round two ends with the v4 access-token exchange,
 * after which the activity closes. Any failure on the way shows a toast and closes it too.
 */
package com.garlelio.series.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garlelio.series.binding.LoginWebViewBinding;
import com.garlelio.series.callback.AccountCallback;
import com.garlelio.series.callback.SessionCallback;
import com.garlelio.series.pojo.AccountDetail.Account;
import com.garlelio.series.pojo.Session;
import com.garlelio.series.pojo.Token;
import com.garlelio.series.utils.AnalyticsTracker;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.MovieApiService;
import com.garlelio.series.utils.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * TMDB sign-in: the user approves a v3 request token on the service's page in the WebView, which
 * gives the session and the account; then a v4 request token the same way, which gives the account
 * object id the v4 lists need. Everything is kept in PreferenceStore.
 */
public class FbLoginActivity extends AppCompatActivity implements SessionCallback, AccountCallback {
    LoginWebViewBinding binding;
    /**
     * Two Retrofit services over the same interface, built from different base clients; v3Api
     * serves round one and v4Api round two.
     */
    MovieApiService v3Api = new ApiClientProvider().getTmdbV3Api().create(MovieApiService.class);
    MovieApiService v4Api = new ApiClientProvider().getTmdbV4Api().create(MovieApiService.class);
    /**
     * Typed Object so it can hold both the strings and the integer login flag.
     */
    PreferenceStore<Object> preferenceStore;
    /**
     * The token of the current round, replaced by the v4 token in round two and matched against
     * the approval URL in onPageFinished.
     */
    String requestToken;
    /**
     * False during the v3 round; onAccountLoaded sets it before the v4 token is requested, and
     * onApproved branches on it.
     */
    boolean v4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferenceStore = new PreferenceStore<>(this);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the spinner after every page load, including the service's own sign-in
                // pages.
                binding.progressbarRelativeLayout.setVisibility(View.GONE);
                // Approval is recognised only by a URL ending in the current token plus "/allow";
                // any other page leaves the activity open on it.
                if (url.endsWith(requestToken + "/allow")) onApproved();
            }
        });
        // Starts round one; the reply goes to tokenCallback.
        v3Api.createRequestToken("YOUR_TMDB_API_KEY").enqueue(tokenCallback());
    }

    /**
     * Shared by both rounds: the token it receives replaces requestToken and its authenticate page
     * is loaded, so only v4 decides which round follows. A non-2xx reply or a network failure ends
     * the activity through onMessage.
     */
    private Callback<Token> tokenCallback() {
        return new Callback<Token>() {
            @Override
            public void onResponse(Call<Token> call, Response<Token> response) {
                if (!response.isSuccessful()) {
                    onMessage("Login failed, please try again.");
                    return;
                }
                requestToken = response.body().getRequestToken();
                binding.webView.loadUrl(ApiClientProvider.server("https://www.themoviedb.org/authenticate/" + requestToken));
            }

            @Override
            public void onFailure(Call<Token> call, Throwable t) {
                onMessage("Please check your internet connection.");
            }
        };
    }

    /** The token is approved: v3 turns it into a session, v4 into an access token. */
    private void onApproved() {
        binding.progressbarRelativeLayout.setVisibility(View.VISIBLE);
        if (!v4) {
            v3Api.createSession("YOUR_TMDB_API_KEY", requestToken).enqueue(new Callback<Session>() {
                @Override
                public void onResponse(Call<Session> call, Response<Session> response) {
                    // Unsuccessful replies and network errors both reach onSession as null, which
                    // reports the failure.
                    onSession(response.isSuccessful() ? response.body() : null);
                }

                @Override
                public void onFailure(Call<Session> call, Throwable t) {
                    onSession(null);
                }
            });
            return;
        }
        v4Api.requestAccessToken("Bearer YOUR_TMDB_V4_ACCESS_TOKEN", requestToken).enqueue(new Callback<Token>() {
            @Override
            public void onResponse(Call<Token> call, Response<Token> response) {
                // The account id is stored only on success, but the login is logged and the screen
                // closed either way, while the round-one session stays stored.
                if (response.isSuccessful()) preferenceStore.put("USER_ACCOUNT_ID", response.body().getAccountId());
                new AnalyticsTracker(FbLoginActivity.this).logLogin();
                finish();
            }

            @Override
            public void onFailure(Call<Token> call, Throwable t) {
                new AnalyticsTracker(FbLoginActivity.this).logLogin();
                finish();
            }
        });
    }

    @Override
    public void onSession(Session session) {
        // A session without an id counts as a failure too.
        if (session == null || session.getSessionId() == null) {
            onMessage("Login failed, please try again.");
            return;
        }
        // Stored before the account request, so the session is kept even if fetching the account
        // then fails.
        preferenceStore.put("SESSION_ID", session.getSessionId());
        v3Api.getAccountDetails("YOUR_TMDB_API_KEY", session.getSessionId()).enqueue(new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                if (response.isSuccessful()) onAccountLoaded(response.body());
                else onMessage("Login failed, please try again.");
            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                onMessage("Please check your internet connection.");
            }
        });
    }

    @Override
    public void onAccountLoaded(Account account) {
        // Marks the user as logged in as soon as the account arrives, before round two; a failed
        // second round leaves this flag at 1.
        preferenceStore.put("LOGIN_STATUS", 1);
        preferenceStore.put("USER_NAME", account.getUsername());
        preferenceStore.put("USER_AVATAR", account.getAvatar().getGravatar().getHash());
        // Recommendations need the v4 account object id: a second approval, of a v4 token.
        v4 = true;
        v4Api.requestToken("Bearer YOUR_TMDB_V4_ACCESS_TOKEN").enqueue(tokenCallback());
    }

    @Override
    public void onMessage(String message) {
        // Every message ends the flow: the toast is shown and the activity finishes, in whichever
        // round it happened.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }
}
