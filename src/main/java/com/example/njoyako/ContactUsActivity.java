/*
 * Screen where the user sends a message to the server once the server is confirmed reachable.
 * onCreate shows a "Connecting" progress dialog and then checks, in order, the INTERNET
 * permission, the API level, the active network, isConnected() and a POST to checkconnection.php.
 * The form views are set visible only when that reply contains "connected"; every other outcome
 * dismisses the dialog, shows the connect-to-internet alert and reveals the try-again button,
 * which restarts this screen. The send button validates the name, phone and message, then posts
 * them to sendMessage.php. The field dialog and the local builder are shared by all of these
 * paths.
 */
package com.example.njoyako;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.vishnusivadas.advanced_httpurlconnection.PutData;

import maes.tech.intentanim.CustomIntent;

public class ContactUsActivity extends AppCompatActivity {

    EditText edFullName, edPhoneNumber, edMessage;
    Button sendMessageBtn, sendTryAgain;
    TextView description, btnRegister, btnDeneyeLink;
    ProgressBar progressBar;
    /**
     * Container made visible together with the input fields and send button, and only when the
     * connection check succeeds.
     */
    View linearLayout;
    /**
     * Holds whichever progress dialog is current: first the connecting dialog from onCreate, then
     * each "Sending message" dialog. Every outcome path dismisses through this field, so a new
     * dialog must be assigned here before any path can close it.
     */
    ProgressDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Applies the custom entry transition for this screen.
        CustomIntent.customType(this, "right-to-left");

