/*
 * Hosts the main screen: a toolbar, a navigation drawer whose rows come from the nav_array string
 * array, and a content frame where selectItem swaps in the home, other-apps or contact fragments,
 * opens the store page, or shows a share sheet. Each choice is logged to both Flurry and Firebase
 * Analytics under the same resource string. onCreate also schedules a daily repeating broadcast to
 * NotificationReceiver. Back handling relies on the home fragment being the only one added with
 * TAG, which is how it tells the home screen apart from the others.
 */
package com.solvavel.common_english_mistakes;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.firebase.client.Firebase;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavel.common_english_mistakes.adapter.DrawerAdapter;
import com.solvavel.common_english_mistakes.dialogs.FontDialog;
import com.solvavel.common_english_mistakes.fragment.ContactUsFragment;
import com.solvavel.common_english_mistakes.fragment.HomeFragment;
import com.solvavel.common_english_mistakes.fragment.OtherAppsFragment;
import com.solvavel.common_english_mistakes.notification.NotificationReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class HomeActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;
    private String[] mNavigationTitles;
    private ListView mDrawerList;
    private DrawerLayout mDrawerLayout;
    public AlarmManager alarmManager;
    private ActionBarDrawerToggle mDrawerToggle;
    private CharSequence mDrawerTitle;
    RelativeLayout relativeLayout;
    private InterstitialAd interstitial;
    private String user;
    /**
     * Given only to HomeFragment transactions in selectItem and onBackPressed, so finding a
     * fragment under this tag means the home screen is showing.
     */
    private static final String TAG = "tag";
    private static final int MY_PERMISSIONS_GET_ACCOUNTS = 100;
    private String link;
    int cnt = 0;
    ImageView toolbar_image;
    private Toolbar toolbar;
    TextView toolbar_text;
    private CharSequence mTitle;
    private SharedPreferenceManager sfm;
    FragmentManager manager;
    Boolean val = false;
    ArrayList<Integer> firebase_arraylist = new ArrayList<>();
    PendingIntent pendingIntent;
    Intent alarmIntent;
    public int count = 0;
    Firebase messageRef;
    NetworkConnection ntwConnect;
    FontDialog dialog;
    private ProgressDialog mProgressDialog;

    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.home_activity);
        // Text sent by the text-based share targets: the app name, a line break, then the store
        // listing URL for this package. Each target appends its own &referrer parameter to this
        // string.
        link = getResources().getString(R.string.app_name)+" - \n https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();

        sfm = new SharedPreferenceManager(this);
        ntwConnect= new NetworkConnection(this);
        // Runs on every creation, including after rotation, so the reminder alarm is rescheduled
        // each time (see notification).
        notification();
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar_text = (TextView)toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // The built-in title is hidden, and the visible title is the custom toolbar_title TextView
        // that setTitle writes to.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mNavigationTitles = getResources().getStringArray(R.array.nav_array); // nav title array

        mDrawerLayout = (DrawerLayout) findViewById(R.id.navigation_drawer);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        relativeLayout =(RelativeLayout)findViewById(R.id.left_drawer1);


        // Set the adapter for the list view
        DrawerAdapter drawerAdapter = new DrawerAdapter(this, R.layout.drawer_list_item, mNavigationTitles);
        mDrawerList.setAdapter(drawerAdapter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Defining Navigation Drawer Toggle
        mDrawerToggle = new ActionBarDrawerToggle(
                this,
                mDrawerLayout,
                toolbar,
                R.string.drawer_open,
                R.string.drawer_close) {
            // Both drawer callbacks re-apply the current title and invalidate the menu.
            // onPrepareOptionsMenu then runs again and hides or shows the menu for the new drawer
            // state.
            public void onDrawerClosed(View view) {
                getSupportActionBar().setTitle(mTitle);
                supportInvalidateOptionsMenu();
            }

            public void onDrawerOpened(View view) {
                getSupportActionBar().setTitle(mTitle);
                supportInvalidateOptionsMenu();
            }
        };

        mDrawerLayout.setDrawerListener(mDrawerToggle);


        // A restored instance keeps the fragment that the FragmentManager brings back, so only a
        // fresh start loads the home screen. Selecting it here also sets mTitle and logs a home
        // click.
        if (savedInstanceState == null) {
            // on first time display view for first nav item
            selectItem(0);
        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // If the nav drawer is open, hide action items related to the content view
        boolean drawerOpen = mDrawerLayout.isDrawerOpen(relativeLayout);
        // Returning false suppresses the options menu, so the font-size item is hidden while the
        // drawer panel is open.
        return !drawerOpen;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // Shows FontDialog through the framework FragmentManager, not the support one that the
        // content fragments use.
        if (item.getItemId() == R.id.font_size) {
            dialog = new FontDialog();
            dialog.show(getFragmentManager(), "font");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles a drawer row by its index into nav_array: 0 is home, 1 other apps, 2 the store page,
     * 3 contact, and 4 the share sheet; any other index does nothing. Fragment rows replace
     * whatever is in content_frame and take their toolbar title from the same array index. Rows 2
     * and 4 leave the current fragment and title in place. Every index still marks the row as
     * checked and closes the drawer.
     */
    public void selectItem(int position) {
        switch (position) {
            case 0:
                HomeFragment homeFragment = new HomeFragment();
                // Only this fragment is tagged with TAG, and onBackPressed uses that tag to choose
                // between exiting and returning home.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, homeFragment, TAG)
                        .commit();

                setTitle(mNavigationTitles[position]);
                FlurryAgent.logEvent(getResources().getString(R.string.home_click));
                // The Firebase event name, parameter key and parameter value are all the same
                // resource string, and the other cases follow this pattern.
                Bundle bundle_home_btn=new Bundle();
                bundle_home_btn.putString(getResources().getString(R.string.home_click),getResources().getString(R.string.home_click));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.home_click),bundle_home_btn);
                break;
            case 1:
                OtherAppsFragment otherAppsFragment =new OtherAppsFragment();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, otherAppsFragment)
                        .commit();
                setTitle(mNavigationTitles[position]);
                FlurryAgent.logEvent(getResources().getString(R.string.other_apps_click));
                Bundle bundle_other_app_btn=new Bundle();
                bundle_other_app_btn.putString(getResources().getString(R.string.other_apps_click),getResources().getString(R.string.other_apps_click));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.other_apps_click),bundle_other_app_btn);
                break;

            case 2:
                // Opens the store outside the app without touching content_frame, so this row sets
                // no title.
                openAppInPlayStore(this);
                FlurryAgent.logEvent(getResources().getString(R.string.rate_us_click));
                Bundle bundle_rate_us_btn=new Bundle();
                bundle_rate_us_btn.putString(getResources().getString(R.string.rate_us_click),getResources().getString(R.string.rate_us_click));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.rate_us_click),bundle_rate_us_btn);
                break;


            case 3:
                ContactUsFragment contactUsFragment=new ContactUsFragment();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, contactUsFragment)
                        .commit();
                setTitle(mNavigationTitles[position]);
                FlurryAgent.logEvent(getResources().getString(R.string.contact_us_click));
                Bundle bundle_contact_us_btn=new Bundle();
                bundle_contact_us_btn.putString(getResources().getString(R.string.contact_us_click),getResources().getString(R.string.contact_us_click));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.contact_us_click),bundle_contact_us_btn);
                break;

            case 4:
               // Shows a dialog over the current screen. Nothing is logged here, because each
               // share target logs its own events when tapped.
               openBottomSheet();

                break;


            default:
                break;
        }


        // Runs for every position, including the default case, so the drawer always closes after a
        // tap.
        mDrawerList.setItemChecked(position, true);
        // Closing the Drawer
        mDrawerLayout.closeDrawer(relativeLayout);
    }


    /**
     * Overrides Activity.setTitle, so the fragment cases and onBackPressed store the title in
     * mTitle, which the drawer callbacks read back, and it appears in the custom toolbar TextView.
     */
    public void setTitle(CharSequence title) {
        mTitle = title;
        toolbar_text.setText(mTitle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        mDrawerToggle.onConfigurationChanged(newConfig);
    }
    /**
     * Static, so it works with any Context. It starts ACTION_VIEW on a market: URI for this
     * package. If no installed app handles that scheme, startActivity throws
     * ActivityNotFoundException and a short toast is shown instead.
     */
    public static void openAppInPlayStore (Context context){
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            context.startActivity(goToMarket);

        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();


        }
    }
    @Override
    public void onBackPressed() {
        // While the tagged home fragment is present, back closes the activity. On any other screen
        // it puts a fresh, tagged HomeFragment into content_frame, so a second back press then
        // exits.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment!=null){
            finish();

        }else if (fragment==null){
            HomeFragment homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, homeFragment, TAG)
                    .commit();
            // Sets the literal title text. Unlike selectItem(0), it logs no analytics event and
            // does not update the drawer's checked row.
            setTitle("Home");

        }
    }

    /**
     * Inflates a sheet of five icons, each bound to one target app package; a tap starts an
     * ACTION_SEND restricted to that package. If the package is missing, startActivity throws and
     * the catch shows a not-installed toast. No analytics are logged in that case, because logging
     * follows the start call inside the try block.
     */
    public void openBottomSheet()
    {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.bottom_sheet, null);

        ImageView whatsapp = (ImageView) view.findViewById(R.id.whatsapp);
        ImageView hike = (ImageView) view.findViewById(R.id.hike);
        ImageView xender = (ImageView) view.findViewById(R.id.xender);
        ImageView messenger = (ImageView) view.findViewById(R.id.messenger);
        ImageView shareit = (ImageView) view.findViewById(R.id.shareit);

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage("com.whatsapp");
                // %3D is the URL-encoded equals sign, so the store link gains a referrer whose
                // value has the form utm_source=<tag>, with a different tag for each target.
                intent.putExtra(Intent.EXTRA_TEXT, link+"&referrer=utm_source%3Dshrwts");
                try /** Checking WhatsApp is installed in the device  */{
                    startActivity(intent);
                    flurry_track(getResources().getString(R.string.whatsapp_share));
                    Bundle bundle_whatsapp=new Bundle();
                    bundle_whatsapp.putString(getResources().getString(R.string.whatsapp_share),getResources().getString(R.string.whatsapp_share));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.whatsapp_share),bundle_whatsapp);

                }

                catch (Exception ex) /** Catching the exception to display toast message  */{
                    Toast.makeText(getApplicationContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();

                }

            }
        });

        hike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent hikeIntent = new Intent(Intent.ACTION_SEND);
                hikeIntent.setType("text/plain");
                hikeIntent.setPackage("com.bsb.hike");
                hikeIntent.putExtra(Intent.EXTRA_TEXT,link+"&referrer=utm_source%3Dshrhike");

                try/** Checking Hike App is installed in the device  */ {
                    startActivity(hikeIntent);
                    flurry_track(getResources().getString(R.string.hike_share));
                    Bundle bundle_hike=new Bundle();
                    bundle_hike.putString(getResources().getString(R.string.hike_share),getResources().getString(R.string.hike_share));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.hike_share),bundle_hike);

                } catch (Exception ex) /** Catching the exception to display toast message  */ {
                    Toast.makeText(getApplicationContext(), "Hike not Installed", Toast.LENGTH_SHORT).show();
                }

            }
        });

        xender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the installed package file itself rather than text. sourceDir is the path
                // of this app's APK, sent as a file stream with a wildcard MIME type.
                String appFile = getApplicationInfo().sourceDir;
                Intent appIntent = new Intent(Intent.ACTION_SEND);
                appIntent.setType("*/*");
                appIntent.setPackage("cn.xender");
                appIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(appFile)));
                try /** Checking Xender App is installed in the device  */ {
                    startActivity(appIntent);
                    flurry_track(getResources().getString(R.string.xender_share));
                    Bundle bundle_xender=new Bundle();
                    bundle_xender.putString(getResources().getString(R.string.xender_share),getResources().getString(R.string.xender_share));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.xender_share),bundle_xender);

                } catch (Exception ex) /** Catching the exception to display toast message  */ {
                    Toast.makeText(getApplicationContext(), "Xender not Installed", Toast.LENGTH_SHORT).show();

                }

            }
        });




        messenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                  /** Creating Messenger Intent with extra details  */ {

                    Intent messengerIntent = new Intent(Intent.ACTION_SEND);
                    messengerIntent.setType("text/plain");

                    messengerIntent.setPackage("com.facebook.orca");

                    messengerIntent.putExtra(Intent.EXTRA_TEXT,link+"&referrer=utm_source%3Dshrmsg");

                    try /** Checking Messenger App is installed in the device  */ {
                        startActivity(messengerIntent);
                        flurry_track(getResources().getString(R.string.messenger_share));
                        Bundle bundle_messenger=new Bundle();
                        bundle_messenger.putString(getResources().getString(R.string.messenger_share),getResources().getString(R.string.messenger_share));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.messenger_share),bundle_messenger);

                    } catch (Exception ex) /** Catching the exception to display toast message  */ {
                        Toast.makeText(getApplicationContext(), "Messenger not Installed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });



        shareit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                      // Same APK-file share as the earlier handler; only the target package and
                      // the analytics name differ.
                      String shareitIntent = getApplicationInfo().sourceDir;
                       Intent appIntent = new Intent(Intent.ACTION_SEND);
                         appIntent.setType("*/*");
                              appIntent.setPackage("com.lenovo.anyshare.gps");
                                       appIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(shareitIntent)));

                                                try/** Checking ShareIt App is installed in the device  */ {
                                                        startActivity(appIntent);
                                                        flurry_track(getResources().getString(R.string.shareit_share));
                                                         Bundle bundle_shareit=new Bundle();
                                                            bundle_shareit.putString(getResources().getString(R.string.shareit_share),getResources().getString(R.string.shareit_share));
                                                              mFirebaseAnalytics.logEvent(getResources().getString(R.string.shareit_share),bundle_shareit);

                                        } catch (Exception ex) /** Catching the exception to display toast message  */ {
                      Toast.makeText(getApplicationContext(), "ShareIt not Installed", Toast.LENGTH_SHORT).show();

                           }

            }

        });


        // A new dialog is built on every call and no reference to it is kept. setCancelable lets
        // back dismiss it, and the window settings below stretch it to full width and anchor it to
        // the bottom edge.
        Dialog mBottomSheetDialog = new Dialog (HomeActivity.this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView (view);
        mBottomSheetDialog.setCancelable (true);
        mBottomSheetDialog.getWindow ().setLayout (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow ().setGravity (Gravity.BOTTOM);
        mBottomSheetDialog.show();

    }

    /**
     * Logs one Flurry event named App Share with a single Share Using parameter that holds the
     * target's resource string. It runs alongside the per-target Firebase event logged by each
     * handler.
     */
    void flurry_track(String Share_using)
    {

        Map<String, String> event_params = new HashMap<String, String>();
        event_params.put("Share Using", Share_using);
        FlurryAgent.logEvent("App Share",event_params);
    }

    /**
     * Schedules the reminder broadcast to NotificationReceiver with RTC_WAKEUP, which fires at
     * wall-clock time and wakes the device. Request code 0 with FLAG_UPDATE_CURRENT gives the same
     * PendingIntent on each launch, so setRepeating replaces the earlier alarm instead of adding
     * another.
     */
    void notification(){
        alarmManager =(AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmIntent = new Intent(HomeActivity.this,NotificationReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(HomeActivity.this,0,alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);

        // calendar2 stays at the current time for the comparison. Example: launched at 21:30,
        // calendar1 becomes today 20:00:00, which is before now, so one day is added and the first
        // alarm fires tomorrow at 20:00. Launched at 09:00, it fires today at 20:00.
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        final int hr = 20;
        // If 20:00 has already passed today, the first alarm is tomorrow's, so a launch after 8 pm
        // posts no reminder at once.
        calendar1.set(Calendar.HOUR_OF_DAY,hr);
        calendar1.set(Calendar.MINUTE,0);
        calendar1.set(Calendar.SECOND,0);
        if (calendar1.before(calendar2)) {
            calendar1.add(Calendar.DAY_OF_MONTH, 1);
        }

        // The alarm repeats once a day.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar1.getTimeInMillis(),AlarmManager.INTERVAL_DAY,pendingIntent);
        Log.d("Alarm","Alarms set for everyday 10 am.");


    }


}
