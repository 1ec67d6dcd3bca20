/*
 * Lets a user write a question to the doctor whose telephone arrives in the starting intent, and
 * stores it in the local database. onCreate reads the user_telephone, doctor_telephone and title
 * extras once, and the send button's listener uses them on every click. One AlertDialog.Builder
 * serves both outcomes. An empty field brings a warning and keeps the screen open, while a saved
 * question brings a confirmation whose Ok closes the screen.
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

public class AskQuestionActiviy extends AppCompatActivity {
    EditText inputQuestion;
    Button btnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question_activiy);
        // Reused on every click; each branch sets the title, message and button again before
        // create(), so no text from an earlier click carries over.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        Intent it = getIntent();
        final String user_telephone = it.getStringExtra("user_telephone");
        final String doctor_telephone = it.getStringExtra("doctor_telephone");

        TextView title = (TextView) findViewById(R.id.titleHome);
        title.setText(it.getStringExtra("title"));
        inputQuestion = (EditText) findViewById(R.id.messageText);
        btnSend = (Button) findViewById(R.id.buttonSend);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String question = inputQuestion.getText().toString();
                // Only a length of zero is refused, so a question made only of spaces goes on to
                // be saved.
                if (question.length() == 0) {
                    builder.setTitle("Alert");
                    builder.setMessage("Lowetsani funso lanu (Enter your question)")
                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    builder.create().show();
                    inputQuestion.requestFocus();
                } else {
                    Database db = new Database(getApplicationContext(), "njoyako", null, 1);
                    // The two telephone numbers also fill the first two arguments, which
                    // DatabaseTest shows land in the user_id and doctor_id columns.
                    db.saveMessage(user_telephone, doctor_telephone, "", question, user_telephone, doctor_telephone);
                    builder.setTitle("Done");
                    builder.setMessage("ZATHEKA!, Funso lanu latumizidwa (Question sent)")
                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    finish();
                                }
                            });
                    builder.create().show();
                }
            }
        });
    }
}
