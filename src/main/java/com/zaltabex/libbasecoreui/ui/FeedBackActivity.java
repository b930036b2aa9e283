/*
 * On submit, takes the trimmed text, wraps it with the application id in a JSON object and posts
 * it on a new thread. The result comes back to the UI thread through onSent, which shows a toast
 * and closes the screen only on success.
 */
package com.zaltabex.libbasecoreui.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.net.HttpUtils;

import java.io.IOException;

/**
 * 意见反馈: posts the typed text to the maker's server off the main thread; empty text is refused.
 */
public class FeedBackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        EditText input = findViewById(R.id.et_feedback_content);
        findViewById(R.id.btn_feedback_submit).setOnClickListener(v -> {
            // Trimmed first, so input made only of whitespace counts as empty.
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, R.string.mine_feedback_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // Sends {"app": APPLICATION_ID, "content": text}; Gson escapes any quotes and newlines
            // in the text.
            JsonObject body = new JsonObject();
            body.addProperty("app", AppConfigInfo.APPLICATION_ID);
            body.addProperty("content", text);
            new Thread(() -> {
                try {
                    // With HTTP_HOST empty, the URL has no scheme, so new URL throws
                    // MalformedURLException, which is an IOException, and the failure toast shows.
                    HttpUtils.postJson(AppConfigInfo.HTTP_HOST + "/api/v1/feedback", body.toString());
                    runOnUiThread(() -> onSent(true));
                } catch (IOException e) {
                    runOnUiThread(() -> onSent(false));
                }
            }).start();
        });
    }

    private void onSent(boolean sent) {
        Toast.makeText(this, sent ? R.string.mine_feedback_sent : R.string.mine_feedback_failed, Toast.LENGTH_SHORT).show();
        // On failure the screen stays open with the typed text, so the user can try again.
        if (sent) {
            finish();
        }
    }
}
