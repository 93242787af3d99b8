/*
 * Plays one vibration cycle off the main thread, then posts a VibrateRepeater for the cycle's
 * length, so VoicePlayer keeps vibrating until its task is cancelled.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

final class VibrateTask extends AsyncTask<VibrateConfig, Object, Object> {
	final VoicePlayer player;

	VibrateTask(VoicePlayer p) {
		this.player = p;
	}

	@Override
	protected final Object doInBackground(VibrateConfig... configs) {
        VibrateConfig vc = configs[0];
        VoicePlayer p = this.player;
        Integer shortPulse = vc.shortPulse;
        Integer longPulse = vc.longPulse;
        Integer gapPulse = vc.gapPulse;
        // The leading 0 starts the pattern at once, then on and off times alternate: short, gap,
        // long, gap, short, gap, short. Repeat index -1 plays the pattern once.
        long[] pattern = new long[] { 0L,
        		shortPulse.intValue(), gapPulse.intValue(),
        		longPulse.intValue(), gapPulse.intValue(),
        		shortPulse.intValue(),
                gapPulse.intValue(),
                shortPulse.intValue()};

        p.vibrator.vibrate(pattern, -1);

        // Includes one more gap than the pattern: 200+200+500+200+200+200+200+200 = 1900 ms, which
        // leaves a 200 ms pause before the next cycle.
        return Integer.valueOf(shortPulse.intValue() + gapPulse.intValue()
                + longPulse.intValue() + gapPulse.intValue()
                + shortPulse.intValue() + gapPulse.intValue()
                + shortPulse.intValue() + gapPulse.intValue());
	}

	@Override
	protected final void onPostExecute(Object object) {
        Integer cycleTime = (Integer) object;
        // Built in onPostExecute, so the handler runs the repeater on the main thread.
        Handler handler = new Handler();
        VibrateRepeater rep = new VibrateRepeater(this);
        handler.postDelayed(rep, cycleTime.intValue());
	}
	
}
