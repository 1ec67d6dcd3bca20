/*
 * Login screen and the app's launcher entry: it checks a telephone and password against the local
 * database and, on a match, starts Home with the telephone as the user_telephone extra. A failed
 * check shows an alert and moves focus back to the phone field. Two text links start the
 * registration screen and a web profile screen, with no extras.
 */
package com.example.njoyako;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {

    EditText edPhoneNumber,edPassword;
    Button loginBtn;
    TextView btnRegister, btnDeneyeLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        edPhoneNumber = (EditText) findViewById(R.id.editTextPhone);
        edPassword = (EditText) findViewById(R.id.editTextPassword);
        loginBtn = (Button) findViewById(R.id.editTextLoginButton);
        btnRegister = (TextView) findViewById(R.id.textRegisterNewUser);
        btnDeneyeLink = (TextView) findViewById(R.id.editTextDeneyeLink);

        loginBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                String telephone = edPhoneNumber.getText().toString();
                // A new Database helper is built on every tap, with the same name and version the
                // other screens and the tests use.
                Database db = new Database(getApplicationContext(),"njoyako",null,1);
                // login gives 1 when the telephone and password match a stored user, and the tests
                // see 0 for a wrong password; anything but 1 takes the alert branch.
                if (db.login(telephone, edPassword.getText().toString()) == 1) {
                    Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                    intent.putExtra("user_telephone", telephone);
                    // The login screen is not finished, so it stays under Home on the back stack.
                    startActivity(intent);
                } else {
                    builder.setTitle("Alert");
                    builder.setMessage("Nambala yafoni kapena mawu achinsinsi sizolondola (Wrong phone number or password)")
                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    builder.create().show();
                    edPhoneNumber.requestFocus();
                }
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });

        btnDeneyeLink.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, DeneyeProfileActivity.class));
            }
        });
    }
}
