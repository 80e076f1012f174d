/*
 * Shows a swipeable row of backdrop images, one page per URL in the list. instantiateItem inflates
 * a page, starts an asynchronous Picasso load into its image view, adds the page to the container
 * and returns that same view as the page key. Because the key is the view, isViewFromObject can
 * match pages by identity, and destroyItem can remove a page by casting the key back to a View.
 */
package com.garlelio.series.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.garlelio.series.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class BackdropPagerAdapter extends PagerAdapter {

    private ArrayList<String> imageUrls;
    private Context context;


    public BackdropPagerAdapter(Context context, ArrayList<String> imageUrls, String position) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so a change to imageUrls only shows after the
        // pager is told its data changed.
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject( View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem( ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem( ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with attachToRoot false because the page is added to the container explicitly
        // below; a PagerAdapter's instantiateItem is itself responsible for adding its view.
        View itemView = inflater.inflate(R.layout.background_pager_image, container, false);
        ImageView imageView = itemView.findViewById(R.id.image_view);
        RequestCreator creator = Picasso.get().load(imageUrls.get(position));
        // The same placeholder is shown while the image loads and again if the load fails.
        creator.placeholder(R.drawable.poster_placeholder);
        creator.error(R.drawable.poster_placeholder);

        creator.into(imageView);
        container.addView(itemView);
        return itemView;
    }
}
