/*
 * Specialises ItemListAdapter to Integer items, passing the activity, the item list and the
 * isLocal flag through unchanged.
 */
package app.download.ui;

import android.app.Activity;

import app.list.ItemListAdapter;

import java.util.ArrayList;

public class IntegerItemAdapter extends ItemListAdapter<Integer> {
      public IntegerItemAdapter(Activity activity, ArrayList<Integer> items, boolean isLocal) {
            super(activity, items, isLocal);
      }
}
