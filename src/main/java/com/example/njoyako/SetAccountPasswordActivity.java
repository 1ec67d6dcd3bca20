/*
 * Shows the account-password screen, whose create button only opens LoginActivity; nothing typed
 * in the password fields is read or stored here.
 */
package com.example.njoyako;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SetAccountPasswordActivity extends AppCompatActivity {
    TextView deneyeLinkText;
    EditText inputNewPassword,inputConfirmNewPassword;
    Button btnCreatePassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_account_password);

        btnCreatePassword= (Button) findViewById(R.id.editTextContinueButton);
        btnCreatePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts login without finishing this screen, so Back from login returns here.
                startActivity(new Intent(SetAccountPasswordActivity.this, LoginActivity.class));

            }
        });
    }
}
