/*
 * Shows the user menu: the name and avatar come from the "MOVIE_MENTOR_SHARED_PREFS" preferences
 * when LOGIN_STATUS is 1, and four cards open UserMediaActivity. The fragment is the click
 * listener for all four cards and dispatches on the view id, passing a "fragmentName" extra that
 * names the list to show. The recommendations card also needs a stored USER_ACCOUNT_ID.
 */
package com.garlelio.series.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlelio.series.R;
import com.garlelio.series.activity.UserMediaActivity;
import com.garlelio.series.binding.ProfileFragmentBinding;
import com.garlelio.series.utils.ApiClientProvider;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

public class UserMenuFragment extends Fragment implements View.OnClickListener {
    ProfileFragmentBinding binding;
    /**
     * Set in onCreateView and read again in onClick, so clicks rely on the view having been
     * created.
     */
    public SharedPreferences preferences;

    private void openUserMedia(String fragmentName) {
        Intent intent = new Intent(getContext(), UserMediaActivity.class);
        intent.putExtra("fragmentName", fragmentName);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.watchlist_cardview:
                openUserMedia("Watchlist");
                break;
            case R.id.watched_cardview:
                openUserMedia("Favourites");
                break;
            case R.id.rated_Cardview:
                openUserMedia("Rated");
                break;
            case R.id.recommended_cardview:
                // Without a stored account id, a toast asks for a fresh login instead of opening
                // recommendations.
                if(preferences.getString("USER_ACCOUNT_ID",null)==null){
                    Toast.makeText(getContext(),"Re login is required.",Toast.LENGTH_SHORT).show();
                }else {
                    openUserMedia("Recommendations");
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ProfileFragmentBinding.inflate(inflater, container, false);
        preferences = getActivity().getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE);
        // A logged-out state leaves the picture and name as the layout defines them.
        if (preferences.getInt("LOGIN_STATUS", 0) == 1) {
            // The avatar URL is the base returned by ApiClientProvider.server, then the stored
            // USER_AVATAR value, then ".jpg?s=64"; the placeholder drawable shows until the image
            // loads.
            UrlImageViewHelper.setUrlDrawable(binding.profilePic, ApiClientProvider.server("https://secure.gravatar.com/avatar/") + preferences.getString("USER_AVATAR", null) + ".jpg?s=64", R.drawable.placeholder_peoplee, 300000L);
            binding.userNameTxt.setText(preferences.getString("USER_NAME", null));
        }
        binding.watchlistCardView.setOnClickListener(UserMenuFragment.this);
        binding.watchedCardView.setOnClickListener(UserMenuFragment.this);
        binding.ratedCardView.setOnClickListener(UserMenuFragment.this);
        binding.recommendedCardView.setOnClickListener(UserMenuFragment.this);
        return binding.getRoot();
    }
}
