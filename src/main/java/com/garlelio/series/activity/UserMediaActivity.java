package com.garlelio.series.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.e_2;
import androidx.appcompat.app.g_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.o;

import com.garlelio.series.R;
import com.garlelio.series.binding.UserMediaBinding;
import com.garlelio.series.fragment.TabbedPagerFragment;

/**
 * Hosts a TabbedPagerFragment in fragment_container. The "fragmentName" extra from the intent is
 * passed on in the fragment's arguments.
 */
public class UserMediaActivity extends e_2 {

    static {
        g_2.B(true);
    }

    Bundle extras;
    String category;
    UserMediaBinding binding;

    /**
     * Always creates a TabbedPagerFragment whatever the name; the name only travels in the
     * arguments.
     */
    private void showFragment(String fragment) {
        extras.putString("fragmentName", fragment);
        Fragment fragmentObject;

        fragmentObject = new TabbedPagerFragment();

        fragmentObject.x1(extras);
        replaceFragment(fragmentObject, fragment);
    }

    /**
     * Writes "category" into the same Bundle showFragment filled, then attaches it again before
     * the replace.
     */
    private void replaceFragment(Fragment fragmentObject, String fragment) {
        Q().z(fragment);
        extras.putString("category", category);
        fragmentObject.x1(extras);
        o fragmentTransaction = H().a();
        fragmentTransaction.l(R.id.fragment_container, fragmentObject);
        fragmentTransaction.f();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = UserMediaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        X(binding.toolbar);
        binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        if (Q() != null) {
            Q().s(true);
            Q().t(true);
        }

        Drawable drawable = getResources().getDrawable(R.drawable.ic_close_black_24dp);
        drawable.setColorFilter(
                getResources().getColor(R.color.underlining),
                PorterDuff.Mode.SRC_ATOP);
        Q().w(drawable);

        // Must exist before showFragment, which writes into it.
        extras = new Bundle();
        showFragment(getIntent().getStringExtra("fragmentName"));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //back button of toolbar
        super.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }
}
