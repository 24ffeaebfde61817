package com.androidadvance.androidsurvey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the android-survey library, which no registry serves. It asks the questions of the
 * "json_survey" extra one at a time, a choice for "Radio" questions and text for the others, and
 * returns the answers, keyed by question title, as JSON in the "answers" extra.
 */
public class SurveyActivity extends Activity {
    private JSONArray questions;
    private final JSONObject answers = new JSONObject();
    private int current;
    private TextView title;
    private RadioGroup choices;
    private EditText text;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            questions = new JSONObject(getIntent().getStringExtra("json_survey")).getJSONArray("questions");
        } catch (JSONException e) {
            throw new IllegalArgumentException("json_survey is not a survey", e);
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        title = new TextView(this);
        choices = new RadioGroup(this);
        text = new EditText(this);
        next = new Button(this);
        layout.addView(title);
        layout.addView(choices);
        layout.addView(text);
        layout.addView(next);
        setContentView(layout);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer();
            }
        });
        show();
    }

    private JSONObject question() {
        return questions.optJSONObject(current);
    }

    /**
     * Only "Radio" questions get choice buttons here, and every other type, such as the library's
     * "Checkboxes", is asked as free text.
     */
    private boolean isChoice() {
        return "Radio".equals(question().optString("question_type"));
    }

    private void show() {
        JSONObject question = question();
        title.setText(question.optString("question_title"));
        choices.removeAllViews();
        choices.clearCheck();
        text.setText("");
        JSONArray options = question.optJSONArray("choices");
        for (int i = 0; isChoice() && options != null && i < options.length(); i++) {
            RadioButton option = new RadioButton(this);
            option.setId(i + 1);
            option.setText(options.optString(i));
            choices.addView(option);
        }
        choices.setVisibility(isChoice() ? View.VISIBLE : View.GONE);
        text.setVisibility(isChoice() ? View.GONE : View.VISIBLE);
        next.setText(current == questions.length() - 1 ? "Finish" : "Next");
    }

    private void answer() {
        String value;
        if (isChoice()) {
            RadioButton checked = choices.findViewById(choices.getCheckedRadioButtonId());
            value = checked == null ? "" : checked.getText().toString();
        } else {
            value = text.getText().toString().trim();
        }
        if (value.isEmpty()) {
            Toast.makeText(this, "Please answer the question", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            answers.put(question().optString("question_title"), value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (++current < questions.length()) {
            show();
        } else {
            setResult(RESULT_OK, new Intent().putExtra("answers", answers.toString()));
            finish();
        }
    }
}
