/*
 * Checks a three-digit one-time code, typed into three single-character fields, against the code
 * passed in by the launching intent. A shared TextWatcher and onKeyUp move focus forward and back
 * by updating selectedETPosition, and showKeyboard focuses a field and requests the soft keyboard.
 * A 60-second CountDownTimer gates the resend link, which can re-arm it only after it finishes. A
 * match opens SetAccountPasswordActivity with the name extra; other links go to RegisterActivity
 * or DeneyeProfileActivity.
 */
package com.example.njoyako;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class OTPVerification extends AppCompatActivity {

    EditText inputTextCode1, inputTextCode2, inputTextCode3;
    TextView textEditNumber, textResendOTPCode, deneyeLinkText;
    Button btnVerifyOTP;

    /**
     * False while a countdown runs. Only onFinish sets it to true, and only then can a tap start a
     * new timer, so at most one timer is live at a time.
     */
    private boolean resendEnabled = false;
    /**
     * Countdown length in seconds; it is multiplied by 1000 when the timer is built.
     */
    private int resendTime = 60;
    /**
     * Index of the code field that should have focus: 0, 1 or 2. The watcher moves it forward and
     * onKeyUp moves it back.
     */
    private int selectedETPosition = 0;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverification);

        inputTextCode1 = findViewById(R.id.textInputVCode1);
        inputTextCode2 = findViewById(R.id.textInputVCode2);
        inputTextCode3 = findViewById(R.id.textInputVCode3);
        textEditNumber = findViewById(R.id.textEditTelephoneNumber);
        btnVerifyOTP = findViewById(R.id.editTextVerifyButton);
        textResendOTPCode = findViewById(R.id.textResendOTP);
        deneyeLinkText = findViewById(R.id.editTextDeneyeLink);
        TextView optionMobile = findViewById(R.id.textTelephoneNumber);

        // Get info from intent
        String mobileNumber = getIntent().getStringExtra("phone");
        // The expected code and the user's name come only from intent extras; the name is
        // forwarded on success.
        String otpCode  = getIntent().getStringExtra("code");
        String name  = getIntent().getStringExtra("name");
        optionMobile.setText(mobileNumber);

        // One watcher serves all three fields, so it cannot tell which field changed; it relies on
        // selectedETPosition instead.
        inputTextCode1.addTextChangedListener(textWatcher);
        inputTextCode2.addTextChangedListener(textWatcher);
        inputTextCode3.addTextChangedListener(textWatcher);

//        Forced popup for the keyboard
        showKeyboard(inputTextCode1);

//        Maintain Countdown to resend code loop
        startCountDownTimer();

        textResendOTPCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(resendEnabled){
                    // This only re-arms the countdown. While the countdown runs, taps are ignored
                    // because resendEnabled is false.
                    startCountDownTimer();
                }
            }
        });

        btnVerifyOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are joined in order. For example, 4, 7 and 1 give "471", which must
                // have exactly three characters and equal the code extra.
                String enteredOTPCode = inputTextCode1.getText().toString() + inputTextCode2.getText().toString() + inputTextCode3.getText().toString();
                if (enteredOTPCode.length() == 3){
                    // Verify or compare codes incase they match

                    // Add new activity if codes match
                    if(otpCode.equals(enteredOTPCode)){

                        Intent intent = new Intent(OTPVerification.this, SetAccountPasswordActivity.class);
                        intent.putExtra("name", name);

                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), "Enter a valid or correct OPT", Toast.LENGTH_SHORT).show();

                    }

                } else{
                    Toast.makeText(getApplicationContext(), "Incomplete or Invalid OTP", Toast.LENGTH_SHORT).show();

                }
            }
        });

        textEditNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OTPVerification.this, RegisterActivity.class));
            }
        });

        deneyeLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OTPVerification.this, DeneyeProfileActivity.class));
            }
        });


    }

    /**
     * After any non-empty edit, moves focus from field 0 to field 1, or from field 1 to field 2.
     * At position 2 it does nothing, so the last field keeps focus.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length()>0){
                if(selectedETPosition == 0){
                    selectedETPosition = 1;
                    showKeyboard(inputTextCode2);
                } else if(selectedETPosition == 1){
                    selectedETPosition = 2;
                    showKeyboard(inputTextCode3);
                }
            }
        }
    };

    private void showKeyboard(EditText otpEt){
        otpEt.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request; the system may choose not to show the keyboard.
        inputMethodManager.showSoftInput(otpEt, InputMethodManager.SHOW_IMPLICIT);
    }

    private void startCountDownTimer(){
        resendEnabled = false;
        // 60 * 1000 = 60000 ms in total, ticking every 1000 ms. The label shows whole seconds by
        // integer division: for example, 59500 ms left displays 59.
        countDownTimer = new CountDownTimer(resendTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textResendOTPCode.setText("Resend Code (" + millisUntilFinished/1000 + ")");
            }

            @Override
            public void onFinish() {
                resendEnabled = true;
                textResendOTPCode.setText("Resend Code");

            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the most recent timer so that its callbacks no longer update the label. The field
        // is always set, because onCreate starts a timer.
        countDownTimer.cancel();
    }

//    Move focus back to the previous input on delete
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event){
        // Consumes every delete key-up, so default handling never sees it. At position 0 focus
        // stays on the first field.
        if(keyCode == KeyEvent.KEYCODE_DEL){

            if(selectedETPosition == 3){
                selectedETPosition = 2;
                showKeyboard(inputTextCode3);
            }else if(selectedETPosition == 2){
                selectedETPosition = 1;
                showKeyboard(inputTextCode2);
            }else if(selectedETPosition == 1){
                selectedETPosition = 0;
                showKeyboard(inputTextCode1);
            }
            return true;
        } else{
            return super.onKeyUp(keyCode, event);
        }
    }

}
