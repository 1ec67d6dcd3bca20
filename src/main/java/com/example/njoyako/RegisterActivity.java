/*
 * Collects a new account's name, age, phone number and password, checks them in a fixed order, and
 * registers the account either with a remote sign-up endpoint or only in the local Database before
 * opening LoginActivity. A single click handler does all the work: it shows a blocking progress
 * dialog, checks the fields one by one, then picks a path by INTERNET permission, API level and
 * live connectivity from isConnected. The one AlertDialog.Builder made in onCreate is shared by
 * every branch, and each branch dismisses the progress dialog before showing its own alert or
 * toast. The online path posts the form with PutData and waits for the reply off the main thread,
 * then returns to the main thread through runOnUiThread before it touches dialogs or the database.
 */
package com.example.njoyako;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsManager;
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

import java.security.SecureRandom;

import maes.tech.intentanim.CustomIntent;

public class RegisterActivity extends AppCompatActivity {
    TextView bottomHelpTextView, bottomShareTextView, bottomHomeTextView;
    EditText inputFullName, inputPassword, inputAge, inputTelephoneNumber;
    Button btnContinue;
    ProgressBar progressBar;
    /**
     * Stays null until the first click of the continue button; each click creates a new one, and
     * every outcome of the click handler dismisses it.
     */
    ProgressDialog dialog= null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Sets the entry transition to left-to-right; onBackPressed uses the opposite direction
        // when returning to login.
        CustomIntent.customType(this,"left-to-right");
        // One builder serves every alert on this screen. Each branch sets title, message and
        // button again before create(), so text from an earlier click is replaced rather than
        // carried over.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        // Captured once here and read by the click handler to see whether an active network
        // exists; isConnected fetches its own instance.
        ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

         inputFullName=(EditText)findViewById(R.id.textUserFullName);
         inputAge=(EditText)findViewById(R.id.textInputAge);
         inputTelephoneNumber=(EditText)findViewById(R.id.textTelephoneNumber);
         btnContinue=(Button) findViewById(R.id.editTextContinueButton);
         inputPassword=(EditText) findViewById(R.id.textAccountPassword);
         progressBar = (ProgressBar) findViewById(R.id.progress);

        // Focus starts on the name field, the first one checked.
        inputFullName.requestFocus();

