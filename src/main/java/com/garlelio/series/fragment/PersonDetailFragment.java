/*
 * Shows a person's detail page. onCreateView fills the known-for posters from the serialized
 * "profileDetails" argument, filtered by stored metadata, and starts a chain of fetches.
 * onProfileDetail fills the biography and dates and then calls loadExternalIds, onExternalIds
 * stores the social URLs and calls loadProfileImages, and onProfileImage shows the image strip.
 * The social URL fields are written only by onExternalIds and read by the icon click handlers. The
 * fetches therefore run one after another, each started from the previous callback.
 */
package com.garlelio.series.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.garlelio.series.Adapter.MediaPosterAdapter;
import com.garlelio.series.Adapter.ProfileAdapter;
import com.garlelio.series.R;
import com.garlelio.series.activity.MovieDetailActivity;
import com.garlelio.series.activity.SeriesDetailActivity;
import com.garlelio.series.api.ExternalIdsRepository;
import com.garlelio.series.api.ProfileDetailRepository;
import com.garlelio.series.api.ProfileImageRepository;
import com.garlelio.series.binding.PersonInfoBinding;
import com.garlelio.series.callback.ExternalIdsCallback;
import com.garlelio.series.callback.ProfileDetailCallback;
import com.garlelio.series.callback.ProfileImageCallback;
import com.garlelio.series.pojo.PopularPeople.ExternalIds;
import com.garlelio.series.pojo.PopularPeople.Info.ProfileDetail;
import com.garlelio.series.pojo.PopularPeople.Info.ProfileImage;
import com.garlelio.series.pojo.PopularPeople.Result;
import com.garlelio.series.pojo.moviedetail.MetaData;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.PreferenceStore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PersonDetailFragment extends Fragment implements ProfileDetailCallback, ProfileImageCallback, ExternalIdsCallback, MediaPosterAdapter.OnMovieClickListener {
    /**
     * personId is used by all three repositories; the URL fields and facebookId stay null until
     * onExternalIds finds the matching id.
     */
    String personId,facebookUrl, instagramUrl, twitterUrl, facebookId;
    PersonInfoBinding binding;
    Result person;

    private void loadPersonInfo() {
        new ProfileDetailRepository(getContext(), personId, this).fetchProfileDetail();
    }

    private void loadExternalIds() {
        new ExternalIdsRepository(getContext(), personId, this).fetchExternalIds();

    }

    private void loadProfileImages() {
        new ProfileImageRepository(getContext(), personId, this).fetchProfileImage();
    }

    /**
     * Opens whatever URL buildFacebookUrl picks with a plain ACTION_VIEW intent.
     */
    private void onFacebookClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(buildFacebookUrl()));
        startActivity(intent);
    }

    private void onInstagramClick(View view) {
        openInstagram();
    }

    private void onTwitterClick(View view) {
        openTwitter();
    }

    /**
     * Returns null when anything in the try throws, such as a date that is null or not in
     * yyyy-MM-dd form. Both dates are parsed with the ENGLISH locale.
     */
    public String calculateAge(String birth, String death) {
        String age = null;

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date birthDate = simpleDateFormat.parse(birth);
            Date endDate = simpleDateFormat.parse(death);
            // Whole years: the difference of the years, one less while the later date is before
            // the anniversary of the earlier one. For example, 2000-03-10 to 2010-03-09 gives "9".
            Calendar from = Calendar.getInstance();
            from.setTime(birthDate);
            Calendar to = Calendar.getInstance();
            to.setTime(endDate);
            int year = to.get(Calendar.YEAR) - from.get(Calendar.YEAR);
            if (to.get(Calendar.MONTH) < from.get(Calendar.MONTH) || (to.get(Calendar.MONTH) == from.get(Calendar.MONTH)
                    && to.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH)))
                year--;
            age = String.valueOf(year);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;

    }

    public String buildFacebookUrl() {
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            boolean activated = packageManager.getApplicationInfo("com.facebook.katana", 0).enabled;
            if (activated) {
                if (versionCode >= 3002850) {
                    return "fb://facewebmodal/f?href=" + facebookUrl;
                } else {
                    return "fb://page/" + facebookId;
                }
            } else {
                return facebookUrl;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return facebookUrl;
        }
    }

    public void openInstagram() {
        Uri uri = Uri.parse(instagramUrl);
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

        // Restricting the intent to the app's package makes startActivity throw
        // ActivityNotFoundException when that app is absent.
        instagramIntent.setPackage("com.instagram.android");

        try {
            startActivity(instagramIntent);
        } catch (ActivityNotFoundException e) {
            // Falls back to an unrestricted intent for the same URL, so any other handler, such as
            // a browser, can open it.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(instagramUrl)));
        }
    }

    public void openTwitter() {
        Uri uri = Uri.parse(twitterUrl);
        Intent twitter = new Intent(Intent.ACTION_VIEW, uri);
        // Same app-first, then any-handler approach as openInstagram.
        twitter.setPackage("com.twitter.android");
        try {
            startActivity(twitter);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(twitterUrl)));
        }
    }

    @Override
    public void onProfileImage(ProfileImage profileImage) {
        try {
            // An empty list leaves the image section as the layout set it. Any exception while
            // building the strip is printed and ignored.
            if (profileImage.getProfiles().size() > 0) {
                binding.layoutImages.setVisibility(View.VISIBLE);
                binding.profileImgRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                ProfileAdapter profileAdapter = new ProfileAdapter(getContext(), profileImage.getProfiles());
                binding.profileImgRecycler.setAdapter(profileAdapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onProfileDetail(ProfileDetail profileDetail) {
        try {
            binding.bioDesc.setText(profileDetail.getBiography());
            binding.birthPlaceTxt.setText("Birth Place: " + profileDetail.getPlaceOfBirth());
            // A present death date gives the age at death; otherwise the age runs to today's date.
            if (profileDetail.getDeathday() != null && !profileDetail.getDeathday().isEmpty()) {
                binding.deathTxt.setVisibility(View.VISIBLE);
                binding.deathTxt.setText("Died on: " + profileDetail.getDeathday());
                String age = calculateAge(profileDetail.getBirthday(), profileDetail.getDeathday());
                binding.bornTxt.setText("Born on: " + profileDetail.getBirthday() + " (" + age + ")");
            } else {
                // If formatting throws, currentDate stays "", which calculateAge cannot parse, so
                // the age comes back null.
                String currentDate = "";
                try {
                    DateFormat dateFormat = new SimpleDateFormat(
                            "yyyy-MM-dd", Locale.getDefault());
                    Date date = new Date();
                    currentDate = dateFormat.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (currentDate == null) {
                    binding.bornTxt.setText("Born on: " + profileDetail.getBirthday());
                } else {
                    String age = calculateAge(profileDetail.getBirthday(), currentDate);
                    binding.bornTxt.setText("Born on: " + profileDetail.getBirthday() + " (" + age + ")");
                }
            }
            // Only the first alias is shown; with none, the line is hidden.
            if (profileDetail.getAlsoKnownAs().size() > 0) {
                binding.knownAsTxt.setText("Known As: " + profileDetail.getAlsoKnownAs().get(0));
            } else {
                binding.knownAsTxt.setVisibility(View.GONE);
            }
            // Called last inside the try, so an exception above ends the method in the empty catch
            // and neither external ids nor profile images are requested.
            loadExternalIds();


        } catch (Exception e) {
        }
    }

    @Override
    public void onExternalIds(ExternalIds externalIds) {
        try {
            // Each non-empty id reveals its icon and sets the URL the icon's click handler opens;
            // ids that are missing leave both untouched.
            if (externalIds.getFacebookId() != null && !externalIds.getFacebookId().isEmpty()) {
                binding.fbIconLl.setVisibility(View.VISIBLE);
                facebookId=externalIds.getFacebookId();
                facebookUrl = "https://www.facebook.com/" + externalIds.getFacebookId();
            }
            if (externalIds.getInstagramId() != null && !externalIds.getInstagramId().isEmpty()) {
                binding.instaIconLl.setVisibility(View.VISIBLE);
                instagramUrl="https://www.instagram.com/"+externalIds.getInstagramId();
            }
            if (externalIds.getTwitterId() != null && !externalIds.getTwitterId().isEmpty()) {
                binding.twitterIconLl.setVisibility(View.VISIBLE);
                twitterUrl="https://www.twitter.com/"+externalIds.getTwitterId();
            }

            loadProfileImages();
        } catch (Exception e) {
            // Images are still requested after a failure, so the fetch chain always reaches its
            // last step.
            loadProfileImages();
            e.printStackTrace();
        }

    }

    @Override
    public void onMovieClick(Movie movie) {
        // Known-for entries can mix movies and series, so each movie's own media type decides the
        // screen; a null type ignores the click.
        if (movie.getMediaType() != null) {
            if (movie.getMediaType().equalsIgnoreCase("movie"))
                MovieDetailActivity.launch(getContext(), movie);
            else
                SeriesDetailActivity.start(getContext(), movie);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PersonInfoBinding.inflate(inflater, container, false);
        // Both "profileId" and "profileDetails" arguments are required; neither read is
        // null-checked before use.
        personId = getArguments().getString("profileId");
        person = (Result) getArguments().getSerializable("profileDetails");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.spanCount));
        binding.knownForRecycler.setHasFixedSize(true);
        binding.knownForRecycler.setLayoutManager(gridLayoutManager);
        PreferenceStore<String> preferenceStore=new PreferenceStore<String>(getContext());
        // Until the splash has stored METADATA, "{}" gives metadata with no filter lists.
        String jsonFilter=preferenceStore.get("METADATA", "{}");
        MetaData metaData=new Gson().fromJson(jsonFilter,MetaData.class);

        try {
            if (person.getKnownFor().size()>0) {
                binding.knownFor.setVisibility(View.VISIBLE);
                List<Movie> movieList=new ArrayList<>();
                for(int i=0;i<person.getKnownFor().size();i++) {

                    Movie movie = person.getKnownFor().get(i);

                    // The metadata lists are read again for every movie, but they are the same for
                    // the whole loop.
                    List<String> filteredLanguages = metaData.getFilterLanguage();
                    List<String> filteredMovieIds = metaData.getFilteredTmdbMovieId();
                    List<String> filteredTvIds = metaData.getFilteredTmdbTvId();

                    // A movie is dropped only when all three lists are present and its original
                    // language is listed or its id is in either id list. If any list is null,
                    // nothing is filtered.
                    if (filteredLanguages!=null && filteredMovieIds!=null && filteredTvIds!=null &&
                            (filteredLanguages.contains(movie.getOriginalLanguage())
                                    || filteredMovieIds.contains(movie.getId())
                                    || filteredTvIds.contains(movie.getId()))) {
                        // excluded by the metadata filters
                    } else {

                        movieList.add(movie);
                    }

                }
                // With every entry filtered out, the known-for section is visible but has no
                // adapter.
                if(movieList.size()>0){
                    MediaPosterAdapter movieAdapter = new MediaPosterAdapter(movieList, PersonDetailFragment.this);

                    binding.knownForRecycler.setAdapter(movieAdapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The icons can be tapped only once onExternalIds has shown them, after the matching URL
        // field has been set.
        binding.fbIconLl.setOnClickListener(this::onFacebookClick);
        binding.instaIconLl.setOnClickListener(this::onInstagramClick);
        binding.twitterIconLl.setOnClickListener(this::onTwitterClick);
        // Starts the fetch chain that ends in onProfileImage.
        loadPersonInfo();
        return binding.getRoot();
    }
}
