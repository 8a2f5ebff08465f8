/*
 * Shows a full-screen image for a limited time and sets up click handlers on it, on a close button
 * and on an underlined text. The delay, in seconds, comes from the "com-timer" extra and defaults
 * to 10; it schedules hideRunnable on a handler. At the end of creation it asks PubHomeLoader to
 * update. onStop removes the pending callback and finishes, so the screen closes once it is no
 * longer visible.
 */
package fr.selberex.android.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import fr.selberex.android.R;

public class CommunicationActivity extends BaseActivity {

	/**
	 * A Handler built with no arguments uses the looper of the thread that creates the activity,
	 * so hideRunnable runs on that thread.
	 */
	Handler handler = new Handler();
	Runnable hideRunnable = new HideTimerTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication);

		CategoryCheckListener.resetState();

        // Delay is given in seconds and converted to milliseconds for postDelayed.
        int timer = 10;
        if (this.getIntent().getExtras() != null) {
            // getIntExtra falls back to 10 when the key is missing; the check above only guards
            // against a missing extras bundle.
            timer = this.getIntent().getIntExtra("com-timer", 10);
        }
        
        //déclenchement du timer
        handler.postDelayed(hideRunnable, timer * 1000L);

        //plein écran
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        //On applique l'image de publicité
        Bitmap myBitmap = BitmapFactory.decodeFile(getApplicationContext().getFilesDir().toString()+"/TISS-COM.jpg");
        // decodeFile returns null when the file is absent or cannot be decoded, and the image view
        // then shows no bitmap.
        ImageView imgComPict = (ImageView) findViewById(R.id.selberexComPict);
        imgComPict.setImageBitmap(myBitmap);
        
        imgComPict.setOnClickListener(new PubHomeClickListener(this));

        ImageView closeButton = (ImageView) findViewById(R.id.closePubhome);
        closeButton.setOnClickListener(new ClosePubHomeListener(this));
        
        TextView tvPubHomeNotShow = (TextView) findViewById(R.id.pubHomeNotShowing);
        tvPubHomeNotShow.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPubHomeNotShow.setOnClickListener(new PubHomeNotShowingListener(this));

        // On met à jour la publicité
        fr.selberex.android.WebServices.PubHomeLoader.getInstance(this.context).update();
    }

	@Override
	protected void onResume() {		
		super.onResume();
	}

	@Override
	protected void onPause() {		
		super.onPause();
	}
	
    @Override
    protected void onStop() {
        super.onStop();
        // The callback is removed before finishing so that hideRunnable cannot run after the
        // activity has stopped.
        handler.removeCallbacks(hideRunnable);
        // Finishing here means that leaving the screen, for example by going home, ends it rather
        // than keeping it to return to.
        finish();
    }
}
