/*
 * Signs in by driving the login screen's WebView by hand. The test waits for each authorization
 * page the screen loads, fetches that page over HTTP and follows its approve link. It then reports
 * the page and the approval to the screen's WebViewClient as finished loads. The first round
 * approves the v3 token and the second the v4 one; the login screen then finishes, and the account
 * details sit in the shared preferences that the test checks, along with the drawer header and the
 * user tab.
 */
package com.garlelio.series.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garlelio.series.R;
import com.garlelio.series.StandIn;
import com.garlelio.series.activity.FbLoginActivity;
import com.garlelio.series.activity.MainActivity;
import com.roughike.bottombar.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sign-in through the stand-in's approval page: v3 session and account, then the v4 account id. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignInTest {
    private static final String SERVER = StandIn.SERVER.url();

    /** Does what the user does on the page the WebView shows: follows its "Approve" link. */
    static String approve(String page) throws Exception {
        // Finds the href of the element with id allow in the page HTML; that href is a path on the
        // server.
        Matcher allow = Pattern.compile("id=\"allow\" href=\"([^\"]+)\"").matcher(fetch(page));
        assertTrue(allow.find());
        // Requesting the link approves the token on the server; the full URL is returned so the
        // caller can report it as loaded.
        fetch(SERVER + allow.group(1));
        return SERVER + allow.group(1);
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // A Scanner split on \A returns the whole stream as one token; an empty body throws
            // NoSuchElementException.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** Signs in as the stand-in's user; the preferences then hold what the account screens read. */
    public static void signIn() throws Exception {
        FbLoginActivity activity = Robolectric.buildActivity(FbLoginActivity.class).setup().visible().get();
        WebView web = activity.findViewById(R.id.webview);
        // Robolectric's WebView renders nothing, so the test waits only for the screen to ask for
        // a URL.
        StandIn.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String v3Page = shadowOf(web).getLastLoadedUrl();
        assertTrue(v3Page.startsWith(SERVER + "/www.themoviedb.org/authenticate/"));
        // Reports the authorization page as loaded before the approval, in the order a real
        // WebView would.
        shadowOf(web).getWebViewClient().onPageFinished(web, v3Page);
        shadowOf(web).getWebViewClient().onPageFinished(web, approve(v3Page));
        // After the v3 approval the screen loads the v4 page, so a new last URL marks that step.
        StandIn.idleUntil(() -> !v3Page.equals(shadowOf(web).getLastLoadedUrl()));
        String v4Page = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageFinished(web, approve(v4Page));
        // The login screen finishing marks the end of the flow.
        StandIn.idleUntil(activity::isFinishing);
    }

    @Test
    public void theDrawersSignInApprovesTheTokensStoresTheAccountAndTheHeaderShowsIt() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        ((DrawerLayout) main.get().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        main.get().findViewById(R.id.sign_in_txt).performClick();
        assertEquals(FbLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // MainActivity is paused while the login screen runs and resumed afterwards, so it can
        // pick up the sign-in.
        main.pause();
        signIn();
        main.resume();
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE);
        // Only the length of the session id is checked, as its value comes from the server.
        assertEquals(40, prefs.getString("SESSION_ID", "").length());
        assertEquals(1, prefs.getInt("LOGIN_STATUS", 0));
        assertEquals("standin_user", prefs.getString("USER_NAME", null));
        assertEquals("3f1c2a9d0b7e4c5a8f6d2e1b0c9a8d7e", prefs.getString("USER_AVATAR", null));
        assertEquals("566428f6c3a3682bcd007d1b", prefs.getString("USER_ACCOUNT_ID", null));
        assertEquals("standin_user", ((TextView) main.get().findViewById(R.id.name_txt)).getText().toString());
        assertEquals(View.GONE, main.get().findViewById(R.id.ll_signin_wrapper).getVisibility());
        // Lets posted work run before the screenshot.
        shadowOf(main.get().getMainLooper()).idle();
        StandIn.shoot(main.get(), "account_signed_in_drawer");
        ((DrawerLayout) main.get().findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        ((BottomBar) main.get().findViewById(R.id.bottomBar)).selectTabWithId(R.id.tab_me);
        shadowOf(main.get().getMainLooper()).idle();
        assertEquals("standin_user", ((TextView) main.get().findViewById(R.id.user_name_txt)).getText().toString());
        StandIn.shoot(main.get(), "account_signed_in_user_menu");
    }
}
