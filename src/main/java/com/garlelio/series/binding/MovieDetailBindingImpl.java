/*
 * Keeps the views of the movie detail screen in step with its four variables through a dirty-bit
 * scheme. Each setter stores its value, sets its own bit in dirtyFlags under the lock and asks for
 * a rebind. executeBindings later takes and clears all bits at once, derives texts and
 * visibilities for each changed group and writes them to the views. It also pushes values into the
 * included facts binding before running the includes' own passes. Bit 16 means everything, and
 * hasPendingBindings and invalidateAll also reach into the four variable-carrying includes.
 */
package com.garlelio.series.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.NativeAdLayout;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.garlelio.series.R;
import com.garlelio.series.listeners.IndexClickListener;
import com.garlelio.series.pojo.moviedetail.OMDB;
import com.garlelio.series.pojo.moviedetail.newpojo.Cast;
import com.garlelio.series.pojo.moviedetail.newpojo.Credits;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.pojo.moviedetail.newpojo.Recommendations;
import com.garlelio.series.pojo.moviedetail.newpojo.VideoResult;
import com.garlelio.series.pojo.moviedetail.newpojo.Videos;
import com.garlelio.series.utils.BindingAdapters;
import com.garlelio.series.utils.CustomTextView;
import com.garlelio.series.utils.DateUtils;
import com.garlelio.series.utils.ExpandableTextView;
import com.garlelio.series.viewmodel.MovieShareViewModel;

import java.util.List;

/**
 * Binds four variables (movie, newMovie, omdb, user) into the movie detail layout and its four
 * included sub-layouts, and handles clicks on followUsLayout.
 */
public class MovieDetailBindingImpl extends MovieDetailBinding implements IndexClickListener.ItemClickHandler {

    /**
     * Shared by every instance. mapBindings reads it to turn the included child layouts into their
     * own binding objects.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // 39 is the slot count of the bindings array. Every index used below (0 to 38) must stay
        // under it, and the constructor passes the same count to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(39);
        // The four included layouts sit inside slot 2 (detailsLayout) and land in slots 21 to 24.
        // The name, slot and layout arrays must stay aligned index by index.
        includes.setIncludes(2, new String[]{"trailer_body", "cast_body", "movie_some_facts", "recommended_body"}, new int[]{21, 22, 23, 24}, new int[]{R.layout.trailer_body, R.layout.cast_body, R.layout.movie_some_facts, R.layout.recommended_body});
        // Views that have an id but no expression get fixed slots 25 to 38, so the constructor can
        // pass them to the base class.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.stream_online_img, 25);
        viewIds.put(R.id.watch_rl, 26);
        viewIds.put(R.id.watchlist_ll, 27);
        viewIds.put(R.id.watched_ll, 28);
        viewIds.put(R.id.budgetbar, 29);
        viewIds.put(R.id.budgetTotal, 30);
        viewIds.put(R.id.revenueTotal, 31);
        viewIds.put(R.id.rate_movie_ll, 32);
        viewIds.put(R.id.view_image_ll, 33);
        viewIds.put(R.id.native_ad_container, 34);
        viewIds.put(R.id.mrec_ad_view, 35);
        viewIds.put(R.id.fab, 36);
        viewIds.put(R.id.share_movie, 37);
        viewIds.put(R.id.report_item, 38);
    }

    /**
     * Created once per binding and attached on full rebinds. It calls back into onItemClick rather
     * than into user directly, so a user set later is still reached.
     */
    private final View.OnClickListener followUsClickListener;

