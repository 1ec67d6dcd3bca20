/*
 * Home menu: each of six entries starts its screen with the user's telephone passed on, and a
 * logout entry returns to login. The helper openOnClick binds one entry to one screen and reads
 * the telephone at tap time, from the intent that started Home.
 */
package com.example.njoyako;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        openOnClick(R.id.popular_topics, PopularTopics.class);
        openOnClick(R.id.questions_answers, QuestionAnswersActivity.class);
        openOnClick(R.id.user_messages, MessagesActivity.class);
        openOnClick(R.id.contact_us, ContactUsActivity.class);
        openOnClick(R.id.hospitals, HospitalsActivity.class);
        openOnClick(R.id.njoyako_website, NjoyakoWebsiteActivity.class);

        findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                // Finishing here takes Home off the back stack, so Back from the login screen does
                // not return to it; the login screen gets no telephone.
                finish();
            }
        });
    }

    // Opens the screen when the view is tapped, handing on the user's telephone number
    private void openOnClick(int viewId, final Class<?> screen) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, screen);
                intent.putExtra("user_telephone", getIntent().getStringExtra("user_telephone"));
                startActivity(intent);
            }
        });
    }
}
