/*
 * Shows one topic: reads a title, two telephone numbers, a PDF asset name and a video URI string
 * from the launching intent, renders that PDF from the app's assets and plays the video on
 * request. The ask-question button forwards the same five extras to the question screen. Because
 * the PDF is loaded with this activity as its load listener, loadComplete logs the document's
 * bookmark tree once parsing ends. Pressing back finishes this screen and opens the topics list
 * with a slide animation.
 */
package com.example.njoyako;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;

import java.util.List;

import maes.tech.intentanim.CustomIntent;

public class ReadPopularTopicActivity extends Activity implements OnPageChangeListener, OnLoadCompleteListener   {
    private static final String TAG = ReadPopularTopicActivity.class.getSimpleName();

    /**
     * Static, so the value written by the latest onCreate is shared by every instance of this
     * activity.
     */
    public static String SAMPLE_FILE = "default.pdf";
    PDFView receiptView;
    PDFView pdfView;

    Integer pageNumber = 0;
    String pdfFileName;

    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_read_popular_topic);
        CustomIntent.customType(this,"fadein-to-fadeout");

        TextView title = (TextView)findViewById(R.id.titleHome);
        TextView watch_video = (TextView)findViewById(R.id.textWatchVideo);

        videoView = (VideoView)findViewById(R.id.videoView);

        Intent it = getIntent();
        final String TopicTitle = it.getStringExtra("title");
        final String user_telephone = it.getStringExtra("user_telephone");
        final String doctor_telephone = it.getStringExtra("doctor_telephone");
        final String pdf_name = it.getStringExtra("pdf");
        final String video_name = it.getStringExtra("video");

        title.setText(TopicTitle);

        // A video string of three characters or fewer counts as no video: the watch link is hidden
        // and the PDF is moved up 50 pixels into its space.
        if(video_name.length() <= 3)
        {
            findViewById(R.id.textWatchVideo).setVisibility(View.GONE);
            findViewById(R.id.pdfView).setTranslationY(-50);
        }

        Button buttonAskQuestion = (Button)findViewById(R.id.textButtonAskQuestion);
        buttonAskQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes on the same five extras this screen received, so the question screen gets
                // the full topic context.
                Intent it =  new Intent(ReadPopularTopicActivity.this,AskQuestionActiviy.class);
                it.putExtra("title",TopicTitle);
                it.putExtra("doctor_telephone", doctor_telephone);
                it.putExtra("pdf", pdf_name);
                it.putExtra("video", video_name);
                it.putExtra("user_telephone", user_telephone);
                startActivity(it);
            }
        });

        MediaController mediaController = new MediaController(this);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);

        watch_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strings of one to three characters never get here, because the watch link is
                // already hidden for them; only an empty string reaches this branch.
                if(video_name.length() == 0)
                {
                    Toast.makeText(getApplicationContext(), "Failed to play video", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    videoView.setVisibility(VideoView.VISIBLE);
                    videoView.setVideoURI(Uri.parse(video_name));
                    videoView.start();
                }
            }
        });

        // Error handling if video doesn't play
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(getApplicationContext(), "Oops An Error Occur While Playing Video...!!!", Toast.LENGTH_LONG).show();
                // Returning false reports the error as not handled, so the player goes on to its
                // completion handling after the toast.
                return false;
            }
        });

        // Must be set before displayFromAsset, because that method loads SAMPLE_FILE rather than
        // its argument.
        SAMPLE_FILE = pdf_name;
        pdfView = (PDFView)findViewById(R.id.pdfView);
        displayFromAsset(SAMPLE_FILE);
    }

    private void displayFromAsset(String assetFileName) {
        pdfFileName = assetFileName;

        // Vertical swiping only; onLoad(this) is what makes loadComplete run after parsing.
        pdfView.fromAsset(SAMPLE_FILE)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableAnnotationRendering(false)
                .onLoad(this)
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Keeps the most recently reported page index.
        pageNumber = page;
    }

    @Override
    public void loadComplete(int nbPages) {
        pdfView.getDocumentMeta();
        // Top-level bookmarks are logged with a single dash.
        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    /**
     * Recurses depth-first, adding one dash per level; a child bookmark on page index 3 logs as
     * "-- Title, p 3".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity before the topics list is started.
        super.onBackPressed();

        Intent topicsPg = new Intent(ReadPopularTopicActivity.this, PopularTopics.class);
        CustomIntent.customType(this,"up-to-bottom");
        startActivity(topicsPg);
    }
}
