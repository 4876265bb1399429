/*
 * Two view types keep the list's recycling apart: position 1 is type 1 and every other row type 0,
 * so a recycled text row is never handed to the ad slot, or the reverse. The ad view is created
 * and loaded once, the first time row 1 is shown, and that same instance is returned afterwards.
 */
package com.solvavel.common_english_mistakes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.solvavel.common_english_mistakes.R;

/**
 * One text row per label. Row 1 holds a filler label that no click opens: it is the list's ad
 * slot, so a native ad view stands there instead.
 */
public class MyListAdapter extends BaseAdapter {

    private static final int AD_POSITION = 1;
    private final Context context;
    private final String[] labels;
    private NativeExpressAdView adView;

    public MyListAdapter(Context context, String[] labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == AD_POSITION ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The label at index 1 is never shown, but the array still needs an element there so the
        // later labels keep their positions.
        if (position == AD_POSITION) {
            if (adView == null) {
                adView = new NativeExpressAdView(context);
                adView.loadAd(new AdRequest.Builder().build());
            }
            return adView;
        }
        // Only type-0 rows reach this cast, and they only get back list_item views as convertView,
        // so that layout's root must be a TextView.
        TextView row = (TextView) convertView;
        if (row == null) {
            row = (TextView) LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        row.setText(labels[position]);
        return row;
    }
}
