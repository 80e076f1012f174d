/*
 * Collects slider settings and launches SliderActivity. The setters check their input: a URL list
 * must be non-empty and fixes the load type at 2, and a theme index maps to a background color.
 * start() requires a load type. It copies the settings into SliderActivity's static fields,
 * replaces an empty back label with "Back", and also puts the load type, the image list, the
 * drawable ids, the theme color and the start position in the intent.
 */
package com.garlelio.imageslider;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class SliderBuilder {
    private ArrayList<String> imageUrls = new ArrayList<>();
    private int[] drawableIds;
    private int startPosition;
    // 0 = not set, 1 = drawables, 2 = image urls
    public int loadType = 0;
    private Context context;
    private String themeColor;
    private int themeIndex;
    private boolean enabled;
    private String backLabel;

    public SliderBuilder(Context context) {
        this.context = context;
    }

    /**
     * The load type can be set once, or set again to the same value; a switch, for example from 1
     * to 2, throws.
     */
    private void setLoadType(int loadType) {
        if (this.loadType != 0 && this.loadType != loadType)
            throw new RuntimeException("You cannot change image load type.");

        this.loadType = loadType;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        // The empty check runs before setLoadType, and the list is stored only after the load type
        // check passes, so a call that throws leaves the builder as it was.
        if (imageUrls.size() == 0)
            throw new RuntimeException("Array size is zero");

        setLoadType(2);
        // Keeps the caller's list itself, and start() hands that same reference to
        // SliderActivity.imageUrls.
        this.imageUrls = imageUrls;
    }

    public void setTheme(int themeIndex) {
        // Theme 0 gives a black background and 1 a white one; any other index throws and leaves
        // themeColor and themeIndex unchanged.
        switch (themeIndex) {
            case 0:
                themeColor = "#000000";
                break;
            case 1:
                themeColor = "#ffffff";
                break;
            default:
                throw new RuntimeException("Unspecified theme");
        }
        this.themeIndex = themeIndex;
    }


    public void start() {
        // Only the array for the chosen load type goes to the statics; the other static keeps
        // whatever it held before.
        switch (loadType) {
            case 1:
                SliderActivity.drawableIds = this.drawableIds;
                break;
            case 2:
                SliderActivity.imageUrls = this.imageUrls;
                break;
            default:
                throw new RuntimeException("Drawable or image path is not set.");
        }

        SliderActivity.themeColor = themeColor;
        SliderActivity.loadType = loadType;
        SliderActivity.themeIndex = themeIndex;
        SliderActivity.enabled = enabled;
        SliderActivity.startPosition = startPosition;

        // A null or empty label becomes "Back", and the default is written back into the builder's
        // own field too.
        if (backLabel == null || backLabel.equals(""))
            backLabel = "Back";

        SliderActivity.backLabel = backLabel;

        // The settings travel in the intent too, so a slider that the system recreates in a new
        // process, where the statics start empty, reads them again in onCreate.
        context.startActivity(new Intent(context, SliderActivity.class).putExtra("loadType", loadType)
                .putStringArrayListExtra("imageUrls", imageUrls).putExtra("drawableIds", drawableIds)
                .putExtra("themeColor", themeColor).putExtra("startPosition", startPosition));
    }
}