    /**
     * The include bindings are kept so executeBindings can set their variables, change their root
     * visibility and run their passes. hasPendingBindings and invalidateAll also walk them.
     */
    private final MovieHorizontalBinding castBody;
    /**
     * The plain container fields are written only to clear their tags in the constructor. No
     * expression reads or updates them.
     */
    private final FrameLayout frameContainer;
    private final LinearLayout actionsLayout;
    private final MovieSomeFactsBinding movieSomeFacts;
    private final RecommendMoviesBinding recommendedBody;
    private final LinearLayout detailsLayout;
    private final RelativeLayout relativeContainer;
    private final YoutubeListBaseBinding trailerBody;

    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists. The
     * constructor's invalidateAll then replaces this value with 16.
     */
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree once and returns an array of slots holding views and
     * include bindings, which the private constructor unpacks by index.
     */
    public MovieDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, includes, viewIds));
    }

    /**
     * Slot numbers here must match includes and viewIds above. A mismatch gives a
     * ClassCastException or the wrong view.
     */
    private MovieDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (CustomTextView) bindings[30], (LinearLayout) bindings[29], (LinearLayout) bindings[13], (FloatingActionMenu) bindings[36], (CustomTextView) bindings[9], (CustomTextView) bindings[11], (CustomTextView) bindings[5], (MaxAdView) bindings[35], (NativeAdLayout) bindings[34], (ExpandableTextView) bindings[12], (CustomTextView) bindings[6], (LinearLayout) bindings[32], (LinearLayout) bindings[8], (CustomTextView) bindings[7], (FloatingActionButton) bindings[38], (CustomTextView) bindings[31], (CustomTextView) bindings[10], (FloatingActionButton) bindings[37], (ImageView) bindings[25], (LinearLayout) bindings[33], (FrameLayout) bindings[26], (LinearLayout) bindings[28], (LinearLayout) bindings[27]);
        // Views found through their binding tags get the tag reset to null once they are mapped,
        // so the tag is free for other code.
        this.coordinatorLayout.setTag(null);
        this.followUsLayout.setTag(null);
        this.imdbRatingText.setTag(null);
        // Slots 14 to 20 are includes with no variables. Each is bound only when present in the
        // inflated layout, so a layout variant may leave them out.
        if (bindings[20] != null) {
            // These includes are bound only for their own setup. The returned binding objects are
            // not stored, so nothing here can update them later.
            RatingDialogBinding.bind((View) bindings[20]);
        }
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        if (bindings[14] != null) {
            WatchlistHeaderBinding.bind((View) bindings[14]);
        }
        this.detailsLayout = (LinearLayout) bindings[2];
        this.detailsLayout.setTag(null);
        // Unlike the optional includes above, slots 21 to 24 are cast without a null check, so the
        // layout must always contain these four includes.
        this.trailerBody = (YoutubeListBaseBinding) bindings[21];
        // Registering the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.trailerBody);
        this.castBody = (MovieHorizontalBinding) bindings[22];
        setContainedBinding(this.castBody);
        this.movieSomeFacts = (MovieSomeFactsBinding) bindings[23];
        setContainedBinding(this.movieSomeFacts);
        this.recommendedBody = (RecommendMoviesBinding) bindings[24];
        setContainedBinding(this.recommendedBody);
        if (bindings[17] != null) {
            CollectionItemBinding.bind((View) bindings[17]);
        }
        if (bindings[18] != null) {
            SimilarMoviesBinding.bind((View) bindings[18]);
        }
        if (bindings[19] != null) {
            ExternalLinksBinding.bind((View) bindings[19]);
        }
        this.relativeContainer = (RelativeLayout) bindings[3];
        this.relativeContainer.setTag(null);
        if (bindings[15] != null) {
            UserRatingBinding.bind((View) bindings[15]);
        }
        this.actionsLayout = (LinearLayout) bindings[4];
        this.actionsLayout.setTag(null);
        if (bindings[16] != null) {
            RatingVotesBinding.bind((View) bindings[16]);
        }
        this.metacriticRatingText.setTag(null);
        this.titleText.setTag(null);
        this.synopsisText.setTag(null);
        this.durationText.setTag(null);
        this.ratingsLayout.setTag(null);
        this.releaseDateText.setTag(null);
        this.tomatoRatingText.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Clicks on followUsLayout reach onItemClick with index 1. The listener must exist before
        // invalidateAll, because the first pass attaches it.
        this.followUsClickListener = new IndexClickListener(this, 1);
        // Schedules the first full pass (bit 16), so every view gets a value even before any
        // setter runs.
        invalidateAll();
    }

    /**
     * Changes to movie touch only the title, synopsis and release date. The bit is set under the
     * same lock that executeBindings uses to take and clear the flags, so a set made during a pass
     * is kept for the next one. requestRebind schedules the pass instead of running it, so several
     * setters called in a row share one executeBindings.
     */
    @Override
    public void setMovie(Movie movie) {
        this.movie = movie;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // notifyPropertyChanged informs listeners registered on the binding itself. requestRebind
        // is what updates the views.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * newMovie drives the trailer, cast, facts and recommendations includes and the duration text,
     * independently of movie, so the two variables may hold different objects.
     */
    @Override
    public void setNewMovie(Movie newMovie) {
        this.newMovie = newMovie;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * omdb feeds the three rating texts, the ratings row visibility and the facts include. Setting
     * it never touches the movie texts.
     */
    @Override
    public void setOmdb(OMDB omdb) {
        this.omdb = omdb;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * user reaches the facts include and is the target of the follow-us click. Changing it does
     * not redo any text or visibility.
     */
    @Override
    public void setUser(MovieShareViewModel user) {
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * position is ignored, since only one view uses this handler. user is read when the click
     * happens, so with no user set the click does nothing.
     */
    @Override
    public final void onItemClick(int position, View v) {
        boolean hasUser = true;
        MovieShareViewModel user = this.user;
        if (user == null) {
            hasUser = false;
        }
        if (hasUser) {
            user.followOnInstagram(getRoot().getContext());
        }
    }

    /**
     * Runs in the pass that requestRebind schedules. Each group of views is computed and written
     * only when its mask matches, so a setOmdb alone leaves the title, cast and trailer views
     * untouched.
     */
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags inside one synchronized block means a setter that runs
        // during the pass leaves its bit for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Dirty bits: 1 movie, 2 newMovie, 4 omdb, 8 user, 16 full rebind
        Movie movie = this.movie;
        // The pass works on local copies of the fields, so values stay fixed for the whole pass
        // even if a setter runs meanwhile.
        Movie newMovie = this.newMovie;
        OMDB omdb = this.omdb;
        MovieShareViewModel user = this.user;

        String movieTitle;
        String releaseDate;
        boolean overviewMissing;
        String overview;
        // Mask 17 is movie (1) or full rebind (16). Masks 18, 20 and 24 below pair newMovie, omdb
        // and user with 16 in the same way.
        if ((dirtyFlags & 17) != 0) {
            String title;
            String rawReleaseDate;
            if (movie != null) {
                title = movie.getTitle();
                rawReleaseDate = movie.getReleaseDate();
                overview = movie.getOverview();
            } else {
                overview = null;
                title = null;
                rawReleaseDate = null;
            }
            // Uppercasing uses the default locale. A null title stays null.
            movieTitle = title != null ? title.toUpperCase() : null;
            releaseDate = DateUtils.formatDisplayDate(rawReleaseDate);
            // Only null counts as blank, so an empty overview is shown as empty rather than
            // replaced by the not-available text.
            overviewMissing = overview == null;
            if ((dirtyFlags & 17) != 0) {
                // Bits from 32 upward are local to this pass. Each records which way a condition
                // went and, where later code tests it, gates a step. They sit above the five bits
                // that the setters and invalidateAll use.
                dirtyFlags = overviewMissing ? dirtyFlags | 4194304 : dirtyFlags | 2097152;
            }
        } else {
            // These defaults never reach a view, because every view update below is guarded by the
            // same mask as the value it uses.
            overview = null;
            movieTitle = null;
            releaseDate = null;
            overviewMissing = false;
        }

        int castVisibility;
        int trailerVisibility;
        String runtimeText;
        int factsVisibility;
        Recommendations recommendations;
        if ((dirtyFlags & 18) != 0) {
            Credits credits;
            Videos videos;
            Integer runtime;
            String originalTitle;
            if (newMovie != null) {
                // Credits and videos are unwrapped in two steps, so a missing wrapper and a
                // missing list both end as null.
                credits = newMovie.getCredits();
                videos = newMovie.getVideos();
                runtime = newMovie.getRuntime();
                recommendations = newMovie.getRecommendations();
                originalTitle = newMovie.getOriginalTitle();
            } else {
                credits = null;
                videos = null;
                runtime = null;
                recommendations = null;
                originalTitle = null;
            }
            List<Cast> cast;
            if (credits != null) {
                cast = credits.getCast();
            } else {
                cast = null;
            }
            List<VideoResult> results;
            if (videos != null) {
                results = videos.getResults();
            } else {
                results = null;
            }
            // A missing runtime unboxes to 0, so runtimeText becomes "0" rather than null.
            int runtimeInt = ViewDataBinding.safeUnbox(runtime);
            // This is only a null test, so an empty original title still shows the facts include.
            boolean hasOriginalTitle = originalTitle != null;
            if ((dirtyFlags & 18) != 0) {
                if (hasOriginalTitle) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            int castCount = cast != null ? cast.size() : 0;
            int videoCount = results != null ? results.size() : 0;
            runtimeText = String.valueOf(runtimeInt);
            // The facts include is hidden when there is no original title.
            factsVisibility = hasOriginalTitle ? View.VISIBLE : View.GONE;
            boolean hasCast = castCount > 0;
            boolean hasVideos = videoCount > 0;
            if ((dirtyFlags & 18) != 0) {
                if (hasCast) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 18) != 0) {
                if (hasVideos) {
                    dirtyFlags |= 67108864;
                } else {
                    dirtyFlags |= 33554432;
                }
            }
            // Cast and trailer sections are hidden when their list is null or empty.
            castVisibility = hasCast ? View.VISIBLE : View.GONE;
            trailerVisibility = hasVideos ? View.VISIBLE : View.GONE;
        } else {
            castVisibility = View.VISIBLE;
            trailerVisibility = View.VISIBLE;
            runtimeText = null;
            factsVisibility = View.VISIBLE;
            recommendations = null;
        }

        boolean hasSecondRating;
        boolean hasThirdRating;
        boolean hasFirstRating;
        int ratingsVisibility;
        List<OMDB.Rating> ratings;
        if ((dirtyFlags & 20) != 0) {
            // With omdb null, ratings is null. All three texts then fall back to "N/A" while the
            // row is hidden.
            if (omdb != null) {
                ratings = omdb.getRatings();
            } else {
                ratings = null;
            }
            // Ratings are matched by position: index 0 must be the Internet Movie Database entry,
            // index 1 Rotten Tomatoes and index 2 Metacritic.
            int ratingCount = ratings != null ? ratings.size() : 0;
            // Example: three ratings make all three flags true. One rating sets only
            // hasFirstRating, so the second and third slots are never read.
            hasSecondRating = ratingCount > 1;
            hasThirdRating = ratingCount > 2;
            hasFirstRating = ratingCount > 0;
            // The local bits 1024, 65536 and 1048576 gate the get(0), get(1) and get(2) lookups
            // below. An index is therefore read only when the list is long enough.
            if ((dirtyFlags & 20) != 0) {
                if (hasSecondRating) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            if ((dirtyFlags & 20) != 0) {
                if (hasThirdRating) {
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 524288;
                }
            }
            if ((dirtyFlags & 20) != 0) {
                if (hasFirstRating) {
                    dirtyFlags |= 1024;
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 512;
                    dirtyFlags |= 131072;
                }
            }
            // The ratings row is hidden when omdb is null or has no ratings.
            ratingsVisibility = hasFirstRating ? View.VISIBLE : View.GONE;
        } else {
            ratings = null;
            ratingsVisibility = View.VISIBLE;
            hasFirstRating = false;
            hasSecondRating = false;
            hasThirdRating = false;
        }

        OMDB.Rating imdbRating;
        boolean isImdb;
        if ((dirtyFlags & 1024) != 0) {
            if (ratings != null) {
                imdbRating = ratings.get(0);
            } else {
                imdbRating = null;
            }
            // A rating whose source is null counts as no match and gives "N/A" later.
            String source = imdbRating != null ? imdbRating.getSource() : null;
            if (source != null) {
                // Source names are compared ignoring case. Any other source in this slot leads to
                // "N/A".
                isImdb = source.equalsIgnoreCase("Internet Movie Database");
            } else {
                isImdb = false;
            }
        } else {
            isImdb = false;
            imdbRating = null;
        }

        boolean isTomato;
        OMDB.Rating tomatoRating;
        if ((dirtyFlags & 65536) != 0) {
            if (ratings != null) {
                tomatoRating = ratings.get(1);
            } else {
                tomatoRating = null;
            }
            String source = tomatoRating != null ? tomatoRating.getSource() : null;
            if (source != null) {
                // Index 1 must name Rotten Tomatoes. An entry with that source at another index is
                // not looked for.
                isTomato = source.equalsIgnoreCase("Rotten Tomatoes");
            } else {
                isTomato = false;
            }
        } else {
            isTomato = false;
            tomatoRating = null;
        }

        // The not-available substitute needs the synopsis view's resources, so it is resolved here
        // rather than with the other movie values.
        if ((dirtyFlags & 17) != 0) {
            if (overviewMissing) {
                overview = this.synopsisText.getResources().getString(R.string.not_available);
            }
        } else {
            overview = null;
        }

        OMDB.Rating metacriticRating;
        boolean isMetacritic;
        if ((dirtyFlags & 1048576) != 0) {
            if (ratings != null) {
                metacriticRating = ratings.get(2);
            } else {
                metacriticRating = null;
            }
            String source = metacriticRating != null ? metacriticRating.getSource() : null;
            if (source != null) {
                // The same rule holds at index 2: only a Metacritic entry there gives a value.
                isMetacritic = source.equalsIgnoreCase("Metacritic");
            } else {
                isMetacritic = false;
            }
        } else {
            isMetacritic = false;
            metacriticRating = null;
        }

        // A match counts only if its slot exists. Example: ratings [Internet Movie Database,
        // Metacritic] has size 2, so index 1 fails the Rotten Tomatoes check and index 2 is never
        // read. The IMDb value is shown and the other two show "N/A".
        if ((dirtyFlags & 20) != 0) {
            if (!hasFirstRating) {
                isImdb = false;
            }
            if (!hasSecondRating) {
                isTomato = false;
            }
            if (!hasThirdRating) {
                isMetacritic = false;
            }
            // Each rating now maps to one of two bits, and only the match bit unlocks reading the
            // value below.
            if ((dirtyFlags & 20) != 0) {
                if (isImdb) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 20) != 0) {
                if (isTomato) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if ((dirtyFlags & 20) != 0) {
                if (isMetacritic) {
                    dirtyFlags |= 16777216;
                } else {
                    dirtyFlags |= 8388608;
                }
            }
        } else {
            isImdb = false;
            isMetacritic = false;
            isTomato = false;
        }

        String imdbValue;
        // Bit 16384 is set only when isImdb holds, so the value is read only from a confirmed IMDb
        // entry.
        if ((dirtyFlags & 16384) != 0) {
            if (ratings != null) {
                imdbRating = ratings.get(0);
            }
            if (imdbRating != null) {
                imdbValue = imdbRating.getValue();
            } else {
                imdbValue = null;
            }
        } else {
            imdbValue = null;
        }

        String tomatoValue;
        // Read only when index 1 was confirmed as Rotten Tomatoes, so tomatoRating is that entry.
        if ((dirtyFlags & 4096) != 0) {
            if (ratings != null) {
                tomatoRating = ratings.get(1);
            }
            if (tomatoRating != null) {
                tomatoValue = tomatoRating.getValue();
            } else {
                tomatoValue = null;
            }
        } else {
            tomatoValue = null;
        }

        String metacriticValue;
        // Bit 16777216 is present only when index 2 was confirmed as Metacritic.
        if ((dirtyFlags & 16777216) != 0) {
            if (ratings != null) {
                metacriticRating = ratings.get(2);
            }
            if (metacriticRating != null) {
                metacriticValue = metacriticRating.getValue();
            } else {
                metacriticValue = null;
            }
        } else {
            metacriticValue = null;
        }

        String metacriticText;
        String imdbText;
        String tomatoText;
        // Example: ratings [Rotten Tomatoes] has size 1. Index 0 is not the Internet Movie
        // Database, so imdbText is "N/A". Index 1 is never read, so tomatoText is "N/A" too, even
        // though a Rotten Tomatoes value exists.
        if ((dirtyFlags & 20) != 0) {
            // Each text falls back to "N/A" when its slot is missing or holds another source. A
            // matching entry with a null value shows null.
            metacriticText = isMetacritic ? metacriticValue : "N/A";
            imdbText = !isImdb ? "N/A" : imdbValue;
            tomatoText = !isTomato ? "N/A" : tomatoValue;
        } else {
            imdbText = null;
            metacriticText = null;
            tomatoText = null;
        }

        // The click listener is attached only on a full rebind, which invalidateAll triggers.
        if ((dirtyFlags & 16) != 0) {
            this.followUsLayout.setOnClickListener(this.followUsClickListener);
        }
        // All OMDb-derived writes happen together under bit 4 or 16, so the three texts and the
        // row visibility always come from the same omdb.
        if ((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(this.imdbRatingText, imdbText);
            this.movieSomeFacts.setOmdb(omdb);
            TextViewBindingAdapter.setText(this.metacriticRatingText, metacriticText);
            // The row is hidden when there are no ratings, yet the three texts are still set to
            // "N/A" beneath it.
            this.ratingsLayout.setVisibility(ratingsVisibility);
            TextViewBindingAdapter.setText(this.tomatoRatingText, tomatoText);
        }
        if ((dirtyFlags & 18) != 0) {
            // Visibility is set on each include's root view, so a hidden section still keeps its
            // binding and is still executed below.
            this.trailerBody.getRoot().setVisibility(trailerVisibility);
            this.castBody.getRoot().setVisibility(castVisibility);
            this.movieSomeFacts.getRoot().setVisibility(factsVisibility);
            // The facts include gets newMovie here and omdb above, each only when its own group
            // changed.
            this.movieSomeFacts.setMovie(newMovie);
            // recommendations is null whenever newMovie is null, and the adapter receives that
            // null as it is.
            BindingAdapters.setRecommendationsVisibility(this.recommendedBody.getRoot(), recommendations);
            // Example: a runtime of 142 gives "142". The text is handed to the adapter
            // unformatted.
            BindingAdapters.setRuntimeText(this.durationText, runtimeText);
        }
        // The facts include receives user only on user changes or full rebinds, independently of
        // newMovie.
        if ((dirtyFlags & 24) != 0) {
            this.movieSomeFacts.setDetail(user);
        }
        if ((dirtyFlags & 17) != 0) {
            // Only the movie variable feeds these three views, so newMovie never changes the
            // title.
            TextViewBindingAdapter.setText(this.titleText, movieTitle);
            TextViewBindingAdapter.setText(this.synopsisText, overview);
            TextViewBindingAdapter.setText(this.releaseDateText, releaseDate);
        }
        // Includes run after this binding has pushed new values into movieSomeFacts, so they bind
        // in the same pass.
        ViewDataBinding.executeBindingsOn(this.trailerBody);
        ViewDataBinding.executeBindingsOn(this.castBody);
        ViewDataBinding.executeBindingsOn(this.movieSomeFacts);
        ViewDataBinding.executeBindingsOn(this.recommendedBody);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock. The includes are then asked one by
        // one, so a change waiting inside any include also counts as pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.trailerBody.hasPendingBindings()) {
            return true;
        }
        if (this.castBody.hasPendingBindings()) {
            return true;
        }
        if (this.movieSomeFacts.hasPendingBindings()) {
            return true;
        }
        if (this.recommendedBody.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigning 16 instead of adding it loses no pending work, because every mask tested in
        // executeBindings contains bit 16.
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        // Each include is invalidated too, so its next pass refreshes all of its views. This needs
        // the include fields, which is why the constructor calls invalidateAll only after
        // assigning them.
        this.trailerBody.invalidateAll();
        this.castBody.invalidateAll();
        this.movieSomeFacts.invalidateAll();
        this.recommendedBody.invalidateAll();
        // requestRebind schedules the pass, and the views keep their old contents until it runs.
        requestRebind();
    }
}
