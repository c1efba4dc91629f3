/*
 * ViewPager adapter whose pages are built on demand. instantiateItem creates an ImageView for the
 * item at a position, sets that item as its image resource, adds the view to the pager, and
 * returns the view itself as the page key. Because the key is the view, isViewFromObject is a
 * plain identity test and destroyItem removes that same view.
 */
package app.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pager over the items; each page is an ImageView that shows its item as a local drawable id.
 */
public class ItemListAdapter<T> extends PagerAdapter {
    public Activity activity;
    public ArrayList<T> items;
    public boolean isLocal;

    public ItemListAdapter(Activity activity, ArrayList<T> items, boolean isLocal) {
        this.activity = activity;
        this.items = items;
        this.isLocal = isLocal;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cast requires every item to be an Integer drawable resource id; any other T throws
        // ClassCastException here.
        imageView.setImageResource((Integer) items.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
