/*
 * Supplies SliderActivity's ViewPager with one page per image, in the mode its constructor picks:
 * drawable ids (type 1) or URLs (type 2). Each page inflates the item layout, has Glide load the
 * image into its ImageView and is added to the container. The page view itself is the key object
 * the pager keeps, so isViewFromObject compares by identity and destroyItem removes that view. In
 * URL mode setPrimaryItem reports the page on screen to the listener, which updates the title.
 */
package com.garlelio.imageslider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SliderPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * The URL constructor replaces this list; in drawable mode it stays an empty list and no
     * method reads it.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private int[] drawableIds;
    private int adapterType; //1==>drawable, 2==>Urls
    /**
     * Only the URL constructor sets this; it stays null in drawable mode, which is why
     * setPrimaryItem checks the type before using it.
     */
    PageTitleListener listener;

    public SliderPagerAdapter(Context context, ArrayList<String> imageUrls, PageTitleListener listener) {
        this.context = context;
        this.imageUrls = imageUrls;
        adapterType = 2;
        this.listener = listener;
    }

    public SliderPagerAdapter(Context context, int[] drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
        adapterType = 1;
    }

    @Override
    public int getCount() {
        switch (adapterType) {
            case 1:
                // The page count follows the mode's source, so three URLs give three pages; an
                // unknown type gives zero pages.
                return drawableIds.length;
            case 2:
                return imageUrls.size();
            default:
                return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view as its key, so a view matches a key only when both
        // are the same object.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated unattached; addView below puts it in the container.
        View root = inflater.inflate(LayoutResources.sliderItemLayout, container, false);

        ImageView sliderImage = root.findViewById(IdResources.sliderImage);

        switch (adapterType) {
            case 1:
                // Glide loads the resource id or the URL string into the view asynchronously;
                // position indexes the mode's source directly.
                Glide.with(context).load(drawableIds[position]).into(sliderImage);
                break;
            case 2:
                Glide.with(context).load(imageUrls.get(position)).into(sliderImage);
                break;
            default:
                throw new RuntimeException();
        }

        // The pager shows only views added to the container, and the same view is returned as the
        // key that isViewFromObject and destroyItem expect.
        container.addView(root);
        return root;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Sends the one-based position of the page on screen as text; the activity appends the total.
        if (adapterType == 2) {
            listener.updateTitle(String.valueOf(position + 1));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned as this page's key.
        container.removeView((View) object);
    }


}