        //check if there is internet
        ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);
        // One builder is reused for every alert in this screen. Each alert sets its title, message
        // and negative button again before create(), so each one replaces the settings of the
        // alert built before it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(ContactUsActivity.this);

        //retrive the telephone number if any
        String user_telephone = getIntent().getStringExtra("user_telephone");

        // Shown before any check so that every branch below has a dialog to dismiss.
        dialog = ProgressDialog.show(ContactUsActivity.this, "", "Connecting to Internet..", true);

        TextView titleHome = (TextView) findViewById(R.id.titleHome);
        TextView descriptionText = (TextView)findViewById(R.id.description);
        linearLayout = findViewById(R.id.linearLayout);
        edFullName = (EditText) findViewById(R.id.inputName);
        edPhoneNumber = (EditText) findViewById(R.id.input_PhoneNumber);
        edMessage = (EditText) findViewById(R.id.inputTextMessage);
        sendMessageBtn = (Button) findViewById(R.id.editButtonSendMessage);
        sendTryAgain = (Button) findViewById(R.id.buton_try_again);
        btnDeneyeLink = (TextView) findViewById(R.id.editTextDeneyeLink);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        //set telephone
        if (user_telephone != null) {
            edPhoneNumber.setText(user_telephone);
        }

        sendTryAgain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts a fresh instance of this activity, which runs the whole connection check
                // in onCreate again; this instance is not finished.
                Intent samePg = new Intent(ContactUsActivity.this, ContactUsActivity.class);
                startActivity(samePg);
            }
        });

        //check if internet permission is granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            //check if internet is available
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network nw = connectivityManager.getActiveNetwork();
                // A null network means there is no default network, so no request is attempted.
                if (nw == null) {
                    dialog.dismiss();
                    builder.setTitle("Alert").setMessage("Lumikizani ku intaneti").setNegativeButton("Ok", new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();

                            //focus on phone number input
                            edPhoneNumber.requestFocus();
                        }
                    });
                    final AlertDialog alert = builder.create();
                    alert.show();

                    // The try-again button is made visible only on failure paths like this one,
                    // never on success.
                    sendTryAgain.setVisibility(View.VISIBLE);
                }
                else {
                    // A second check through isConnected(), which also requires the network info
                    // to report a live connection.
                    if (isConnected()) {
                        // The Handler is created on the main thread, so the posted request is
                        // built after onCreate returns, still on that thread.
                        Handler someHandler = new Handler();
                        someHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The check sends one field, "access", paired with data[0];
                                // field[i] always goes with data[i].
                                String[] field = new String[1];
                                field[0] = "access";
                                //Creating array for data
                                String[] data = new String[1];
                                data[0] = "data";

                                PutData putData = new PutData("https://app-server.example/app-server-config/checkconnection.php", "POST", field, data);
                                // When startPut returns false the request never started, and the
                                // else branch shows the same alert as an unreachable server.
                                if(putData.startPut()) {
                                    // The reply is awaited on a thread of its own; the main thread handles it when it comes.
                                    new Thread(() -> { boolean completed = putData.onComplete(); runOnUiThread(() -> {
                                    // completed is false when onComplete reports that the request
                                    // did not finish; the else branch shows the connect alert.
                                    if(completed) {
                                        String result = putData.getResult();

                                        // Any reply containing the substring "connected" counts as
                                        // reachable; the reply is not parsed further.
                                        if (result.contains("connected")) {
                                            //server reachable: show the contact form
                                            edFullName.setVisibility(View.VISIBLE);
                                            edPhoneNumber.setVisibility(View.VISIBLE);
                                            edMessage.setVisibility(View.VISIBLE);
                                            linearLayout.setVisibility(View.VISIBLE);
                                            sendMessageBtn.setVisibility(View.VISIBLE);
                                            // The progress dialog is dismissed only after the form
                                            // is shown, so the user never sees an empty screen
                                            // without it.
                                            dialog.dismiss();
                                        }
                                        else {
                                            //ask to connect to internet
                                            dialog.dismiss();
                                            builder.setTitle("Alert").setMessage("Lumikizani ku intaneti").setNegativeButton("Ok", new DialogInterface.OnClickListener(){
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();

                                                    //focus on phone number input
                                                    edPhoneNumber.requestFocus();
                                                }
                                            });
                                            final AlertDialog alert = builder.create();
                                            alert.show();

                                            sendTryAgain.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    else {

                                        //ask to connect to internet
                                        dialog.dismiss();
                                        builder.setTitle("Alert").setMessage("Lumikizani ku intaneti").setNegativeButton("Ok", new DialogInterface.OnClickListener(){
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();

                                                //focus on phone number input
                                                edPhoneNumber.requestFocus();
                                            }
                                        });
                                        final AlertDialog alert = builder.create();
                                        alert.show();

                                        sendTryAgain.setVisibility(View.VISIBLE);
                                    }
                                    }); }).start();
                                }
                                else {

                                    //ask to connect to internet
                                    dialog.dismiss();
                                    builder.setTitle("Alert").setMessage("Lumikizani ku intaneti").setNegativeButton("Ok", new DialogInterface.OnClickListener(){
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();

                                            //focus on phone number input
                                            edPhoneNumber.requestFocus();
                                        }
                                    });
                                    final AlertDialog alert = builder.create();
                                    alert.show();

                                    sendTryAgain.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                    else {
                        dialog.dismiss();
                        builder.setTitle("Alert").setMessage("Lumikizani ku intaneti").setNegativeButton("Ok", new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                                //focus on phone number input
                                edPhoneNumber.requestFocus();
                            }
                        });
                        final AlertDialog alert = builder.create();
                        alert.show();

                        sendTryAgain.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Below API 23 the network is not checked here: same alert and try-again button.
                dialog.dismiss();
                builder.setTitle("Alert").setMessage("Lumikizani ku intaneti").setNegativeButton("Ok", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        //focus on phone number input
                        edPhoneNumber.requestFocus();
                    }
                });
                final AlertDialog alert = builder.create();
                alert.show();

                sendTryAgain.setVisibility(View.VISIBLE);
            }
        } else {
            //no internet permission: ask to connect
            dialog.dismiss();
            builder.setTitle("Alert").setMessage("Lumikizani ku intaneti").setNegativeButton("Ok", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();

                    //focus on phone number input
                    edPhoneNumber.requestFocus();
                }
            });
            final AlertDialog alert = builder.create();
            alert.show();

            sendTryAgain.setVisibility(View.VISIBLE);
        }

        //on click to send the message
        sendMessageBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Reassigns the shared field, so every validation and reply path below dismisses
                // this dialog and not the connecting one.
                dialog = ProgressDialog.show(ContactUsActivity.this, "", "Sending message", true);
                Handler someHandler = new Handler();
                // Validation and the request run after the click handler returns, still on the
                // main thread; the text is read at that moment.
                someHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String full_name = edFullName.getText().toString();
                        final String telephone = edPhoneNumber.getText().toString();
                        String message = edMessage.getText().toString();

                        // The three names and values are index-paired: name, telephone, message.
                        String[] field = new String[3];
                        field[0] = "name";
                        field[1] = "telephone";
                        field[2] = "message";
                        //Creating array for data
                        String[] data = new String[3];
                        data[0] = full_name;
                        data[1] = telephone;
                        data[2] = message;

                        // Checks run in this order: empty name, empty phone, phone length, empty
                        // message. The first failure dismisses the dialog, shows its alert and
                        // focuses that field, and nothing is sent.
                        if (full_name.length()==0) {
                            //name is empty
                            dialog.dismiss();

                            builder.setTitle("Alert").setMessage("Lowetsani dzina lanu lonse (Enter your full name)").setNegativeButton("Ok", new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();

                                    //focus on name input
                                    edFullName.requestFocus();
                                }
                            });
                            final AlertDialog alert = builder.create();
                            alert.show();
                        } else if (telephone.length()==0) {
                            //phone number is empty
                            dialog.dismiss();

                            builder.setTitle("Alert").setMessage("Lowetsani nambala yanu yafoni - (Enter your phone number)").setNegativeButton("Ok", new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();

                                    //focus on phone number input
                                    edPhoneNumber.requestFocus();
                                }
                            });
                            final AlertDialog alert = builder.create();
                            alert.show();
                        } else {
                            // Requires exactly 10 characters. For example, "0991234567" (10)
                            // passes, while "099123456" (9) and "09912345678" (11) fail; the
                            // characters themselves are not checked.
                            if (telephone.length() < 10 || telephone.length() > 10) {
                                //phone number must have exactly 10 digits
                                dialog.dismiss();

                                builder.setTitle("Alert").setMessage("Nambala yafoni yosalondora - (Incomplete phone number)").setNegativeButton("Ok", new DialogInterface.OnClickListener(){
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();

                                        //focus on phone number input
                                        edPhoneNumber.requestFocus();
                                    }
                                });
                                final AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                if (message.length()==0) {
                                    //message is empty
                                    dialog.dismiss();

                                    builder.setTitle("Alert").setMessage("Lowetsani uthenga wanu -  (Enter your message)").setNegativeButton("Ok", new DialogInterface.OnClickListener(){
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();

                                            //focus on message input
                                            edMessage.requestFocus();
                                        }
                                    });
                                    final AlertDialog alert = builder.create();
                                    alert.show();
                                } else {
                                    //all inputs are filled in: send the message
                                    PutData putData = new PutData("https://app-server.example/app-server-config/sendMessage.php", "POST", field, data);
                                    if(putData.startPut()) {
                                        // The reply is awaited on a thread of its own; the main thread handles it when it comes.
                                        new Thread(() -> { boolean completed = putData.onComplete(); runOnUiThread(() -> {
                                        if(completed) {
                                            // The reply text, checked below for the substring
                                            // "sent".
                                            String result = putData.getResult();

                                            dialog.dismiss();

                                            // Any reply containing "sent" counts as success;
                                            // anything else reopens this screen.
                                            if (result.contains("sent")) {
                                                //message sent: go back home
                                                builder.setTitle("Done").setMessage("ZATHEKA!, Uthenga wanu watumizidwa - (Message set successfully)").setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                dialog.cancel();

                                                                // HomeActivity receives the phone number under
                                                                // "user_telephone", the same key this screen reads
                                                                // in onCreate.
                                                                Intent homePg = new Intent(getApplicationContext(), HomeActivity.class);
                                                                homePg.putExtra("user_telephone", telephone);
                                                                startActivity(homePg);
                                                            }
                                                });
                                                final AlertDialog alert = builder.create();
                                                alert.show();
                                            }
                                            else {
                                                //message not sent: reopen this screen
                                                dialog.dismiss();
                                                builder.setTitle("Alert").setMessage("Uthenga wanu sinatumizidwe,yesaninso nthawi ina - (Message not set)").setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        // Reopens this screen with the phone number under
                                                        // "user_telephone", which onCreate puts back in the
                                                        // phone field.
                                                        Intent samePg = new Intent(getApplicationContext(), ContactUsActivity.class);
                                                        samePg.putExtra("user_telephone", telephone);
                                                        startActivity(samePg);
                                                    }
                                                });
                                                final AlertDialog alert = builder.create();
                                                alert.show();
                                            }
                                        }
                                        else {
                                            // The request did not complete: a toast is shown and
                                            // the form keeps its input, so the user can press send
                                            // again.
                                            dialog.dismiss();
                                            Toast.makeText(getApplicationContext(), "Failed, try again!", Toast.LENGTH_SHORT).show();
                                        }
                                        }); }).start();
                                    }
                                    else {
                                        // startPut returned false, so the request never started;
                                        // the same toast is shown and the input is kept.
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "Failed, try again!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });


    }

    /**
     * Returns true only when getActiveNetworkInfo yields non-null info that reports connected. The
     * service is fetched only on API 23 and above, and onCreate calls this method only inside its
     * API 23 branch.
     */
    public boolean isConnected(){
        //check if we have internet to be able to connect
        ConnectivityManager connMgr = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connMgr = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        }
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then HomeActivity is started with the
        // left-to-right transition.
        super.onBackPressed();

        Intent homePg = new Intent(this, HomeActivity.class);

        //add transition to activity
        CustomIntent.customType(ContactUsActivity.this, "left-to-right");

        //start the activity.
        startActivity(homePg);
    }
}
