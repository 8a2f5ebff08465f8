/*
 * LinesMenuActivity shows the line list through LinesAdapter, with a text filter, a clear button,
 * optional voice search and a map download button. The views are bound in onCreate and their
 * listeners are attached in setupViews. When MainApplication's flag is set on creation, onResume
 * scrolls once to the line whose id equals the stored value. Voice results are stripped of accents
 * before filtering.
 */
package fr.selberex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import fr.selberex.android.MainApplication;
import fr.selberex.android.R;
import fr.selberex.android.adapter.LinesAdapter;
import fr.selberex.android.entity.LineInfo2;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class LinesMenuActivity extends BaseActivity {

	/**
	 * Line id to scroll to on the next resume; it is cleared after one attempt, whether or not a
	 * match was found.
	 */
	private String sessionName;
	EditText searchEditText;
	ListView linesListView;
	ImageView microphoneButton;
	private Button downloadMapButton;
	LinesAdapter linesAdapter;
	ImageView clearButton;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_lines_menu);

		if (MainApplication.getFlag()) {
			sessionName = MainApplication.getApiUrl();
			MainApplication.resetFlag();
		}

		clearButton = (ImageView) findViewById(R.id.clearButton);
		searchEditText = (EditText) findViewById(R.id.lineEditFilter);
		linesListView = (ListView) findViewById(R.id.linesListView);
		microphoneButton = (ImageView) findViewById(R.id.microphone);
		downloadMapButton = (Button) findViewById(R.id.downloadGlobalMapButton);

		setupViews();
	}

	@Override
	protected void onResume() {
		super.onResume();

		linesAdapter.refresh(); // rebuild the model lines
		searchEditText.clearFocus(); // Ready for the search

		// The adapter is refreshed first, so the search runs over the current list and the first
		// matching id sets the selection.
		if (sessionName != null) {
			final List<LineInfo2> model = linesAdapter.getLines();

			for (int i = 0; i < model.size(); i++) {
				if (model.get(i).getId().equals(sessionName)) {
					final int position = i;
					linesListView.setSelection(position);
					break;
				}
			}

			sessionName = null;
		}
	}

	private void setupViews() {
		microphoneButton.setOnClickListener(new MicrophoneClickListener(this));
		updateMicrophoneVisibility();

		downloadMapButton.setTransformationMethod(null);
		downloadMapButton.setOnClickListener(new DownloadMapClickListener(this));

		setupLinesList();
		setupSearchField();
		setupClearButton();
	}

	private void setupLinesList() {
		linesListView.setVisibility(View.VISIBLE);
		linesAdapter = new LinesAdapter(context);
		linesListView.setAdapter(linesAdapter);
		linesListView.setOnItemClickListener(new LineItemClickListener(this));
	}

	private void setupClearButton() {
		clearButton.setOnClickListener(new ClearButtonClickListener(this));
	}

	/**
	 * Empties the field, hides the clear button, re-evaluates the microphone and resets the filter
	 * with an empty string.
	 */
	final void clearSearch() {
		searchEditText.setText("");
		clearButton.setVisibility(View.GONE);
		updateMicrophoneVisibility();
		linesAdapter.filter(searchEditText.getText().toString());
	}

	/**
	 * The microphone is shown only when MainApplication reports voice recognition as available.
	 */
	protected void updateMicrophoneVisibility() {

		MainApplication app = (MainApplication) getApplication();

		if (app.isVoiceRecognitionAvailable()) {
			microphoneButton.setVisibility(View.VISIBLE);
		} else {
			microphoneButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Filter the list items with the search input sentence
		if (requestCode == 19 && resultCode == RESULT_OK) {
			// Handles only request code 19 with RESULT_OK, and uses only the first recognized
			// phrase.
			searchEditText.requestFocus();

			ArrayList<String> thingsYouSaid = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			if (thingsYouSaid != null && !thingsYouSaid.isEmpty()) {
				// Normalize the string analyzed
				String seTextInput = thingsYouSaid.get(0);
				// NFD splits accented letters into base letter plus combining mark, and the regex
				// removes the marks, so "é" becomes "e" before filtering.
				seTextInput = Normalizer.normalize(seTextInput,
						java.text.Normalizer.Form.NFD);
				Pattern pattern = Pattern
						.compile("\\p{InCombiningDiacriticalMarks}+");
				seTextInput = pattern.matcher(seTextInput).replaceAll("");

				searchEditText.setText(seTextInput);
				linesAdapter.filter(seTextInput);
			}
		}
	}

	private void setupSearchField() {
		searchEditText.addTextChangedListener(new SearchTextWatcher(this));
		searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
	}
}
