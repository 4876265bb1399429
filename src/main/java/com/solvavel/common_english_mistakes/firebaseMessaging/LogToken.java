/*
 * Registers this device's Firebase messaging token with a remote HTTP endpoint on a background
 * thread and remembers it in shared preferences, so later runs return the saved token without a
 * request. doInBackground produces the token or null, and onPostExecute hands that value to the
 * AddTokenListener passed to the constructor. A second path, getTokenCount followed by
 * RegisterUser, writes the device id and token as a new child under the "Tokens" node of the
 * Firebase Realtime Database. Both paths use the context and the "Tokens" reference set up in the
 * constructor.
 */
package com.solvavel.common_english_mistakes.firebaseMessaging;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.solvavel.common_english_mistakes.R;
import com.solvavel.common_english_mistakes.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class LogToken extends AsyncTask<String, String, String> {

    JSONParser jsonParser = new JSONParser();
    private static final String TAG = "LogToken";
    // url to register the device token
    private static String url_create_product = "https://token-dashboard.example/registertokens";

    // JSON Node names
    private static final String TAG_SUCCESS = "success";
    private final Context context;
    /**
     * Preference key for the registered token: doInBackground reads it first and writes it only
     * after the server reports success.
     */
    public static final String DEVICE_TOKEN = "device_token";
    private final DatabaseReference mRegisterNode;
    SharedPreferenceManager sharedPreferenceManager;
    /**
     * Keys of "Tokens" children reported by the child listener in getTokenCount; entries are only
     * ever appended.
     */
    private final ArrayList<Object> maintainCount;
    public AddTokenListener listener = null;
    private ChildEventListener countListener;

    /**
     * Receives the result of doInBackground on the main thread: the saved or newly registered
     * token, or null when no token was available or registration did not report success.
     */
    public interface AddTokenListener {
        public void onTokenAdded(String  token);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    /**
     * Builds the preference manager and the "Tokens" database reference up front, so both the
     * background task and the database path can use them.
     */
    public LogToken(AddTokenListener delegate, Context context) {
        this.listener = delegate;
        this.context = context;
        sharedPreferenceManager = new SharedPreferenceManager(context);
        mRegisterNode = FirebaseDatabase.getInstance().getReference()
                .child("Tokens");
        maintainCount = new ArrayList<Object>();
    }

    /**
     * Registers the device token unless one is already saved.
     */
    protected String doInBackground(final String... args) {

        // The preference store is opened around each read or write and closed right after.
        sharedPreferenceManager.connectDB();
        String tokenValue = sharedPreferenceManager.getString(DEVICE_TOKEN);
        sharedPreferenceManager.closeDB();

        System.out.println("Token value : "+tokenValue);

        // An empty stored string means no token has been registered yet; any non-empty value skips
        // the network call and is returned as is.
        if (tokenValue.length() > 0) {

            return tokenValue;

        } else {

            String token = FirebaseInstanceId.getInstance().getToken();
            String app_name = context.getString(R.string.app_name);
            String package_name = context.getPackageName();
            String version_name = "";
            // If the package lookup fails, the version is sent as an empty string instead of
            // aborting the request.
            try {
                version_name = context.getPackageManager().getPackageInfo(package_name, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String gcm_sender_id = FirebaseApp.getInstance().getOptions().getGcmSenderId();

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("device_token", token);
            params.put("app_name", app_name);
            params.put("package_name", package_name);
            params.put("app_version", version_name);
            params.put("gcm_sender_id", gcm_sender_id);

            // The parameters are built even when token is null, but the POST is made only with a
            // real token; with null the method falls through to return null.
            if (token != null) {

                System.out.println("Executing do in background");

                // Synchronous POST of the five form fields; the reply is expected to carry an
                // integer "success" field.
                JSONObject json = jsonParser.makeHttpRequest(url_create_product, "POST", params);
                int success = 0;

                // Any failure reading the reply, including a missing "success" key, is caught here
                // and ends in a null result, so nothing is saved and the next run tries again.
                try {
                    success = json.getInt(TAG_SUCCESS);
                    System.out.println("Hello................." + success);

                    // Only a success value of exactly 1 saves the token; 0 or any other number
                    // returns null and leaves the preference empty.
                    if (success == 1) {
                        // token registered, remember it

                        sharedPreferenceManager.connectDB();
                        sharedPreferenceManager.setString(DEVICE_TOKEN,token);
                        sharedPreferenceManager.closeDB();

                        return token;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("Hello exception................." + e.getMessage());
                }
            } else {
                System.out.println("NULL TOKEN");
            }
        }
        return null;
    }
    @Override
    protected void onPostExecute(String result) {

        // Runs on the main thread with the value returned by doInBackground and forwards it
        // unchanged.
        listener.onTokenAdded(result);
        System.out.println("Returned Token onPostExecute.........."+result);

    }


    /**
     * The new child gets a unique push key, so devices registering at the same time each keep
     * their own entry.
     */
    public void RegisterUser() {

        // the new entry has two child nodes: deviceid and token
        final DatabaseReference fsChild = mRegisterNode.push();
        final DatabaseReference deviceid = fsChild.child("deviceid");
        final DatabaseReference token = fsChild.child("token");

        // The device id comes from TelephonyManager; the two values are written with separate
        // setValue calls into the deviceid and token child nodes.
        final String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        deviceid.setValue(id);

        // The token is read again here instead of taken from doInBackground, so this path does not
        // depend on the HTTP registration having run.
        final String deviceToken = FirebaseInstanceId.getInstance().getToken();
        token.setValue(deviceToken);

        System.out.println("DOne registration of token");
    }

    /**
     * RegisterUser runs from the one-time value callback, which also stops the child listener.
     */
    public void getTokenCount() {

        // Fires once with the current contents of "Tokens"; this callback is what actually
        // triggers RegisterUser.
        mRegisterNode.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                System.out.println("ADD LISTENER FOR SINGLE VALUE EVENT......................................");
                RegisterUser();
                // Removes the listener held in countListener, which is assigned below after this
                // one is added; once removed, no further keys reach maintainCount.
                mRegisterNode.removeEventListener(countListener);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }


        });


        // Firebase calls onChildAdded once for each child already under "Tokens" when the listener
        // is attached, and then for each new child.
        countListener = mRegisterNode.addChildEventListener(new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                System.out.println("get token count : " + dataSnapshot.getKey());

                // Every key seen until registration is counted. Removals are ignored, so the count
                // only grows.
                maintainCount.add(dataSnapshot.getKey());
                GenericTypeIndicator<HashMap<String, Object>> objectsGTypeInd = new GenericTypeIndicator<HashMap<String, Object>>() {
                };
                // Each child is read as a map, and its "deviceid" entry is converted to a string.
                HashMap<String, Object> objectHashMap = dataSnapshot.getValue(objectsGTypeInd);

                Object objectone = objectHashMap.get("deviceid");
                String deviceidgearid = objectone.toString();
                System.out.println("CHILD ADDED ");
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
            public void onCancelled(DatabaseError databaseError) {

            }

        });
    }
}
