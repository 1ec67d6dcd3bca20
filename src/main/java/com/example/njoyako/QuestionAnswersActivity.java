/*
 * Lists question topics using the popular-topics screen and row layouts, so it shares their view
 * ids. Titles from popularTopicsList are placed into "line1" maps for a SimpleAdapter. Tapping any
 * row only shows an "Answers not found" toast. Back finishes this screen and opens HomeActivity.
 */
package com.example.njoyako;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import maes.tech.intentanim.CustomIntent;

public class QuestionAnswersActivity extends AppCompatActivity {
    ListView l;
    /**
     * Each row holds a title and a file name. Only the title is shown, and the file name is not
     * read in this class.
     */
    private String[][] popularTopicsList = {
            {"KULELA", "website.pdf"},
    };
    HashMap<String, String> item;
    ArrayList list;
    SimpleAdapter sa;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular_topics);
        CustomIntent.customType(this, "fadein-to-fadeout");

        String user_telephone = getIntent().getStringExtra("user_telephone");

        // Builds one "line1" map per table row, in table order, for the adapter.
        list = new ArrayList();
        for(int i=0;i<popularTopicsList.length;i++){
            item = new HashMap<String,String>();
            item.put("line1",popularTopicsList[i][0]);
            list.add(item);
        }
        sa = new SimpleAdapter(
                this,
                list,
                R.layout.popular_topics_list,
                new String[]{"line1"},
                new int[]{R.id.line_a });
        ListView lst = (ListView)findViewById(R.id.PopularTopicsTitle);
        lst.setAdapter(sa);
        // Every position produces the same toast; the row's content is not consulted.
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Toast.makeText(QuestionAnswersActivity.this, "Answers not found", Toast.LENGTH_SHORT).show();
            }
        });

        // The shared layout also supplies this link id.
        TextView deneyeLinkText = findViewById(R.id.editTextDeneyeLink);
        deneyeLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(QuestionAnswersActivity.this, DeneyeProfileActivity.class));
            }
        });
    }


    @Override
    public void onBackPressed() {
        // super finishes this screen, and HomeActivity is then started with the fade transition.
        super.onBackPressed();
        Intent homePg = new Intent(this, HomeActivity.class);
        CustomIntent.customType(this, "fadein-to-fadeout");
        startActivity(homePg);
    }
}
