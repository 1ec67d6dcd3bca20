/*
 * Shows a user's messages after a two-stage connectivity check. onCreate opens a progress dialog,
 * confirms the INTERNET permission and an active connected network, then posts a request to a
 * check-connection endpoint on the main looper. Only a reply containing "connected" reveals the
 * list and calls getMessages. Every failure path dismisses the dialog, shows the same alert, and
 * reveals the try-again button and the empty-state text. getMessages posts the telephone number
 * from the launching intent, splits the reply on underscores, and feeds the rows through the
 * shared list into a SimpleAdapter.
 */
package com.example.njoyako;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.vishnusivadas.advanced_httpurlconnection.PutData;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;

import maes.tech.intentanim.CustomIntent;

public class MessagesActivity extends AppCompatActivity {

    TextView titleHome;
    Button sendMessageBtn;
    /**
     * Starts empty, so the loop in onCreate adds no rows; every visible row comes from
     * getMessages.
     */
    String[][] messagesList = { };
    HashMap<String, String> item;
    /**
     * Raw list of row maps shared by onCreate and getMessages. Each map has one "line1" key, which
     * the adapter binds to R.id.line_a. Nothing clears it, so each getMessages reply appends to
     * whatever rows are already there.
     */
    ArrayList list;
    SimpleAdapter sa;
    ProgressBar progressBar;
    ListView listView;
    Array array;
    /**
     * Created at the start of onCreate. Every outcome branch dismisses it before showing either
     * the alert or the list.
     */
    ProgressDialog dialog = null;
    Button sendTryAgain;
    TextView textView;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        CustomIntent.customType(this, "top-to-bottom");

        // Get connectivity status
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // An indeterminate spinner that covers the whole connectivity check, including the posted
        // server request.
        dialog = ProgressDialog.show(MessagesActivity.this, "", "Connecting to Internet..", true);
        // One builder is reused by whichever failure branch runs. Each branch sets the same title,
        // message and Ok button before calling create().
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        listView = (ListView) findViewById(R.id.MessagesList);
        sendTryAgain = (Button) findViewById(R.id.buton_try_again);
        textView = (TextView) findViewById(R.id.nullMessages);

        titleHome = (TextView) findViewById(R.id.titleHome);
        titleHome.setVisibility(View.VISIBLE);
        list = new ArrayList();
        for(int i=0;i<messagesList.length;i++){
            item = new HashMap<String,String>();
            item.put("line1",messagesList[i][0]);
            list.add(item);
        }

        // Handle Activity Network Permissions
        if (ContextCompat.checkSelfPermission(MessagesActivity.this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED ){

            // getActiveNetwork needs API 23, so both network checks and the server request sit
            // inside this version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (connectivityManager.getActiveNetwork() != null) {
                    // isConnected also requires the active network's NetworkInfo to report
                    // connected, not merely to exist.
                    if (isConnected()) {
                        Handler handler = new Handler();

                        // The Handler is built on the main thread, so the request and its UI
                        // updates run later on the main looper, after onCreate has returned.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                String[] field = new String[1];
                                field[0] = "access";
                                //Creating array for data
                                String[] data = new String[1];
                                data[0] = "data";
                                // Sends the single form field access=data. The reply decides the
                                // outcome, so having a network is not enough: the app server must
                                // also answer.
                                PutData putData = new PutData("https://appserver.example/app-server-config/checkconnection.php", "POST", field, data);

                                // startPut and onComplete must both return true before getResult
                                // is read. A false from either one falls through to the alert
                                // branches below.
                                if(putData.startPut()) {
                                    if (putData.onComplete()) {

                                        String connectionResult = putData.getResult();
                                        // This is a substring test, so any reply that contains
                                        // "connected" anywhere passes.
                                        if (connectionResult.contains("connected")) {
                                            // On success the try-again button and empty-state text
                                            // are hidden and the list is shown; getMessages then
                                            // fills it.
                                            sendTryAgain.setVisibility(View.GONE);
                                            textView.setVisibility(View.GONE);
                                            listView.setVisibility(View.VISIBLE);
                                            dialog.dismiss();
                                            // Populate Messages
                                            getMessages();

                                        } else {
                                            dialog.dismiss();
                                            // The reply arrived but lacks "connected"; it is
                                            // handled the same way as having no network.
                                            builder.setTitle("Alert");
                                            builder
                                                    .setMessage("Lumikizani ku intaneti")
                                                    .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            // if this button is clicked, just close
                                                            // the dialog box and do nothing
                                                            dialog.cancel();
                                                        }
                                                    });

                                            AlertDialog alertDialog = builder.create();
                                            alertDialog.show();

                                            // The try-again button and empty-state text stay
                                            // visible after the alert closes, because Ok only
                                            // cancels the dialog.
                                            sendTryAgain.setVisibility(View.VISIBLE);
                                            textView.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        // onComplete returned false, which takes the same alert
                                        // path.
                                        dialog.dismiss();
                                        builder.setTitle("Alert");
                                        builder
                                                .setMessage("Lumikizani ku intaneti")
                                                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        // if this button is clicked, just close
                                                        // the dialog box and do nothing
                                                        dialog.cancel();
                                                    }
                                                });

