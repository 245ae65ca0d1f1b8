/*
 * Plays one sound when the yes button is tapped and another for the no button, through a SoundPool
 * that onCreate builds and loads and that onDestroy releases.
 */
package com.zalvavik.android.thebuttons;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;

public class TheButtonsActivity extends Activity {
    SoundPool soundPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // At most two sounds play at once, so a yes and a no tapped in quick succession can
        // overlap.
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        int yesSound = soundPool.load(this, R.raw.yes_sound, 1);
        int noSound = soundPool.load(this, R.raw.no_sound, 1);
        // The play arguments are full left and right volume, priority 1, no loop and normal rate;
        // the sample id from load is captured by the listener.
        findViewById(R.id.yesButton).setOnClickListener(v -> soundPool.play(yesSound, 1, 1, 1, 0, 1));
        findViewById(R.id.noButton).setOnClickListener(v -> soundPool.play(noSound, 1, 1, 1, 0, 1));
    }

    @Override
    protected void onDestroy() {
        // Frees the loaded samples; the pool cannot be used after this.
        soundPool.release();
        super.onDestroy();
    }
}
