/*
 * Shows a grid of other apps listed under a Firebase Realtime Database path, leaving out any
 * already installed on the device, and opens the chosen app's store link. onCreateView attaches a
 * child listener. For each child, it reads the "name", "img" and "link" fields into three parallel
 * lists and rebuilds the grid adapter over them. The grid's click handler passes the tapped
 * position to openAppInPlayStore, which reads the link list at that index. onDestroyView detaches
 * the listener.
 */
package com.solvavel.common_english_mistakes.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.solvavel.common_english_mistakes.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OtherAppsFragment extends Fragment {
    Firebase ref;
    private ChildEventListener appsListener;
    private GridView gridView;
    /**
     * AppName, ImageLink and AppLink are parallel lists: index i of each describes the same app,
     * because onChildAdded appends to all three together.
     */
    ArrayList<String> AppName = new ArrayList<>();
    ArrayList<String> ImageLink = new ArrayList<>();
    /**
     * Static so the static openAppInPlayStore can reach it. A grid position indexes this list, so
     * it has to stay in step with AppName and ImageLink, so each new fragment starts it empty.
     */
    static ArrayList<String> AppLink =new ArrayList<>();
    {
        AppLink = new ArrayList<>();
    }
    private AdView mAdView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.other_apps,container,false);
        gridView = (GridView) view.findViewById(R.id.grid_view);
        ref = new Firebase("https://app-links.example/global_links");

        // The returned listener is kept so onDestroyView can remove exactly this one.
        appsListener = ref.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // Each child must hold non-null "link", "img" and "name" entries, since toString
                // is called on all three.
                HashMap<String, Object> appData = dataSnapshot.getValue(HashMap.class);
                // The package name is the value of the last "=" parameter of the store link
                String packageName = appData.get("link").toString().substring(appData.get("link").toString().lastIndexOf("=") + 1);

                // Installed apps are skipped, so the grid lists only apps not on the device. A
                // link ending "?id=org.sample.app" gives "org.sample.app". A link with no "="
                // makes lastIndexOf return -1, so the whole link is checked as the package name.
                if (isPackageInstalled(packageName,getActivity()))
                {
                    System.out.println("IF CALLED");
                }
                else{
                    ImageLink.add(appData.get("img").toString());
                    AppLink.add(appData.get("link").toString());
                    AppName.add(appData.get("name").toString());

                }
                // A fresh adapter over the same lists is set after every child, skipped ones
                // included, so the grid always shows the lists as they stand.
                VizAdapter vizAdapter = new VizAdapter(getActivity(), AppName, AppLink, ImageLink);
                gridView.setAdapter(vizAdapter);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes AppLink directly, because the adapter is built over the
                // same parallel lists.
                openAppInPlayStore(getActivity(), position);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener fills this view's grid and reads getActivity(), so it stops with the view.
        ref.removeEventListener(appsListener);
    }

    public static void openAppInPlayStore(Context context, int position) {
        // The referrer parameter is joined with "&", relying on the stored link already carrying a
        // query string, as the "=" lookup does.
        Uri uri = Uri.parse(AppLink.get(position)+"&referrer=utm_source%3Denglish_mistakes");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        }catch(ActivityNotFoundException e) {
            Toast.makeText(context, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills each grid cell from the name and image lists at its position, reusing recycled rows
     * through convertView.
     */
    class VizAdapter extends ArrayAdapter<String>
    {
        Context context;
        ArrayList<String> app_name = new ArrayList<>();
        public ArrayList<String> app_link =new ArrayList<>();
        ArrayList<String> img_link = new ArrayList<>();
        private int lastPosition = -1;

        public VizAdapter(Context c, ArrayList<String> AppName, ArrayList<String> AppLink, ArrayList<String> ImageLink) {
            super(c, R.layout.launcher_single_row, R.id.textView, AppName);
            this.context = c;
            this.app_name = AppName;
            this.app_link = AppLink;
            this.img_link = ImageLink;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // The row is inflated only when no recycled row is offered.
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.launcher_single_row, parent, false);
            }
            ImageView images = (ImageView) row.findViewById(R.id.imageView);
            TextView myTextView = (TextView) row.findViewById(R.id.textView);
            // Picasso loads the image asynchronously. For a reused row, the new request replaces
            // the one already on that ImageView.
            Picasso.with(context).load(img_link.get(position)).into(images);
            myTextView.setText(app_name.get(position));

            lastPosition = position;
            return row;
        }
    }

    void flurry_track(String key) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Promotion Page", key);

    }
    /**
     * Returns true when PackageManager knows the package and false on NameNotFoundException. The
     * GET_ACTIVITIES flag only changes what info comes back, not the outcome.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