        // All registration work happens inside this listener; nothing is checked or stored until
        // the continue button is pressed.
        btnContinue.setOnClickListener(new View.OnClickListener() {
            public void setTimeout(Runnable runnable, int delay){
                new Thread(() -> {
                    try {
                        Thread.sleep(delay);
                        runnable.run();
                    }
                    catch (Exception e){
                        System.err.println(e);
                    }
                })
                        .start();
            }
            @Override
            public void onClick(View v) {
                // Shown before any check, so every branch below has to dismiss it; otherwise it
                // would stay on screen.
                dialog = ProgressDialog.show(RegisterActivity.this, "", "Processing,Please wait..", true);

                    final int  max=1000000;
                    final int min=500000;
                    // Text is read as typed, without trimming, so a field holding only spaces has
                    // a non-zero length and passes the empty checks below.
                    String name=inputFullName.getText().toString();
                    String age=inputAge.getText().toString();
                    String password=inputPassword.getText().toString();
                    String telephone=inputTelephoneNumber.getText().toString();
                    // Location is fixed rather than read from the form, and it is only sent to the
                    // server; the local register call takes no location.
                    String location="Machinga";
                    // nextInt(500001) gives 0 to 500000, so adding 500000 yields an id from 500000
                    // to 1000000 inclusive; for example a draw of 123 gives "500123". The same id
                    // is sent to the server, stored locally and passed on to login.
                    String user_id= String.valueOf(new SecureRandom().nextInt((max - min) + 1) + min);
                    // A fresh Database helper for each click. The local paths use it to look up
                    // the phone number (checkUser returning 1 means it is already stored) and to
                    // store the account.
                    final Database db=new Database(getApplicationContext(),"njoyako",null,1);

                    // Checks run in this order: name, age, phone presence, phone length, then
                    // password. The first failure dismisses the progress dialog, shows an alert
                    // and moves focus to that field, so only one problem is reported per click.
                    if(name.length()==0){
                        dialog.dismiss();
                        builder.setTitle("Alert");
                        builder.setMessage("Lowetsani dzina lanu lonse (Enter your full name)")
                                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Closes the alert only; the form keeps what was typed so
                                        // it can be corrected.
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alertDialog=builder.create();
                        alertDialog.show();
                        inputFullName.requestFocus();
                    }
                    else if(age.length()==0){
                        dialog.dismiss();
                        builder.setTitle("Alert");
                        builder.setMessage("Lowetsani zaka zanu (Enter your age)")
                                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alertDialog=builder.create();
                        alertDialog.show();
                        inputAge.requestFocus();
                    }
                    else if(telephone.length()==0){
                        dialog.dismiss();
                        builder.setTitle("Alert");
                        builder.setMessage("Lowetsani nambala yanu yafoni (Enter your phone number)")
                                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alertDialog=builder.create();
                        alertDialog.show();
                        inputTelephoneNumber.requestFocus();
                    }
                    else  if(telephone.length() >=10 && telephone.length() <=10) {
                        // The password is checked only after the phone length has passed, so a bad
                        // number is reported before a missing password.
                        if (password.length() == 0) {
                            dialog.dismiss();
                            builder.setTitle("Alert");
                            builder.setMessage("Lowetsani mawu achinsinsi anu atsopano (Enter your password)")
                                    .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                            inputPassword.requestFocus();
                        } else {
                            // Once every check has passed, the inputs stop taking clicks while the
                            // registration attempt runs.
                            inputFullName.setClickable(false);
                            inputAge.setClickable(false);
                            inputTelephoneNumber.setClickable(false);
                            inputPassword.setClickable(false);

                            Intent it = getIntent();
                            it.getStringExtra("internet_check");
                            it.getStringExtra("use_internet");

                            // msgSuccess is the text shown after any successful registration,
                            // whether online or local.
                            String signUpUrl="https://signup-host.example/app-server-config/signup.php";
                            String msgSuccess="Account registred successfull";

                            // INTERNET is an install-time permission, so this check normally
                            // passes. The else branch stores the account locally and confirms with
                            // a dialog.
                            if(ContextCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.INTERNET)==PackageManager.PERMISSION_GRANTED) {

                                // getActiveNetwork needs API 23 (M); older devices skip the
                                // network check and go to the toast-based local path.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                    // The online path needs both an active network here and a
                                    // connected NetworkInfo from isConnected; if either is
                                    // missing, the account is registered locally instead.
                                    if(connectivityManager.getActiveNetwork()!=null){
                                        if(isConnected()) {

                                            // The Handler uses the main looper, because onClick
                                            // runs on the main thread, so the posted Runnable also
                                            // runs there once this click returns.
                                            Handler handler=new Handler();
                                            handler.post(new Runnable(){
                                                public void run(){
                                                    // Field names and values are paired by position, so
                                                    // both arrays must keep the same order and length
                                                    // (six entries each).
                                                    String[] field={"user_id","name","age","location","telephone","password"};
                                                    String[] data={user_id,name,age,location,telephone,password};
                                                    PutData putData=new PutData(signUpUrl,"POST",field,data);
                                                    // startPut starts the request. True leads to waiting
                                                    // for the reply; false goes to the local fallback.
                                                    if(putData.startPut()) {
                                                        // The reply is awaited on a thread of its own; the main thread handles it when it comes.
                                                        new Thread(() -> { boolean completed = putData.onComplete(); runOnUiThread(() -> {
                                                        // completed is set on the worker thread and read
                                                        // here on the main thread, where dialogs and the
                                                        // database call can run.
                                                        if (completed) {
                                                            String result = putData.getResult();
                                                            // A reply containing "success" anywhere counts as
                                                            // success. Only then is the account also stored
                                                            // locally, under the same user_id the server
                                                            // received.
                                                            if (result.contains("success")) {
                                                                dialog.dismiss();
                                                                db.register(user_id, name, age, telephone, password);
                                                                builder.setTitle("Done");
                                                                builder.setMessage("ZATHEKA!!!, " + msgSuccess)
                                                                        .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog, int id) {
                                                                                dialog.cancel();
                                                                                // Login receives the generated user_id together with
                                                                                // the two flag strings; the OK press is what moves
                                                                                // on.
                                                                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                                                                intent.putExtra("internet_check", "true");
                                                                                intent.putExtra("use_internet", "false");
                                                                                intent.putExtra("user_id", user_id);
                                                                                startActivity(intent);
                                                                            }
                                                                        });
                                                                AlertDialog alertDialog = builder.create();
                                                                alertDialog.show();

                                                            } else {
                                                                // Any other reply is shown to the user as it came,
                                                                // and nothing is stored locally.
                                                                dialog.dismiss();
                                                                builder.setTitle("Alert");
                                                                builder.setMessage(result)
                                                                        .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog, int id) {
                                                                                dialog.cancel();
                                                                            }
                                                                        });
                                                                AlertDialog alertDialog = builder.create();
                                                                alertDialog.show();
                                                            }
                                                        } else {
                                                            // If no completed reply arrives, the account is
                                                            // still stored locally and the same success dialog
                                                            // is shown as for a "success" reply.
                                                            dialog.dismiss();
                                                            db.register(user_id, name, age, telephone, password);
                                                            builder.setTitle("Done");
                                                            builder.setMessage("ZATHEKA!!!, " + msgSuccess)
                                                                    .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int id) {
                                                                            dialog.cancel();
                                                                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                                                            intent.putExtra("internet_check", "true");
                                                                            intent.putExtra("use_internet", "false");
                                                                            intent.putExtra("user_id", user_id);
                                                                            startActivity(intent);
                                                                        }
                                                                    });
                                                            AlertDialog alertDialog = builder.create();
                                                            alertDialog.show();
                                                        }
                                                        }); }).start();
                                                    }
                                                    else{
                                                        // Server unreachable: fall back to registering locally
                                                        dialog.dismiss();
                                                        db.register(user_id, name, age, telephone, password);
                                                        builder.setTitle("Done");
                                                        builder.setMessage("ZATHEKA!!!, " + msgSuccess)
                                                                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int id) {
                                                                        dialog.cancel();
                                                                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                                                        intent.putExtra("internet_check", "true");
                                                                        intent.putExtra("use_internet", "false");
                                                                        intent.putExtra("user_id", user_id);
                                                                        startActivity(intent);
                                                                    }
                                                                });
                                                        AlertDialog alertDialog = builder.create();
                                                        alertDialog.show();
                                                    }
                                                }
                                            });
                                        }
                                        else{
                                            // This path is connected to a network but isConnected
                                            // reported false. A stored number refuses the
                                            // registration. Only the local paths call checkUser;
                                            // the online path does not.
                                            if (db.checkUser(telephone) == 1) {
                                                dialog.dismiss();
                                                builder.setTitle("Alert");
                                                builder.setMessage("Nambala iyi idalembetsedwa kale (This number is already registred)")
                                                        .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                dialog.cancel();
                                                            }
                                                        });
                                                builder.create().show();
                                            } else {
                                                dialog.dismiss();
                                                db.register(user_id, name, age, telephone, password);
                                                // Hides the progress bar before leaving. Unlike the
                                                // online path, login opens at once after a toast
                                                // rather than after an OK press, with internet_check
                                                // set to "false" and no user_id.
                                                progressBar.setVisibility(View.GONE);
                                                Toast.makeText(getApplicationContext(), msgSuccess, Toast.LENGTH_SHORT).show();
                                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                                intent.putExtra("internet_check", "false");
                                                intent.putExtra("use_internet", "false");
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                    else{
                                            // Reached when getActiveNetwork returns null; it does
                                            // the same duplicate check and local registration as
                                            // the disconnected case above.
                                            if (db.checkUser(telephone) == 1) {
                                                dialog.dismiss();
                                                builder.setTitle("Alert");
                                                builder.setMessage("Nambala iyi idalembetsedwa kale (This number is already registred)")
                                                        .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                dialog.cancel();
                                                            }
                                                        });
                                                builder.create().show();
                                            } else {
                                                dialog.dismiss();
                                                db.register(user_id, name, age, telephone, password);
                                                progressBar.setVisibility(View.GONE);
                                                Toast.makeText(getApplicationContext(), msgSuccess, Toast.LENGTH_SHORT).show();
                                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                                intent.putExtra("internet_check", "false");
                                                intent.putExtra("use_internet", "false");
                                                startActivity(intent);
                                            }
                                        }

                                }
                                else{
                                    // Devices below M register locally with no network check, and
                                    // both outcomes are reported by toast instead of a dialog.
                                    dialog.dismiss();
                                    if (db.checkUser(telephone) == 1) {
                                        Toast.makeText(getApplicationContext(), "Nambala iyi idalembetsedwa kale (This number is already registred)", Toast.LENGTH_SHORT).show();
                                        progressBar.setVisibility(View.GONE);
                                    } else {
                                        db.register(user_id, name, age, telephone, password);
                                        progressBar.setVisibility(View.GONE);
                                        Toast.makeText(getApplicationContext(), msgSuccess, Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                        intent.putExtra("internet_check", "false");
                                        intent.putExtra("use_internet", "false");
                                        startActivity(intent);
                                    }
                                }
                            }
                            else{
                                // Without the INTERNET permission the account is stored locally
                                // after the same duplicate check. Login opens only after the user
                                // presses OK.
                                dialog.dismiss();
                                if (db.checkUser(telephone) == 1) {
                                    builder.setTitle("Alert");
                                    builder.setMessage("Nambala iyi idalembetsedwa kale, yesani ina")
                                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                                    builder.create().show();
                                    inputTelephoneNumber.requestFocus();
                                } else {
                                    db.register(user_id, name, age, telephone, password);
                                    builder.setTitle("Done");
                                    builder.setMessage("ZATHEKA!!,"+ msgSuccess+", Login now")
                                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                                    intent.putExtra("internet_check", "false");
                                                    intent.putExtra("use_internet", "false");
                                                    startActivity(intent);
                                                    // finish() removes this screen from the back stack,
                                                    // so Back from login does not return to the filled
                                                    // form.
                                                    finish();

                                                }
                                            });
                                    builder.create().show();
                                }
                            }
                        }
                    }
                    else{
                        // Reached for any non-empty phone number whose length is not exactly ten.
                        dialog.dismiss();
                        builder.setTitle("Alert");
                        builder.setMessage("Nambala yafoni yosakwanira (Incomplete phone number)")
                                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        builder.create().show();
                        inputTelephoneNumber.requestFocus();
                    }
            }
            private void sleep(int i) {
            }
        });
    }
    /**
     * Returns true only when the active network's NetworkInfo exists and reports connected; a null
     * NetworkInfo, as when no network is active, gives false.
     */
    public boolean isConnected() {
        ConnectivityManager connMgr = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }
    private void shareIt(){
        Intent intent=new Intent(Intent.ACTION_SEND);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 with a granted first result counts as granted, and that case does
        // nothing. An empty result array, another code or a denial shows the toast.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        } else {
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }
    private void sendSMS(String telephone,String name) {
        SecureRandom ran = new SecureRandom();
        // nextInt(900) gives 0 to 899, so adding 100 yields a three-digit code from 100 to 999; a
        // draw of 356 sends "456 is your Verification Code".
        int x = ran.nextInt(900)+100;
        String verificationCode = String.valueOf(x);
        String message = verificationCode+" is your Verification Code";
        SmsManager smsManager = SmsManager.getDefault();
        smsManager.sendTextMessage(telephone, null, message, null, null);
        // The same code goes to OTPVerification as the "code" extra, alongside phone and name, so
        // that screen holds the value that was texted.
        Intent intent =new Intent(RegisterActivity.this,OTPVerification.class);
        intent.putExtra("phone",telephone);
        intent.putExtra("name",name);
        intent.putExtra("code",verificationCode);
        startActivity(intent);
    }
    @Override
    public void onBackPressed(){
        // super.onBackPressed normally finishes this screen; login is then started with the
        // right-to-left transition, the reverse of the entry transition set in onCreate.
        super.onBackPressed();
        Intent loginPg = new Intent(RegisterActivity.this, LoginActivity.class);

        CustomIntent.customType(this,"right-to-left");
        startActivity(loginPg);
    }
}
