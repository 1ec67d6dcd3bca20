/*
 * Lists fixed health topics and opens the chosen one in ReadPopularTopicActivity. onCreate fills
 * popularTopicsList with rows of title, telephone, PDF file name and video entry. It then copies
 * each title into a "line1" map for a SimpleAdapter. The click listener indexes back into the same
 * table by position and passes on the user_telephone extra this screen received. Back finishes the
 * screen and opens HomeActivity.
 */
package com.example.njoyako;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import maes.tech.intentanim.CustomIntent;

public class PopularTopics extends AppCompatActivity {

    ListView l;
    /**
     * Replaced in onCreate. The columns are title, telephone, PDF file name and video; every video
     * entry is empty.
     */
    String[][] popularTopicsList = { };
    HashMap<String, String> item;
    ArrayList list;
    SimpleAdapter sa;
    ProgressBar progressBar;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        String user_telephone = getIntent().getStringExtra("user_telephone");

        CustomIntent.customType(this, "bottom-to-up");

        // Get connectivity status
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // Row order here is the on-screen order, and the click handler relies on row i matching
        // list position i.
        popularTopicsList = new String[][]{
                {"THANZI LA MAGANIZO (Mental Health)", "0990000001", "mental Health.pdf", ""},
                {"KULERA", "0880000002", "kulela.pdf", ""},
                {"HIV & Edzi", "0880000003", "Basics of HIV and AIDS.pdf", ""},
                {"KONDOMU YA ABAMBO", "0880000003", "KONDOMU YA ABAMBO.pdf", ""},
                {"KONDOMU YA AMAI", "0880000003", "KONDOMU YA AMAI.pdf", ""},
                {"PEER EDUCATION", "0880000003", "PEER EDUCATION.pdf", ""},
                {"SAFER SEX TOT PEER EDUCATION", "0880000003", "SAFER SEX TOT PEER EDUCATION.pdf", ""}
        };
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        setContentView(R.layout.activity_popular_topics);

        list = new ArrayList();
        // Only column 0 is shown; the other columns are read when a row is clicked.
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
        // Each map's "line1" title is bound to R.id.line_a in the popular_topics_list row layout.
        lst.setAdapter(sa);
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent it = new Intent(PopularTopics.this, ReadPopularTopicActivity.class);
                // position indexes popularTopicsList directly. For example, tapping the third row
                // sends the title HIV & Edzi and the file Basics of HIV and AIDS.pdf.
                it.putExtra("title", popularTopicsList[position][0]);
                it.putExtra("doctor_telephone", popularTopicsList[position][1]);
                it.putExtra("pdf", popularTopicsList[position][2]);
                it.putExtra("video", popularTopicsList[position][3]);
                // Passes on the caller's telephone extra, which is null if it was absent.
                it.putExtra("user_telephone", user_telephone);
                startActivity(it);
            }
        });

        TextView deneyeLinkText = findViewById(R.id.editTextDeneyeLink);
        deneyeLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PopularTopics.this, DeneyeProfileActivity.class));
            }
        });
    }

    /**
     * Returns true only when the active NetworkInfo exists and reports connected. connMgr is
     * assigned only on API 23 and above.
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
        // super finishes this screen, and HomeActivity is then started with the fade transition.
        super.onBackPressed();
        Intent homePg = new Intent(this, HomeActivity.class);
        CustomIntent.customType(this, "fadein-to-fadeout");
        startActivity(homePg);
    }
}