                                        AlertDialog alertDialog = builder.create();
                                        alertDialog.show();

                                        sendTryAgain.setVisibility(View.VISIBLE);
                                        textView.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    // startPut returned false, which takes the same alert path.
                                    dialog.dismiss();
                                    builder.setTitle("Alert");
                                    builder
                                            .setMessage("Lumikizani ku intaneti")
                                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // if this button is clicked, just close
                                                    // the dialog box and do nothing
                                                    dialog.cancel();
                                                }
                                            });

                                    AlertDialog alertDialog = builder.create();
                                    alertDialog.show();

                                    sendTryAgain.setVisibility(View.VISIBLE);
                                    textView.setVisibility(View.VISIBLE);
                                }

                            }
                        });

                    } else {
                        // A network exists, but isConnected reports that it is not connected.
                        dialog.dismiss();
                        builder.setTitle("Alert");
                        builder
                                .setMessage("Lumikizani ku intaneti")
                                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // if this button is clicked, just close
                                        // the dialog box and do nothing
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                        sendTryAgain.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // There is no active network at all.
                    dialog.dismiss();
                    builder.setTitle("Alert");
                    builder
                            .setMessage("Lumikizani ku intaneti")
                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // if this button is clicked, just close
                                    // the dialog box and do nothing
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    sendTryAgain.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // The INTERNET permission is not granted, so no network check or request is attempted.
            dialog.dismiss();
            builder.setTitle("Alert");
            builder
                    .setMessage("Lumikizani ku intaneti")
                    .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // if this button is clicked, just close
                            // the dialog box and do nothing
                            dialog.cancel();
                        }
                    });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            sendTryAgain.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        }

        // This link to DeneyeProfileActivity is wired whatever the connectivity outcome.
        TextView deneyeLinkText = findViewById(R.id.editTextDeneyeLink);
        deneyeLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MessagesActivity.this, DeneyeProfileActivity.class));
            }
        });

    }

    /**
     * Fetches messages for the telephone number passed as the "user_telephone" intent extra and
     * shows them one per row. The work is posted to a main-thread Handler, so it runs after the
     * caller returns. Rows are appended to the shared list, and each reply installs a new
     * SimpleAdapter on the list view. If startPut or onComplete returns false, nothing changes on
     * screen.
     */
    public void getMessages(){
        // Handle getting messages from DB
        // Get user telephone
        String user_telephone = getIntent().getStringExtra("user_telephone");

        Handler handler = new Handler();

        handler.post(new Runnable() {
            @Override
            public void run() {

                String[] field = new String[1];
                field[0] = "telephone";
                //Creating array for data
                String[] data = new String[1];
                // This is null when the launching intent carries no "user_telephone" extra.
                data[0] = user_telephone;
                PutData putData = new PutData("https://appserver.example/app-server-config/get_messages.php", "POST", field, data);
                if(putData.startPut()) {
                    if (putData.onComplete()) {
                        String result = putData.getResult();

                        // Split the result into messages on underscores
                        int i = 0;
                        // String.split drops trailing empty pieces. For example, "hi_see you_"
                        // gives two rows, "hi" and "see you", while an empty reply gives one empty
                        // row.
                        while(i<result.split("_").length){
                            item = new HashMap<String,String>();
                            item.put("line1",result.split("_")[i]);
                            list.add(item);
                            i = i+1;
                        }

                        // Binds each map's "line1" value to R.id.line_a in the messages_list row
                        // layout.
                        sa = new SimpleAdapter(
                                MessagesActivity.this,
                                list,
                                R.layout.messages_list,
                                new String[]{"line1"},
                                new int[]{R.id.line_a});
                        listView.setAdapter(sa);


                    }
                }
            }
        });
    }

    /**
     * Returns true only when the active network's NetworkInfo exists and reports connected.
     * connMgr is assigned only on API 23 and above; onCreate calls this method only inside its own
     * API 23 guard.
     */
    public boolean isConnected() {
        ConnectivityManager connMgr = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();

        return (activeInfo != null && activeInfo.isConnected());
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity. HomeActivity is then started with the fade transition, so
        // back leads to the home screen rather than to the previous screen in the stack.
        super.onBackPressed();
        Intent homePg = new Intent(this, HomeActivity.class);
        CustomIntent.customType(this, "fadein-to-fadeout");
        startActivity(homePg);
    }
}
