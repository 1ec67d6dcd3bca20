/*
 * Robolectric tests for the home menu, the list of popular topics, reading one topic, asking its
 * doctor a question and the answers list. Each screen is opened with the extras its caller would
 * pass. The tests check the extras of the next screen each one starts, mainly that the user's
 * telephone travels along the chain from home to topic to question. The asked question is read
 * back from the messages table of the local database.
 */
package com.example.njoyako;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Home menu, popular topics, reading a topic, asking a question and question answers. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    @Test
    public void eachHomeEntryOpensItsScreenWithTheTelephone() {
        HomeActivity home = Host.open(HomeActivity.class, "user_telephone", "0991234567");
        int[] entries = {R.id.popular_topics, R.id.questions_answers, R.id.user_messages, R.id.contact_us, R.id.hospitals, R.id.njoyako_website};
        Class<?>[] screens = {PopularTopics.class, QuestionAnswersActivity.class, MessagesActivity.class, ContactUsActivity.class, HospitalsActivity.class, NjoyakoWebsiteActivity.class};
        // entries and screens are matched by index, and each click's started intent is taken
        // before the next click.
        for (int i = 0; i < entries.length; i++) {
            Host.click(home, entries[i]);
            assertEquals("0991234567", Host.opened(home, screens[i]).getStringExtra("user_telephone"));
        }
        Host.click(home, R.id.logout);
        Host.opened(home, LoginActivity.class);
        // isFinishing shows that logout closed Home as well as starting login.
        assertTrue(home.isFinishing());
    }

    /**
     * Every topic intent must carry the user's telephone and an empty video extra, plus the given
     * title, doctor telephone and PDF name.
     */
    private static void assertTopic(Intent topic, String title, String doctorTelephone, String pdf) {
        assertEquals(title, topic.getStringExtra("title"));
        assertEquals(doctorTelephone, topic.getStringExtra("doctor_telephone"));
        assertEquals(pdf, topic.getStringExtra("pdf"));
        assertEquals("", topic.getStringExtra("video"));
        assertEquals("0991234567", topic.getStringExtra("user_telephone"));
    }

    @Test
    public void sevenTopicsAreListedAndATapOpensTheTopicWithItsExtras() {
        PopularTopics topics = Host.open(PopularTopics.class, "user_telephone", "0991234567");
        ListView list = topics.findViewById(R.id.PopularTopicsTitle);
        assertEquals(7, list.getAdapter().getCount());
        // Position 2 is the third of the seven topics; no row view is passed, only the position
        // and id.
        list.performItemClick(null, 2, 2);
        assertTopic(Host.opened(topics, ReadPopularTopicActivity.class), "HIV & Edzi", "0880000003", "Basics of HIV and AIDS.pdf");
        topics.onBackPressed();
        // Back from the topic list starts Home rather than only closing the list.
        Host.opened(topics, HomeActivity.class);
    }

    @Test
    public void topicShowsItsPdfAndAsksWithAllExtras() {
        ReadPopularTopicActivity read = Host.open(ReadPopularTopicActivity.class, "title", "KULERA", "doctor_telephone", "0880000002",
                "pdf", "kulela.pdf", "video", "", "user_telephone", "0991234567");
        assertEquals("KULERA", ((TextView) read.findViewById(R.id.titleHome)).getText().toString());
        // An empty video extra hides the watch video link.
        assertEquals(View.GONE, read.findViewById(R.id.textWatchVideo).getVisibility());
        // the PDF's outline, logged by loadComplete once the document is loaded
        assertEquals("- KULERA, p 0", ShadowLog.getLogsForTag("ReadPopularTopicActivity").get(0).msg);

        // Asking passes all five extras on, so assertTopic can be reused for the question screen.
        Host.click(read, R.id.textButtonAskQuestion);
        assertTopic(Host.opened(read, AskQuestionActiviy.class), "KULERA", "0880000002", "kulela.pdf");
        read.onBackPressed();
        Host.opened(read, PopularTopics.class);
    }

    @Test
    public void questionIsStoredAndAnEmptyOneRefused() {
        AskQuestionActiviy ask = Host.open(AskQuestionActiviy.class, "title", "KULERA", "doctor_telephone", "0880000002", "user_telephone", "0991234567");
        assertEquals("KULERA", ((TextView) ask.findViewById(R.id.titleHome)).getText().toString());
        Host.click(ask, R.id.buttonSend);
        assertTrue(Host.alert().contains("Enter your question"));

        Host.type(ask, R.id.messageText, "Kodi ndingapeze kuti thandizo?");
        Host.click(ask, R.id.buttonSend);
        assertTrue(Host.alert().startsWith("ZATHEKA!"));
        Host.pressOk();
        // Ok on the confirmation finishes the question screen.
        assertTrue(ask.isFinishing());
        Cursor c = new Database(RuntimeEnvironment.getApplication(), "njoyako", null, 1).getReadableDatabase()
                .rawQuery("select message, user_telephone, doctor_telephone from messages", null);
        // Only the one non-empty question was stored; the refused empty one left no row.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Kodi ndingapeze kuti thandizo?", c.getString(0));
        assertEquals("0991234567", c.getString(1));
        assertEquals("0880000002", c.getString(2));
    }

    @Test
    public void answerTapToastsNotFound() {
        QuestionAnswersActivity answers = Host.open(QuestionAnswersActivity.class);
        ((ListView) answers.findViewById(R.id.PopularTopicsTitle)).performItemClick(null, 0, 0);
        // A tap on the first entry only shows a not-found toast.
        assertEquals("Answers not found", ShadowToast.getTextOfLatestToast());
    }
}
