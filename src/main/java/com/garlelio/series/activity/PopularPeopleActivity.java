/*
 * Shows popular people in a paged grid. onCreate sets up the toolbar and grid, requests page 1 and
 * adds a scroll listener that requests each next page through loadPeople. Each result reaches
 * onPeopleResult, which shows an error dialog or hands the page to appendPeople. people and
 * peopleAdapter are shared across pages: the page that arrives while the list is empty builds the
 * adapter, and later pages are added to the same list.
 */
package com.garlelio.series.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlelio.series.Adapter.PeopleAdapter;
import com.garlelio.series.R;
import com.garlelio.series.binding.ActivityPopularPeopleBinding;
import com.garlelio.series.pojo.PopularPeople.Result;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.EndlessScrollListener;
import com.garlelio.series.utils.Resource;
import com.garlelio.series.viewmodel.PopularPeopleViewModel;

import java.util.ArrayList;
import java.util.List;

public class PopularPeopleActivity extends AppCompatActivity {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    List<Result> people = new ArrayList<>();
    private PeopleAdapter peopleAdapter;
    ActivityPopularPeopleBinding binding;

    /**
     * Only the SUCCESS path can hide the progress bar, and it does so through appendPeople. A
     * status not named here matches no case and does nothing.
     */
    private void onPeopleResult(Resource<List<Result>> peopleResource) {
        switch (peopleResource.status) {
            case SERVER_ERROR:
                DialogUtils.showServerUnavailableDialog(this);
                break;
            case SUCCESS:
                appendPeople(peopleResource.data);
                break;
            case INTERNET_ERROR:
                DialogUtils.showNoInternetDialog(this);
                break;
        }
    }

    /**
     * Returns this activity's single PopularPeopleViewModel on every call, so all pages come
     * through its getPopularPeople() LiveData.
     */
    public void loadPeople(int page) {
        PopularPeopleViewModel model = ViewModelProviders.of(this).get(PopularPeopleViewModel.class);
        model.loadPopularPeople(page);
        model.getPopularPeople().observe(this, this::onPeopleResult);
    }

    /**
     * The progress bar is hidden only in the else branch, while the list is still empty. Example:
     * page 1 with 20 people builds the adapter and hides the bar, and page 2 adds 20 more for 40
     * items and calls notifyDataSetChanged.
     */
    public void appendPeople(List<Result> pagePeople) {
        if (people.size() > 0) {
            people.addAll(pagePeople);
            peopleAdapter.notifyDataSetChanged();
        } else {
            binding.progressBar.setVisibility(View.GONE);
            setPeople(pagePeople);
        }
    }

    /**
     * The list passed here becomes both the field and the object handed to the adapter, so
     * appendPeople grows that same object.
     */
    public void setPeople(List<Result> people) {
        this.people = people;

        peopleAdapter = new PeopleAdapter(this, people, R.layout.people_single_item);
        binding.recyclerView.setAdapter(peopleAdapter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPopularPeopleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        // getSupportActionBar() returns the toolbar set on the line above, so the title call
        // depends on setSupportActionBar running first.
        getSupportActionBar().setTitle("Popular People");
        binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_close_black_24dp);
        upArrow.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        binding.progressBar.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.spanCount));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);

        loadPeople(1);

        // Requests page + 1 because loadPeople(1) already ran above, so a callback with page 1
        // loads page 2.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Fetch the next page
                loadPeople(page + 1);
            }
        });
    }

    /**
     * Any selected menu item closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }


}
