/*
 * Screen that sets its layout and opens the web page screen when the user taps the link text.
 */
package com.example.njoyako;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class HospitalsActivity extends AppCompatActivity {

    EditText edPhoneNumber,edPassword;
    Button loginBtn;
    TextView btnRegister, btnDeneyeLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitals);

        btnDeneyeLink = (TextView) findViewById(R.id.editTextDeneyeLink);

        // Opens DeneyeProfileActivity on tap; this screen stays on the back stack.
        btnDeneyeLink.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HospitalsActivity.this, DeneyeProfileActivity.class));

            }
        });
    }
}
