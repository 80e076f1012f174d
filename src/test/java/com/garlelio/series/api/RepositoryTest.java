/*
 * Exercises the api loaders on their own, with no screens, against the StandIn HTTP server. Each
 * test builds a repository and calls a fetch method that returns LiveData of Resource. `await`
 * then drives `StandIn.idleUntil` until a value arrives, and the test checks its status or the
 * order of its ids. `withServer` swaps the `series.server` system property around one `Runnable`,
 * so that one request goes to a closed port or to a local HttpServer that records paths. The
 * repository is created and called inside that `Runnable`, so the swapped address is in place
 * while the request is made. `AccountDetailLoader` is driven through its two callbacks rather than
 * through LiveData.
 */
package com.garlelio.series.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.garlelio.series.StandIn;
import com.garlelio.series.pojo.AccountDetail.AccountMovieDetail;
import com.garlelio.series.pojo.AccountDetail.AccountMovieDetailAlternative;
import com.garlelio.series.pojo.Streaming.OpenSubtitle;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.Resource;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The rules the api/ loaders rest on, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    /**
     * Session id for the rated-item case; the failure case passes a different session string
     * instead.
     */
    private static final String SESSION = "standin-session-0001";
    private final Application app = RuntimeEnvironment.getApplication();

    static {
        StandIn.SERVER.url(); // started before withServer saves its address
    }

    /**
     * Returns the first non-null value the LiveData holds, so a test sees whatever the loader
     * posted first.
     */
    private static <T> Resource<T> await(LiveData<Resource<T>> live) {
        StandIn.idleUntil(() -> live.getValue() != null);
        return live.getValue();
    }

    /**
     * Keeps the server's order, so assertions check ordering as well as membership.
     */
    private static List<String> ids(List<Movie> movies) {
        List<String> ids = new ArrayList<>();
        for (Movie movie : movies) ids.add(movie.getId());
        return ids;
    }

    /** Points the app at another server for the calls made in run. */
    private static void withServer(String url, Runnable run) {
        // The previous address is put back in the finally block, so a failing run cannot leave
        // later tests pointed at the other server.
        String server = System.getProperty("series.server");
        System.setProperty("series.server", url);
        try {
            run.run();
        } finally {
            System.setProperty("series.server", server);
        }
    }

    @Test
    public void unreachableServerIsAnInternetError() throws Exception {
        // Binding port 0 yields a free port, and closing the socket leaves nothing listening
        // there. The connection is refused, and the loader must report that as INTERNET_ERROR
        // rather than SERVER_ERROR.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The LiveData is carried out of the lambda through an AtomicReference because locals a
        // lambda captures must be effectively final.
        AtomicReference<LiveData<Resource<Movie>>> live = new AtomicReference<>();
        withServer("http://127.0.0.1:" + port, () -> live.set(new MovieDetailRepository().create().fetchMovieDetail("movie", "1001")));
        assertEquals(Resource.Status.INTERNET_ERROR, await(live.get()).status);
    }

    @Test
    public void unknownIdIsAServerError() {
        // An id the server has no record for gets an error response, which must map to
        // SERVER_ERROR, unlike the network failure above.
        assertEquals(Resource.Status.SERVER_ERROR, await(new MovieDetailRepository().create().fetchMovieDetail("movie", "999")).status);
    }

    @Test
    public void trendingAsksTheTrendingListOfTheWindow() {
        // Trending list name with window "day" and no genre; the expected order is 1003, 1001,
        // 1006, exactly as served.
        Resource<List<Movie>> res = await(new DiscoverRepository().create().fetchDiscoverMovies(app, "movie", "trending", 1, "day", null));
        assertEquals(Arrays.asList("1003", "1001", "1006"), ids(res.data));
    }

    @Test
    public void aGenreAsksDiscoverWithThatGenre() {
        // With no list name and genre "53", the discover query with that genre is used instead.
        Resource<List<Movie>> res = await(new DiscoverRepository().create().fetchDiscoverMovies(app, "movie", null, 1, null, "53"));
        assertEquals(Arrays.asList("1002", "1008", "1006"), ids(res.data));
    }

    @Test
    public void aListNameAsksThatList() {
        Resource<List<Movie>> res = await(new DiscoverRepository().create().fetchDiscoverMovies(app, "movie", "now_playing", 1, null, null));
        assertEquals(Arrays.asList("1001", "1002", "1006"), ids(res.data));
    }

    @Test
    public void aPersonWithoutSuchRolesGivesNoResult() {
        // Person 3003 has no tv credits, and the loader reports that as NO_RESULT rather than as a
        // successful empty list.
        assertEquals(Resource.Status.NO_RESULT, await(new MovieRepository().createInstance().fetchCastMovies("tv_credits", "3003", app)).status);
    }

    @Test
    public void subtitlesOfAnEpisodeOrOfAMovie() {
        // With season "1" and episode "2" only that episode's single subtitle comes back; with
        // both null the whole movie's two come back.
        List<OpenSubtitle> episode = await(new SubtitleRepository().create().fetchSubtitles("tt0200201", "1", "2")).data;
        assertEquals(1, episode.size());
        assertEquals("Lighthouse.Keepers.S01E02.eng.srt", episode.get(0).getSubfilename());
        assertEquals(2, await(new SubtitleRepository().create().fetchSubtitles("tt0100101", null, null)).data.size());
    }

    @Test
    public void subtitleSearchSendsTheImdbNumberWithoutTt() throws Exception {
        List<String> paths = new CopyOnWriteArrayList<>();
        // Port 0 picks a free port. Every request's path is recorded and answered with an empty
        // JSON array, whose length of 2 bytes matches the declared content length.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            paths.add(ex.getRequestURI().getPath());
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("[]".getBytes());
            ex.close();
        });
        http.start();
        try {
            AtomicReference<LiveData<Resource<List<OpenSubtitle>>>> live = new AtomicReference<>();
            withServer("http://127.0.0.1:" + http.getAddress().getPort(),
                    () -> live.set(new SubtitleRepository().create().fetchSubtitles("tt0100101", null, null)));
            await(live.get());
            // Exactly one request is expected, and its path carries the digits of the IMDb id with
            // the leading "tt" removed, plus the English language filter.
            assertEquals(Arrays.asList("/rest.opensubtitles.org/search/imdbid-0100101/sublanguageid-eng"), paths);
        } finally {
            http.stop(0);
        }
    }

    @Test
    public void aRatedItemComesAsTheAlternative() {
        AtomicReference<AccountMovieDetailAlternative> alternative = new AtomicReference<>();
        AtomicBoolean plain = new AtomicBoolean();
        // For rated item 1003 only the alternative callback may run, carrying the rating "8.0";
        // the plain callback must never fire.
        new AccountDetailLoader(app, "movie", detail -> plain.set(true), alternative::set, "1003", SESSION).loadDetails();
        StandIn.idleUntil(() -> alternative.get() != null);
        assertEquals("8.0", alternative.get().getRated().getValue());
        assertFalse(plain.get());
    }

    @Test
    public void aFailedAccountStateStillCallsBack() {
        AtomicBoolean called = new AtomicBoolean();
        AtomicReference<AccountMovieDetail> detail = new AtomicReference<>();
        // Both callbacks set `called`, so the wait ends whichever one runs. With the expired
        // session no detail object may arrive, so `detail` stays null either way.
        new AccountDetailLoader(app, "movie", d -> {
            detail.set(d);
            called.set(true);
        }, alternative -> called.set(true), "1001", "expired-session").loadDetails();
        StandIn.idleUntil(called::get);
        assertNull(detail.get());
    }
}
